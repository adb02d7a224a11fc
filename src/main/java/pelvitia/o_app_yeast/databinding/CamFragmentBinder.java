/*
 * Typed handle on the fragment_cam layout: a Button, the RelativeLayout container, two TextViews
 * and an AutoFitTextureView from the app's own views package, plus a bindable CamFragmentViewModel
 * slot. The data-binding runtime passes the views in through the constructor. The inflate and bind
 * overloads pass R.layout.fragment_cam to inflateInternal or to the superclass bind, and the short
 * forms add the default component. setViewModel is abstract, and getViewModel simply returns
 * mViewModel.
 */
package pelvitia.o_app_yeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.viewModels.CamFragmentViewModel;
import pelvitia.o_app_yeast.views.AutoFitTextureView;

public abstract class CamFragmentBinder extends ViewDataBinding {
  @NonNull
  public final Button btnTakePicture;

  @NonNull
  public final RelativeLayout fragmentCamera;

  @NonNull
  public final TextView tvSharpCount;

  @NonNull
  public final TextView tvTaskCount;

  /**
   * Typed as the app's AutoFitTextureView, not a plain TextureView, so code can use whatever that
   * class adds without a cast.
   */
  @NonNull
  public final AutoFitTextureView viewCamera;

  @Bindable
  protected CamFragmentViewModel mViewModel;

  /**
   * Five views arrive by position. tvSharpCount and tvTaskCount share a type, so swapping them in
   * a subclass call would compile but bind each to the other's view.
   */
  protected CamFragmentBinder(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTakePicture, RelativeLayout fragmentCamera, TextView tvSharpCount,
      TextView tvTaskCount, AutoFitTextureView viewCamera) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTakePicture = btnTakePicture;
    this.fragmentCamera = fragmentCamera;
    this.tvSharpCount = tvSharpCount;
    this.tvTaskCount = tvTaskCount;
    this.viewCamera = viewCamera;
  }

  public abstract void setViewModel(@Nullable CamFragmentViewModel viewModel);

  @Nullable
  public CamFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CamFragmentBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static CamFragmentBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (CamFragmentBinder)ViewDataBinding.<CamFragmentBinder>inflateInternal(inflater, R.layout.fragment_cam, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CamFragmentBinder inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static CamFragmentBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the returned root is detached and the caller attaches getRoot().
    return (CamFragmentBinder)ViewDataBinding.<CamFragmentBinder>inflateInternal(inflater, R.layout.fragment_cam, null, false, bindingComponent);
  }

  public static CamFragmentBinder bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CamFragmentBinder bind(@NonNull View view, @Nullable Object bindingComponent) {
    // view must be the root of an inflated fragment_cam layout.
    return (CamFragmentBinder)bind(bindingComponent, view, R.layout.fragment_cam);
  }
}
