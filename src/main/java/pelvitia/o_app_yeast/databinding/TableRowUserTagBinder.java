/*
 * Gives typed access to the tablerow_user_tag layout, exposing its label and data text views plus
 * one bindable view model. The concrete subclass supplies both text views from the view array it
 * maps, so they are set once and never reassigned. Every static inflate and bind overload ends in
 * the ViewDataBinding helpers with that one layout id, and the model is attached later through the
 * abstract setter.
 */
package pelvitia.o_app_yeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.viewModels.TableRowUserTagViewModel;

public abstract class TableRowUserTagBinder extends ViewDataBinding {
  /**
   * The concrete binding fills this with the view model's tags text.
   */
  @NonNull
  public final TextView tvUserTagData;

  /**
   * The concrete binding fills this with the label the model computes from this view's context.
   */
  @NonNull
  public final TextView tvUserTagLabel;

  @Bindable
  protected TableRowUserTagViewModel mViewModel;

  /**
   * The subclass passes 1 as _localFieldCount, one observable slot for the view model.
   */
  protected TableRowUserTagBinder(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvUserTagData, TextView tvUserTagLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvUserTagData = tvUserTagData;
    this.tvUserTagLabel = tvUserTagLabel;
  }

  public abstract void setViewModel(@Nullable TableRowUserTagViewModel viewModel);

  @Nullable
  public TableRowUserTagViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TableRowUserTagBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so this call matches the deprecated overload
    // given that value.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableRowUserTagBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TableRowUserTagBinder>inflateInternal(inflater, R.layout.tablerow_user_tag, root, attachToRoot, component);
  }

  @NonNull
  public static TableRowUserTagBinder inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableRowUserTagBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the row detached, and the caller must add it
    // to a table.
    return ViewDataBinding.<TableRowUserTagBinder>inflateInternal(inflater, R.layout.tablerow_user_tag, null, false, component);
  }

  public static TableRowUserTagBinder bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TableRowUserTagBinder bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds for a view inflated from tablerow_user_tag, because the library binds
    // the view against that layout id.
    return (TableRowUserTagBinder)bind(component, view, R.layout.tablerow_user_tag);
  }
}
