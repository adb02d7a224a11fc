/*
 * Declares the binding contract for a list item that pairs an activity-date row with an included
 * batch item. It exposes two views and two bindable view-model fields, and leaves the setters to a
 * concrete subclass. The static factories either inflate layout_listview_batch_activity_date_item
 * or bind an existing view. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it.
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
import pelvitia.o_app_yeast.viewModels.ListItemActivityDateViewModel;
import pelvitia.o_app_yeast.viewModels.ListItemBatchViewModel;

public abstract class LayoutListviewBatchActivityDateItemBinding extends ViewDataBinding {
  @NonNull
  public final View spaceUnderSyncerBtn;

  @NonNull
  public final TextView tvMonth;

  /**
   * Readable through getActivityDateViewModel; subclasses assign it in setActivityDateViewModel.
   */
  @Bindable
  protected ListItemActivityDateViewModel mActivityDateViewModel;

  @Bindable
  protected ListItemBatchViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass will register.
   */
  protected LayoutListviewBatchActivityDateItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View spaceUnderSyncerBtn, TextView tvMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spaceUnderSyncerBtn = spaceUnderSyncerBtn;
    this.tvMonth = tvMonth;
  }

  /**
   * Implementations must store the value, register for its changes and schedule a rebind.
   */
  public abstract void setActivityDateViewModel(
      @Nullable ListItemActivityDateViewModel activityDateViewModel);

  @Nullable
  public ListItemBatchViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ListItemBatchViewModel viewModel);

  @Nullable
  public ListItemActivityDateViewModel getActivityDateViewModel() {
    return mActivityDateViewModel;
  }

  @NonNull
  public static LayoutListviewBatchActivityDateItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutListviewBatchActivityDateItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates under the given parent; attachToRoot decides whether the new view is added to it.
    return ViewDataBinding.<LayoutListviewBatchActivityDateItemBinding>inflateInternal(inflater, R.layout.layout_listview_batch_activity_date_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutListviewBatchActivityDateItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutListviewBatchActivityDateItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and the view is not attached, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<LayoutListviewBatchActivityDateItemBinding>inflateInternal(inflater, R.layout.layout_listview_batch_activity_date_item, null, false, component);
  }

  public static LayoutListviewBatchActivityDateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutListviewBatchActivityDateItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this item layout.
    return (LayoutListviewBatchActivityDateItemBinding)bind(component, view, R.layout.layout_listview_batch_activity_date_item);
  }
}
