/*
 * Typed binding for the batch list fragment layout. It exposes the sync button and the recycler
 * view as fields, holds the bindable view model, and offers static factories that inflate the
 * layout or bind an already inflated view. Each factory resolves to
 * ViewDataBinding.inflateInternal or bind with the fragment_list_primary_batches layout id.
 */
package pelvitia.o_app_yeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.viewModels.ListPrimaryBatchesFragmentViewModel;

public abstract class ListPrimaryBatchesFragmentBinder extends ViewDataBinding {
  @NonNull
  public final Button btnSyncer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Marked bindable so its changes can be announced under BR.viewModel, as the subclass does in
   * setViewModel.
   */
  @Bindable
  protected ListPrimaryBatchesFragmentViewModel mViewModel;

  /**
   * The subclass passes 1 for _localFieldCount: one observed slot, for the view model.
   */
  protected ListPrimaryBatchesFragmentBinder(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSyncer, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSyncer = btnSyncer;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable ListPrimaryBatchesFragmentViewModel viewModel);

  @Nullable
  public ListPrimaryBatchesFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListPrimaryBatchesFragmentBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use the process-wide default set in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListPrimaryBatchesFragmentBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListPrimaryBatchesFragmentBinder>inflateInternal(inflater, R.layout.fragment_list_primary_batches, root, attachToRoot, component);
  }

  @NonNull
  public static ListPrimaryBatchesFragmentBinder inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListPrimaryBatchesFragmentBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container.
    return ViewDataBinding.<ListPrimaryBatchesFragmentBinder>inflateInternal(inflater, R.layout.fragment_list_primary_batches, null, false, component);
  }

  public static ListPrimaryBatchesFragmentBinder bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListPrimaryBatchesFragmentBinder bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view against the fragment_list_primary_batches layout id and casts the
    // result to this type.
    return (ListPrimaryBatchesFragmentBinder)bind(component, view, R.layout.fragment_list_primary_batches);
  }
}
