/*
 * Declares the binding type for the layout_listview_primary_batch_item list row, holding its ten
 * views as final fields and a ListItemPrimaryBatchViewModel in mViewModel. The static inflate
 * overloads create the row from the layout, bind attaches to an already inflated view, and
 * setViewModel is left to a subclass.
 */
package pelvitia.o_app_yeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.viewModels.ListItemPrimaryBatchViewModel;

public abstract class ListItemPrimaryBatchBinder extends ViewDataBinding {
  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final Button btnAddMeasurement;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ToggleButton toggleFavorite;

  @NonNull
  public final TextView tvFermentationStartDate;

  @NonNull
  public final TextView tvMeasurementsCount;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected ListItemPrimaryBatchViewModel mViewModel;

  /**
   * _localFieldCount is passed on to ViewDataBinding as the number of observed local field slots.
   */
  protected ListItemPrimaryBatchBinder(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierEnd, Button btnAddMeasurement, Button btnDelete, Button btnFinish,
      ImageView imageView, ProgressBar progress, ToggleButton toggleFavorite,
      TextView tvFermentationStartDate, TextView tvMeasurementsCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierEnd = barrierEnd;
    this.btnAddMeasurement = btnAddMeasurement;
    this.btnDelete = btnDelete;
    this.btnFinish = btnFinish;
    this.imageView = imageView;
    this.progress = progress;
    this.toggleFavorite = toggleFavorite;
    this.tvFermentationStartDate = tvFermentationStartDate;
    this.tvMeasurementsCount = tvMeasurementsCount;
    this.tvName = tvName;
  }

  public abstract void setViewModel(@Nullable ListItemPrimaryBatchViewModel viewModel);

  @Nullable
  public ListItemPrimaryBatchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListItemPrimaryBatchBinder inflate(@NonNull LayoutInflater inflater) {
    // The overloads without a component use the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPrimaryBatchBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the row is inflated standalone and no parent
    // layout params are applied.
    return ViewDataBinding.<ListItemPrimaryBatchBinder>inflateInternal(inflater, R.layout.layout_listview_primary_batch_item, null, false, component);
  }

  @NonNull
  public static ListItemPrimaryBatchBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the list's ViewGroup with attachToRoot false lets the row take that parent's layout
    // params without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPrimaryBatchBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemPrimaryBatchBinder>inflateInternal(inflater, R.layout.layout_listview_primary_batch_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPrimaryBatchBinder bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemPrimaryBatchBinder bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout resource.
    return (ListItemPrimaryBatchBinder)bind(component, view, R.layout.layout_listview_primary_batch_item);
  }
}
