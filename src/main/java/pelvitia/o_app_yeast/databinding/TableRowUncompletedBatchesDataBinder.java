/*
 * Gives typed access to the tablerow_uncompleted_batch layout: a table row with a name label, an
 * upload button and a delete button, plus one bindable view model. The four public view fields are
 * set once in the constructor from the view array the concrete subclass maps, so they stay
 * non-null for the life of the binding. All static inflate and bind overloads end in the
 * ViewDataBinding helpers with that one layout id. The view model is assigned through the abstract
 * setter, and getViewModel returns the last stored value, which is null before any is set.
 */
package pelvitia.o_app_yeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.viewModels.TableRowUncompletedBatchesViewModel;

public abstract class TableRowUncompletedBatchesDataBinder extends ViewDataBinding {
  /**
   * The concrete binding attaches the view model's abortBatch handler to this button on each
   * rebind.
   */
  @NonNull
  public final Button btnDelete;

  /**
   * The concrete binding attaches the view model's startUpload handler to this button on each
   * rebind.
   */
  @NonNull
  public final Button btnUpload;

  @NonNull
  public final TableRow singleTableRow;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected TableRowUncompletedBatchesViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks. The subclass passes
   * 1, for the view model.
   */
  protected TableRowUncompletedBatchesDataBinder(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDelete, Button btnUpload, TableRow singleTableRow,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnUpload = btnUpload;
    this.singleTableRow = singleTableRow;
    this.tvName = tvName;
  }

  public abstract void setViewModel(@Nullable TableRowUncompletedBatchesViewModel viewModel);

  @Nullable
  public TableRowUncompletedBatchesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TableRowUncompletedBatchesDataBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so this call matches the deprecated overload
    // given that value.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableRowUncompletedBatchesDataBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TableRowUncompletedBatchesDataBinder>inflateInternal(inflater, R.layout.tablerow_uncompleted_batch, root, attachToRoot, component);
  }

  @NonNull
  public static TableRowUncompletedBatchesDataBinder inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableRowUncompletedBatchesDataBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the row detached, and the caller must attach
    // it, for example to a table.
    return ViewDataBinding.<TableRowUncompletedBatchesDataBinder>inflateInternal(inflater, R.layout.tablerow_uncompleted_batch, null, false, component);
  }

  public static TableRowUncompletedBatchesDataBinder bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TableRowUncompletedBatchesDataBinder bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only succeeds for a view inflated from tablerow_uncompleted_batch, because the
    // library binds the view against that layout id.
    return (TableRowUncompletedBatchesDataBinder)bind(component, view, R.layout.tablerow_uncompleted_batch);
  }
}
