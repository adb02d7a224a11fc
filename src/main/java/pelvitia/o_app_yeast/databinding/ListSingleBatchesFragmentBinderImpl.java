/*
 * Pushes ListSingleBatchesFragmentViewModel state into the history list screen: click handlers for
 * the tag dropdown, add-tag and sync buttons, visibility of the progress bar, list and search-tag
 * panel, and the sync button's enabled state. setViewModel, invalidateAll and the observer
 * callback onChangeViewModel only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes a snapshot of the bits and updates only the views those bits cover. Bit 0x1 means
 * the model was replaced or all its properties changed, 0x2 means only showTagLayout changed, and
 * 0x4 means a full refresh; every read and write of the flags holds this object's monitor.
 */
package pelvitia.o_app_yeast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cunoraz.tagview.TagView;

import pelvitia.o_app_yeast.BR;
import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.viewModels.ListSingleBatchesFragmentViewModel;

public class ListSingleBatchesFragmentBinderImpl extends ListSingleBatchesFragmentBinder {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the ids of four views that executeBindings never updates to fixed slots 7 to 10 of the
   * array mapBindings fills; the bound views in slots 0 to 6 are found by their tags instead.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tag_group, 7);
    sViewsWithIds.put(R.id.square, 8);
    sViewsWithIds.put(R.id.tvTagSeparator, 9);
    sViewsWithIds.put(R.id.etLabel, 10);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Progress indicator in slot 6, visible while the model reports it has not finished loading and
   * GONE once it has.
   */
  @NonNull
  private final ProgressBar mboundView6;
  /**
   * One listener per handler, created lazily in executeBindings and reused on every rebind with
   * the current model swapped in.
   */
  private OnClickListenerImpl syncerListener;
  private OnClickListenerImpl1 addTagListener;
  private OnClickListenerImpl2 dropDownListener;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4 before
   * the first binding pass.
   */
  private long mDirtyFlags = -1L;

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copy and clear under the lock so that bits set by another thread during this pass survive
    // for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    OnClickListenerImpl viewModelStartBackendSyncerAndroidViewViewOnClickListener = null;
    OnClickListenerImpl1 viewModelAddTagAndroidViewViewOnClickListener = null;
    OnClickListenerImpl2 viewModelDropDownListAndroidViewViewOnClickListener = null;
    boolean viewModelIsFinishedLoading = false;
    boolean viewModelIsSyncerBtn = false;
    boolean viewModelGetShowTagLayout = false;
    int viewModelIsFinishedLoadingViewGONEViewVISIBLE = 0;
    int viewModelIsSyncerBtnViewVISIBLEViewGONE = 0;
    int viewModelIsFinishedLoadingViewVISIBLEViewINVISIBLE = 0;
    int viewModelGetShowTagLayoutViewVISIBLEViewGONE = 0;
    ListSingleBatchesFragmentViewModel viewModel = mViewModel;

    // Any of the three bits means showTagLayout may be stale, while everything else needs 0x5
    // (model replaced or full refresh); for a showTagLayout-only change the flags are 0x2, 0x2 &
    // 0x5 is 0, and only the search tag panel is touched.
    if ((dirtyFlags & 0x7L) != 0) {
      if ((dirtyFlags & 0x5L) != 0) {
        // With a null model the listeners stay null and the booleans stay false, so the views
        // below get cleared click handlers, a disabled and GONE sync button, a visible progress
        // bar, an invisible list and a GONE tag panel.
        if (viewModel != null) {
          // read viewModel.startBackendSyncer(android.view.View)
          viewModelStartBackendSyncerAndroidViewViewOnClickListener = ((syncerListener == null) ? (syncerListener = new OnClickListenerImpl()) : syncerListener).setValue(viewModel);
          // read viewModel::addTag
          viewModelAddTagAndroidViewViewOnClickListener = ((addTagListener == null) ? (addTagListener = new OnClickListenerImpl1()) : addTagListener).setValue(viewModel);
          // read viewModel.isSyncerBtn()
          viewModelIsSyncerBtn = viewModel.isSyncerBtn();
          // read viewModel.isFinishedLoading()
          viewModelIsFinishedLoading = viewModel.isFinishedLoading();
          // read viewModel::dropDownList
          viewModelDropDownListAndroidViewViewOnClickListener = ((dropDownListener == null) ? (dropDownListener = new OnClickListenerImpl2()) : dropDownListener).setValue(viewModel);
        }
        if ((dirtyFlags & 0x5L) != 0) {
          if (viewModelIsFinishedLoading) {
            dirtyFlags |= 0x1000L;
          }
          else {
            dirtyFlags |= 0x800L;
          }
        }
        if ((dirtyFlags & 0x5L) != 0) {
          if (viewModelIsSyncerBtn) {
            dirtyFlags |= 0x10L;
          }
          else {
            dirtyFlags |= 0x8L;
          }
        }
        if ((dirtyFlags & 0x5L) != 0) {
          if (viewModelIsFinishedLoading) {
            dirtyFlags |= 0x40L;
            dirtyFlags |= 0x400L;
          }
          else {
            dirtyFlags |= 0x20L;
            dirtyFlags |= 0x200L;
          }
        }

        // read viewModel.isFinishedLoading() ? View.GONE : View.VISIBLE
        viewModelIsFinishedLoadingViewGONEViewVISIBLE = ((viewModelIsFinishedLoading) ? (View.GONE) : (View.VISIBLE));
        // read viewModel.isSyncerBtn() ? View.VISIBLE : View.GONE
        viewModelIsSyncerBtnViewVISIBLEViewGONE = ((viewModelIsSyncerBtn) ? (View.VISIBLE) : (View.GONE));
        // read viewModel.isFinishedLoading() ? View.VISIBLE : View.INVISIBLE
        viewModelIsFinishedLoadingViewVISIBLEViewINVISIBLE = ((viewModelIsFinishedLoading) ? (View.VISIBLE) : (View.INVISIBLE));
      }

      // Read on every pass of this block, because a 0x2-only change must still refresh the panel.
      if (viewModel != null) {
        // read viewModel.getShowTagLayout()
        viewModelGetShowTagLayout = viewModel.getShowTagLayout();
      }
      if ((dirtyFlags & 0x7L) != 0) {
        if (viewModelGetShowTagLayout) {
          dirtyFlags |= 0x100L;
        }
        else {
          dirtyFlags |= 0x80L;
        }
      }
      // read viewModel.getShowTagLayout() ? View.VISIBLE : View.GONE
      viewModelGetShowTagLayoutViewVISIBLEViewGONE = ((viewModelGetShowTagLayout) ? (View.VISIBLE) : (View.GONE));
    }
    // For example, isFinishedLoading true gives an enabled sync button, a GONE progress bar and a
    // VISIBLE list; false gives a disabled button, a VISIBLE progress bar and an INVISIBLE list,
    // which keeps its layout space.
    if ((dirtyFlags & 0x5L) != 0) {
      this.autoCompleteTextView.setOnClickListener(viewModelDropDownListAndroidViewViewOnClickListener);
      this.btnAddTag.setOnClickListener(viewModelAddTagAndroidViewViewOnClickListener);
      this.btnSyncer.setEnabled(viewModelIsFinishedLoading);
      this.btnSyncer.setOnClickListener(viewModelStartBackendSyncerAndroidViewViewOnClickListener);
      this.btnSyncer.setVisibility(viewModelIsSyncerBtnViewVISIBLEViewGONE);
      this.mboundView6.setVisibility(viewModelIsFinishedLoadingViewGONEViewVISIBLE);
      this.recyclerView.setVisibility(viewModelIsFinishedLoadingViewVISIBLEViewINVISIBLE);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.searchTagLayout.setVisibility(viewModelGetShowTagLayoutViewVISIBLEViewGONE);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * onClick dereferences this without a check, but executeBindings only calls setValue
         * inside its non-null model branch, so an installed listener always starts with a model.
         */
        private ListSingleBatchesFragmentViewModel value;
        /**
         * Returning null for a null model lets the result go straight to setOnClickListener, which
         * then clears the handler.
         */
        public OnClickListenerImpl setValue(ListSingleBatchesFragmentViewModel viewModel) {
            this.value = viewModel;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.startBackendSyncer(arg0); 
        }
    }
  /**
   * Same forwarding pattern, routing clicks to addTag.
   */
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ListSingleBatchesFragmentViewModel value;
        public OnClickListenerImpl1 setValue(ListSingleBatchesFragmentViewModel viewModel) {
            this.value = viewModel;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.addTag(arg0); 
        }
    }
  /**
   * Same forwarding pattern, routing clicks to dropDownList.
   */
  public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private ListSingleBatchesFragmentViewModel value;
        public OnClickListenerImpl2 setValue(ListSingleBatchesFragmentViewModel viewModel) {
            this.value = viewModel;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.dropDownList(arg0); 
        }
    }
  // End Listener Stub Implementations

  public ListSingleBatchesFragmentBinderImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root and fills an 11-slot array: tagged views go into slots 0 to 6 by
    // tag index, and the ids in sViewsWithIds go into their mapped slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ListSingleBatchesFragmentBinderImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observable slots; slot 0 is the view model that setViewModel
    // registers.
    super(bindingComponent, root, 1
      , (android.widget.AutoCompleteTextView) bindings[2]
      , (android.widget.Button) bindings[3]
      , (android.widget.Button) bindings[5]
      , (android.widget.EditText) bindings[10]
      , (androidx.recyclerview.widget.RecyclerView) bindings[4]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (android.view.View) bindings[8]
      , (com.cunoraz.tagview.TagView) bindings[7]
      , (android.widget.TextView) bindings[9]
      );
    // Clears the binding tags that mapBindings read from each bound view.
    this.autoCompleteTextView.setTag(null);
    this.btnAddTag.setTag(null);
    this.btnSyncer.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView6 = (android.widget.ProgressBar) bindings[6];
    this.mboundView6.setTag(null);
    this.recyclerView.setTag(null);
    this.searchTagLayout.setTag(null);
    // Stores this binding in the root view's tag.
    setRootTag(root);
    // Marks a full refresh so the first pass binds every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Assigns rather than ORs, because the 0x4 bit passes both the 0x5 and 0x7 tests and so covers
    // what the other bits would.
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from any setter call or observed change until executeBindings clears the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // viewModel is the only variable; any other id returns false and leaves the binding unchanged,
    // and an object of the wrong type makes the cast throw ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((ListSingleBatchesFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ListSingleBatchesFragmentViewModel Variable) {
    // Moves the property observer to the new model, or drops it for null, so that model's change
    // notifications arrive in onFieldChange as slot 0.
    updateRegistration(0, Variable);
    this.mViewModel = Variable;
    synchronized(this) {
        // Bit 0x1 rebinds the listeners and every visibility, not only the tag panel.
        mDirtyFlags |= 0x1L;
    }
    // Lets observers of this binding's own viewModel property react to the swap.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registered observable; any other slot reports no change.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModel((pelvitia.o_app_yeast.viewModels.ListSingleBatchesFragmentViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Returning true asks the base class to rebind, while a change notified for any other property
   * returns false and leaves the views as they are until the model is set again or invalidateAll
   * runs.
   */
  private boolean onChangeViewModel(ListSingleBatchesFragmentViewModel ViewModel, int fieldId) {
    // 0: all properties changed
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // 79: property that only drives the tag layout visibility
    else if (fieldId == BR.showTagLayout) {
      synchronized(this) {
              // Only the tag panel's visibility depends on this bit, so the listeners and loading
              // views are left untouched.
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
}
