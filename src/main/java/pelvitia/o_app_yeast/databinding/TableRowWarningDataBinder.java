/*
 * Gives typed access to the tablerow_warning layout, exposing a warning icon and a warning text
 * view plus one bindable view model. A concrete subclass hands both views to the protected
 * constructor, and they stay fixed for the life of the binding. All static inflate and bind
 * overloads end in the ViewDataBinding helpers with the single layout id. The view model is
 * assigned through the abstract setter, and getViewModel reads it back as stored.
 */
package pelvitia.o_app_yeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.viewModels.TableRowWarningDataViewModel;

public abstract class TableRowWarningDataBinder extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so callers can reach the icon without looking it up by
   * id.
   */
  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final TextView tvWarning;

  /**
   * Only subclasses write this. getViewModel returns it unchanged, which is null until a model is
   * set.
   */
  @Bindable
  protected TableRowWarningDataViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track for this binding.
   */
  protected TableRowWarningDataBinder(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivWarning, TextView tvWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWarning = ivWarning;
    this.tvWarning = tvWarning;
  }

  public abstract void setViewModel(@Nullable TableRowWarningDataViewModel viewModel);

  @Nullable
  public TableRowWarningDataViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TableRowWarningDataBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so this call matches the deprecated overload
    // given that value.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableRowWarningDataBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TableRowWarningDataBinder>inflateInternal(inflater, R.layout.tablerow_warning, root, attachToRoot, component);
  }

  @NonNull
  public static TableRowWarningDataBinder inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableRowWarningDataBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the warning row comes back detached for the
    // caller to insert.
    return ViewDataBinding.<TableRowWarningDataBinder>inflateInternal(inflater, R.layout.tablerow_warning, null, false, component);
  }

  public static TableRowWarningDataBinder bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TableRowWarningDataBinder bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds for a view inflated from tablerow_warning, because the library binds
    // the view against that layout id.
    return (TableRowWarningDataBinder)bind(component, view, R.layout.tablerow_warning);
  }
}
