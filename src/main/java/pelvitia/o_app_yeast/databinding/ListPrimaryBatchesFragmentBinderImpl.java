/*
 * Binds the batch list fragment's views to its view model. The loading flag switches between the
 * progress bar and the list and enables the sync button. A second flag shows or hides that button,
 * and its clicks call startBackendSyncer. Changes are tracked in mDirtyFlags: 0x1 for a new view
 * model or all properties, 0x2 isFinishedLoading, 0x4 isSyncerBtn, 0x8 full invalidation.
 * executeBindings consumes these bits group by group, so each notification rewrites only the views
 * that depend on it.
 */
package pelvitia.o_app_yeast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pelvitia.o_app_yeast.BR;

public class ListPrimaryBatchesFragmentBinderImpl extends ListPrimaryBatchesFragmentBinder {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The progress bar has no public field and is reached only through this reference.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    // variables
    @Nullable
    private pelvitia.o_app_yeast.databinding.ListPrimaryBatchesFragmentBinderImpl.OnClickListenerImpl mViewModelStartBackendSyncerAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1L;

    public ListPrimaryBatchesFragmentBinderImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root layout 0, recyclerView 1, btnSyncer 2, progress bar 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListPrimaryBatchesFragmentBinderImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.btnSyncer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first pass with only the full-invalidation bit, which every mask below
        // includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((pelvitia.o_app_yeast.viewModels.ListPrimaryBatchesFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable pelvitia.o_app_yeast.viewModels.ListPrimaryBatchesFragmentViewModel ViewModel) {
        // Switches observation to the new view model at slot 0, so its isFinishedLoading and
        // isSyncerBtn notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in 0x9, 0xb and 0xd, so a new view model refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((pelvitia.o_app_yeast.viewModels.ListPrimaryBatchesFragmentViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Properties other than the two flags return false and cause no rebind.
     */
    private boolean onChangeViewModel(pelvitia.o_app_yeast.viewModels.ListPrimaryBatchesFragmentViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.isFinishedLoading) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.isSyncerBtn) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear under the lock, so a notification arriving mid-pass is kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsFinishedLoadingViewProgressVisibilityViewModelIsFinishedLoadingViewRecyclerViewVisibilityViewInvisible = 0;
        boolean viewModelIsFinishedLoading = false;
        int viewModelIsSyncerBtnViewVISIBLEViewGONE = 0;
        pelvitia.o_app_yeast.viewModels.ListPrimaryBatchesFragmentViewModel viewModel = mViewModel;
        int viewModelIsFinishedLoadingViewProgressVisibilityViewModelIsFinishedLoadingViewRecyclerViewVisibilityViewInvisible22 = 0;
        boolean viewModelIsSyncerBtn = false;
        pelvitia.o_app_yeast.databinding.ListPrimaryBatchesFragmentBinderImpl.OnClickListenerImpl viewModelStartBackendSyncerAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // For example, isFinishedLoading true makes the list VISIBLE, the progress bar
                // GONE and the button enabled. False makes the list INVISIBLE, keeping its space,
                // and the progress bar VISIBLE. A null view model behaves like false.
                if ((dirtyFlags & 0xbL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getIsFinishedLoading()
                        viewModelIsFinishedLoading = viewModel.getIsFinishedLoading();
                    }
                    if ((dirtyFlags & 0xbL) != 0) {
                        if(viewModelIsFinishedLoading) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // read viewModel.getIsFinishedLoading() ? View.VISIBLE : View.INVISIBLE
                    viewModelIsFinishedLoadingViewProgressVisibilityViewModelIsFinishedLoadingViewRecyclerViewVisibilityViewInvisible = ((viewModelIsFinishedLoading) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read viewModel.getIsFinishedLoading() ? View.GONE : View.VISIBLE
                    viewModelIsFinishedLoadingViewProgressVisibilityViewModelIsFinishedLoadingViewRecyclerViewVisibilityViewInvisible22 = ((viewModelIsFinishedLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // A null view model leaves viewModelIsSyncerBtn false, so the sync button is
                // hidden with GONE.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getIsSyncerBtn()
                            viewModelIsSyncerBtn = viewModel.getIsSyncerBtn();
                        }
                        if ((dirtyFlags & 0xdL) != 0) {
                            if(viewModelIsSyncerBtn) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }


                        // read viewModel.getIsSyncerBtn() ? View.VISIBLE : View.GONE
                        viewModelIsSyncerBtnViewVISIBLEViewGONE = ((viewModelIsSyncerBtn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The listener is refreshed only when the view model is replaced or all is
                // invalidated. If viewModel is null, it stays null and the button's click handler
                // is removed.
                if ((dirtyFlags & 0x9L) != 0) {

                        if (viewModel != null) {
                                // read viewModel == null ? null : this::startBackendSyncer
                                viewModelStartBackendSyncerAndroidViewViewOnClickListener = (((mViewModelStartBackendSyncerAndroidViewViewOnClickListener == null) ? (mViewModelStartBackendSyncerAndroidViewViewOnClickListener = new pelvitia.o_app_yeast.databinding.ListPrimaryBatchesFragmentBinderImpl.OnClickListenerImpl()) : mViewModelStartBackendSyncerAndroidViewViewOnClickListener).setValue(viewModel));
                    }
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Sync stays disabled until loading is reported finished.
            this.btnSyncer.setEnabled(viewModelIsFinishedLoading);
            this.mboundView3.setVisibility(viewModelIsFinishedLoadingViewProgressVisibilityViewModelIsFinishedLoadingViewRecyclerViewVisibilityViewInvisible22);
            this.recyclerView.setVisibility(viewModelIsFinishedLoadingViewProgressVisibilityViewModelIsFinishedLoadingViewRecyclerViewVisibilityViewInvisible);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.btnSyncer.setOnClickListener(viewModelStartBackendSyncerAndroidViewViewOnClickListener);
        }
        // btnSyncer's visibility sits in its own group, so an isSyncerBtn change leaves its
        // enabled state and listener alone.
        if ((dirtyFlags & 0xdL) != 0) {

            this.btnSyncer.setVisibility(viewModelIsSyncerBtnViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private pelvitia.o_app_yeast.viewModels.ListPrimaryBatchesFragmentViewModel value;
        /**
         * Returns null when no view model is given so the button gets no listener. Otherwise it
         * returns itself, calling the new view model.
         */
        public OnClickListenerImpl setValue(pelvitia.o_app_yeast.viewModels.ListPrimaryBatchesFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Uses the view model from the most recent setValue.
            this.value.startBackendSyncer(view);
        }
    }
}
