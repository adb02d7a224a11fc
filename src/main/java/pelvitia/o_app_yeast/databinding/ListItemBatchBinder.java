/*
 * Declares the view references and a single bindable ListItemBatchViewModel for the batch list
 * item layout, leaving setViewModel to a subclass. The inflate and bind factories resolve
 * R.layout.layout_listview_batch_item through ViewDataBinding and cast the result to this type.
 * The non-deprecated overloads supply DataBindingUtil's default component.
 */
package pelvitia.o_app_yeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.viewModels.ListItemBatchViewModel;

public abstract class ListItemBatchBinder extends ViewDataBinding {
  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final ImageView ivUploadPending;

  @NonNull
  public final TextView tvConzentration;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvManualCounting;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPending;

  @NonNull
  public final TextView tvViability;

  /**
   * The only bindable input. It is written by the subclass's setViewModel and read back by
   * getViewModel.
   */
  @Bindable
  protected ListItemBatchViewModel mViewModel;

  /**
   * The barrier and the seven other views are stored in fields of the same names, so a subclass
   * must pass them in this order.
   */
  protected ListItemBatchBinder(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierEnd, ImageView ivUploadPending, TextView tvConzentration, TextView tvDate,
      TextView tvManualCounting, TextView tvName, TextView tvPending, TextView tvViability) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierEnd = barrierEnd;
    this.ivUploadPending = ivUploadPending;
    this.tvConzentration = tvConzentration;
    this.tvDate = tvDate;
    this.tvManualCounting = tvManualCounting;
    this.tvName = tvName;
    this.tvPending = tvPending;
    this.tvViability = tvViability;
  }

  /**
   * The subclass must store the model and schedule a rebind for the item's views to reflect it.
   */
  public abstract void setViewModel(@Nullable ListItemBatchViewModel viewModel);

  @Nullable
  public ListItemBatchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListItemBatchBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBatchBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the batch item layout into root, attaching it only when attachToRoot is true.
    return (ListItemBatchBinder)ViewDataBinding.<ListItemBatchBinder>inflateInternal(inflater, R.layout.layout_listview_batch_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemBatchBinder inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBatchBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false return a detached view, as list adapters usually need.
    return (ListItemBatchBinder)ViewDataBinding.<ListItemBatchBinder>inflateInternal(inflater, R.layout.layout_listview_batch_item, null, false, component);
  }

  @NonNull
  public static ListItemBatchBinder bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBatchBinder bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_listview_batch_item.
    return (ListItemBatchBinder)bind(component, view, R.layout.layout_listview_batch_item);
  }
}
