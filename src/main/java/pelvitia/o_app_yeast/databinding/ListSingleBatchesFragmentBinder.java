/*
 * Declares the typed binding for the fragment_history layout: it holds final references to nine of
 * its views and a bindable ListSingleBatchesFragmentViewModel variable. A subclass receives the
 * views already looked up, passes them to the constructor and implements setViewModel, which
 * decides how model state reaches the views. The static inflate factories build the layout and the
 * bind factories wrap a view that is already inflated. Each overload without a component argument
 * delegates to its sibling with DataBindingUtil's default component.
 */
package pelvitia.o_app_yeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cunoraz.tagview.TagView;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.viewModels.ListSingleBatchesFragmentViewModel;

public abstract class ListSingleBatchesFragmentBinder extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final Button btnAddTag;

  @NonNull
  public final Button btnSyncer;

  @NonNull
  public final EditText etLabel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout searchTagLayout;

  @NonNull
  public final View square;

  @NonNull
  public final TagView tagGroup;

  @NonNull
  public final TextView tvTagSeparator;

  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns it as is.
   */
  @Bindable
  protected ListSingleBatchesFragmentViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass may register,
   * and the view arguments must be the instances inside _root, since each becomes a final field
   * that is never reassigned.
   */
  protected ListSingleBatchesFragmentBinder(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView autoCompleteTextView, Button btnAddTag, Button btnSyncer, EditText etLabel,
      RecyclerView recyclerView, ConstraintLayout searchTagLayout, View square, TagView tagGroup,
      TextView tvTagSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCompleteTextView = autoCompleteTextView;
    this.btnAddTag = btnAddTag;
    this.btnSyncer = btnSyncer;
    this.etLabel = etLabel;
    this.recyclerView = recyclerView;
    this.searchTagLayout = searchTagLayout;
    this.square = square;
    this.tagGroup = tagGroup;
    this.tvTagSeparator = tvTagSeparator;
  }

  public abstract void setViewModel(@Nullable ListSingleBatchesFragmentViewModel viewModel);

  @Nullable
  public ListSingleBatchesFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListSingleBatchesFragmentBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListSingleBatchesFragmentBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned binding's
    // root view is not added to it.
    return ViewDataBinding.<ListSingleBatchesFragmentBinder>inflateInternal(inflater, R.layout.fragment_history, root, attachToRoot, component);
  }

  @NonNull
  public static ListSingleBatchesFragmentBinder inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListSingleBatchesFragmentBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated root stays detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ListSingleBatchesFragmentBinder>inflateInternal(inflater, R.layout.fragment_history, null, false, component);
  }

  public static ListSingleBatchesFragmentBinder bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListSingleBatchesFragmentBinder bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_history layout.
    return (ListSingleBatchesFragmentBinder)bind(component, view, R.layout.fragment_history);
  }
}
