/*
 * Exposes the splash-screen layout's ImageView and TextSwitcher as final fields, and offers static
 * entry points that either inflate that layout or attach to a copy that is already inflated. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_splashscreen.
 * Every bind overload ends in the superclass bind with the same id. The short overloads only add
 * DataBindingUtil.getDefaultComponent(). Callers see this abstract type, and the data-binding
 * runtime chooses which concrete class comes back.
 */
package pelvitia.o_app_yeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pelvitia.o_app_yeast.R;

public abstract class ActivitySplashscreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextSwitcher splashText;

  /**
   * Both subclasses in this package pass 0 for _localFieldCount, because the layout has no
   * observable fields to track.
   */
  protected ActivitySplashscreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextSwitcher splashText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.splashText = splashText;
  }

  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload, so all parent-based
    // inflation of this layout goes through one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivitySplashscreenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_splashscreen, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the tree comes back detached, so the caller must
    // add getRoot() to a container itself.
    return (ActivitySplashscreenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_splashscreen, null, false, bindingComponent);
  }

  public static ActivitySplashscreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashscreenBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // view must be the root of an inflated activity_splashscreen layout for this cast to hold.
    return (ActivitySplashscreenBinding)bind(bindingComponent, view, R.layout.activity_splashscreen);
  }
}
