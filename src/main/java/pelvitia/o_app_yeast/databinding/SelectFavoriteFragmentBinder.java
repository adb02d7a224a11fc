/*
 * Gives typed access to the dialog_favorites layout, which exposes no named child views and holds
 * one bindable view model. Every static inflate and bind overload ends in the androidx
 * ViewDataBinding helpers with that single layout id, so the library picks the concrete subclass.
 * The view model is attached later through the abstract setter.
 */
package pelvitia.o_app_yeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.viewModels.SelectFavoriteDialogViewModel;

public abstract class SelectFavoriteFragmentBinder extends ViewDataBinding {
  /**
   * Written by the subclass setter; getViewModel only reads it back, so it is null until a model
   * has been set.
   */
  @Bindable
  protected SelectFavoriteDialogViewModel mViewModel;

  protected SelectFavoriteFragmentBinder(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SelectFavoriteDialogViewModel viewModel);

  @Nullable
  public SelectFavoriteDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SelectFavoriteFragmentBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the component from DataBindingUtil's default, so this overload behaves like the
    // deprecated one called with that value.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectFavoriteFragmentBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectFavoriteFragmentBinder>inflateInternal(inflater, R.layout.dialog_favorites, root, attachToRoot, component);
  }

  @NonNull
  public static SelectFavoriteFragmentBinder inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectFavoriteFragmentBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated tree comes back detached, and the
    // caller must add the root view to a parent.
    return ViewDataBinding.<SelectFavoriteFragmentBinder>inflateInternal(inflater, R.layout.dialog_favorites, null, false, component);
  }

  public static SelectFavoriteFragmentBinder bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectFavoriteFragmentBinder bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view was inflated from dialog_favorites, because the library binds
    // the view against that layout id.
    return (SelectFavoriteFragmentBinder)bind(component, view, R.layout.dialog_favorites);
  }
}
