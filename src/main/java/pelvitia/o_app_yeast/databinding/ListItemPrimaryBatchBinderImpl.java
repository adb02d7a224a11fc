/*
 * Binds one list row to a batch view model and forwards clicks on the card and its buttons back to
 * that view model. The view model's state decides which buttons show, whether adding is enabled,
 * the three texts, the favorite toggle versus the image, and the progress bar. Pending work is a
 * bitmask, mDirtyFlags. Replacing the view model or a property notification from it sets bits, and
 * requestRebind schedules a pass. executeBindings takes and clears the flags under the lock, reads
 * only the getters for the dirty groups and writes only the matching views. The favorite toggle is
 * two-way: user changes flow back to the view model through
 * toggleFavoriteandroidCheckedAttrChanged.
 */
package pelvitia.o_app_yeast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import pelvitia.o_app_yeast.BR;
import pelvitia.o_app_yeast.R;

public class ListItemPrimaryBatchBinderImpl extends ListItemPrimaryBatchBinder {

    /**
     * No other layouts are included in this row, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Extra views to collect that carry no binding expression, keyed by id and mapped to their
     * slot in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // barrierEnd is only passed to the superclass. Slot 10 is where the constructor reads it,
        // so the id and the index must stay in step.
        sViewsWithIds.put(R.id.barrierEnd, 10);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // variables
    @Nullable
    private pelvitia.o_app_yeast.databinding.ListItemPrimaryBatchBinderImpl.OnClickListenerImpl mViewModelClickedListItemAndroidViewViewOnClickListener;
    /**
     * Like the other cached listeners, this is created the first time a non-null view model is
     * bound and then reused, with setValue re-pointing it at the current view model.
     */
    @Nullable
    private pelvitia.o_app_yeast.databinding.ListItemPrimaryBatchBinderImpl.OnClickListenerImpl1 mViewModelClickedDeleteAndroidViewViewOnClickListener;
    @Nullable
    private pelvitia.o_app_yeast.databinding.ListItemPrimaryBatchBinderImpl.OnClickListenerImpl2 mViewModelClickedAddMeasurementAndroidViewViewOnClickListener;
    @Nullable
    private pelvitia.o_app_yeast.databinding.ListItemPrimaryBatchBinderImpl.OnClickListenerImpl3 mViewModelClickedFinishAndroidViewViewOnClickListener;
    /**
     * Inverse side of the two-way checked binding: when the toggle's checked state changes, the
     * new value is written to the view model with setIsFavorite.
     */
    private InverseBindingListener toggleFavoriteandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getIsFavorite()
            //         is viewModel.setIsFavorite((boolean) callbackArg_0)
            boolean callbackArg_0 = toggleFavorite.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            pelvitia.o_app_yeast.viewModels.ListItemPrimaryBatchViewModel viewModel = mViewModel;



            // With no view model bound, the user's toggle is dropped and nothing stores it.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setIsFavorite(((boolean) callbackArg_0));
            }
        }
    };
    /**
     * Bits: 0x1 view model replaced or all its properties changed, 0x2 isFavorite, 0x4
     * progressVisibility, 0x8 full invalidation. The -1 start is overwritten by invalidateAll in
     * the constructor.
     */
    private long mDirtyFlags = -1L;

    public ListItemPrimaryBatchBinderImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 slots: the bound views at indices 0 to 9 and barrierEnd at 10 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ListItemPrimaryBatchBinderImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the view model is observed,
        // registered at slot 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.ToggleButton) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clear the tags the bound views carried for mapping.
        this.btnAddMeasurement.setTag(null);
        this.btnDelete.setTag(null);
        this.btnFinish.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.toggleFavorite.setTag(null);
        this.tvFermentationStartDate.setTag(null);
        this.tvMeasurementsCount.setTag(null);
        this.tvName.setTag(null);
        // Stores this binding on the root view so a later bind or lookup on that view finds it.
        setRootTag(root);
        // Schedules the first pass with the full-invalidation bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops other pending bits. Nothing is lost: 0x8 is
                // part of every mask executeBindings tests (0xf, 0x9, 0xb, 0xd, 0x8).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including ones set while a pass was running, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than viewModel so the caller knows this layout
        // does not declare it.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((pelvitia.o_app_yeast.viewModels.ListItemPrimaryBatchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable pelvitia.o_app_yeast.viewModels.ListItemPrimaryBatchViewModel ViewModel) {
        // Moves property-change observation from the old view model to the new one at slot 0.
        // Later notifications then arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in the masks 0x9, 0xb and 0xd, so a new view model refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((pelvitia.o_app_yeast.viewModels.ListItemPrimaryBatchViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only isFavorite and progressVisibility are refreshed on their own. Other getters such as
     * getName or canDelete are re-read only on a BR._all notification or when the view model is
     * replaced. Returning true asks for a rebind.
     */
    private boolean onChangeViewModel(pelvitia.o_app_yeast.viewModels.ListItemPrimaryBatchViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.isFavorite) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.progressVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so changes that arrive during this pass set fresh
        // bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFermentationStartDate = null;
        boolean viewModelCanFinish = false;
        android.view.View.OnClickListener viewModelClickedDeleteAndroidViewViewOnClickListener = null;
        int viewModelCanAddMeasurementViewVISIBLEViewGONE = 0;
        boolean viewModelCanDelete = false;
        boolean viewModelCanAddMeasurement = false;
        boolean viewModelIsButtonAddEnabled = false;
        pelvitia.o_app_yeast.databinding.ListItemPrimaryBatchBinderImpl.OnClickListenerImpl2 viewModelClickedAddMeasurementAndroidViewViewOnClickListener = null;
        boolean viewModelIsFavorite = false;
        pelvitia.o_app_yeast.databinding.ListItemPrimaryBatchBinderImpl.OnClickListenerImpl3 viewModelClickedFinishAndroidViewViewOnClickListener = null;
        pelvitia.o_app_yeast.viewModels.ListItemPrimaryBatchViewModel viewModel = mViewModel;
        java.lang.String viewModelMeasurementsCountText = null;
        int viewModelCanFinishViewVISIBLEViewGONE = 0;
        pelvitia.o_app_yeast.databinding.ListItemPrimaryBatchBinderImpl.OnClickListenerImpl viewModelClickedListItemAndroidViewViewOnClickListener = null;
        int viewModelProgressVisibility = 0;
        boolean viewModelCanSetFavorite = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsFermentationFinalizedViewModelCanSetFavorite = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsFermentationFinalizedViewModelCanSetFavoriteBooleanTrueAndroidViewVi22 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsFermentationFinalizedViewModelCanSetFavoriteBooleanFalseAndroidViewVi = 0;
        java.lang.String viewModelName = null;
        int viewModelCanDeleteViewVISIBLEViewGONE = 0;
        boolean viewModelIsFermentationFinalized = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsFermentationFinalizedViewModelCanSetFavoritenot = false;
        if ((dirtyFlags & 0xfL) != 0) {



                // 0x9 means the view model was replaced or all was invalidated. If viewModel is
                // null, every value stays at its default: false, null or GONE. All three buttons
                // are then hidden, and every click listener is cleared.
                if ((dirtyFlags & 0x9L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.canDelete()
                        viewModelCanDelete = viewModel.canDelete();
                        // read viewModel.canAddMeasurement()
                        viewModelCanAddMeasurement = viewModel.canAddMeasurement();
                        // read viewModel.getMeasurementsCountText()
                        viewModelMeasurementsCountText = viewModel.getMeasurementsCountText();
                        // read viewModel.canFinish()
                        viewModelCanFinish = viewModel.canFinish();
                        // read viewModel.getIsFermentationFinalized()
                        viewModelIsFermentationFinalized = viewModel.getIsFermentationFinalized();
                        // read viewModel.isButtonAddEnabled()
                        viewModelIsButtonAddEnabled = viewModel.isButtonAddEnabled();
                        // read viewModel.getFermentationStartDate()
                        viewModelFermentationStartDate = viewModel.getFermentationStartDate();
                            // read viewModel == null ? null : this::clickedListItem
                            viewModelClickedListItemAndroidViewViewOnClickListener = (((mViewModelClickedListItemAndroidViewViewOnClickListener == null) ? (mViewModelClickedListItemAndroidViewViewOnClickListener = new pelvitia.o_app_yeast.databinding.ListItemPrimaryBatchBinderImpl.OnClickListenerImpl()) : mViewModelClickedListItemAndroidViewViewOnClickListener).setValue(viewModel));
                            // read viewModel == null ? null : this::clickedDelete
                            viewModelClickedDeleteAndroidViewViewOnClickListener = (((mViewModelClickedDeleteAndroidViewViewOnClickListener == null) ? (mViewModelClickedDeleteAndroidViewViewOnClickListener = new pelvitia.o_app_yeast.databinding.ListItemPrimaryBatchBinderImpl.OnClickListenerImpl1()) : mViewModelClickedDeleteAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel.getName()
                        viewModelName = viewModel.getName();
                            // read viewModel == null ? null : this::clickedAddMeasurement
                            viewModelClickedAddMeasurementAndroidViewViewOnClickListener = (((mViewModelClickedAddMeasurementAndroidViewViewOnClickListener == null) ? (mViewModelClickedAddMeasurementAndroidViewViewOnClickListener = new pelvitia.o_app_yeast.databinding.ListItemPrimaryBatchBinderImpl.OnClickListenerImpl2()) : mViewModelClickedAddMeasurementAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel.canSetFavorite()
                        viewModelCanSetFavorite = viewModel.canSetFavorite();
                            // read viewModel == null ? null : this::clickedFinish
                            viewModelClickedFinishAndroidViewViewOnClickListener = (((mViewModelClickedFinishAndroidViewViewOnClickListener == null) ? (mViewModelClickedFinishAndroidViewViewOnClickListener = new pelvitia.o_app_yeast.databinding.ListItemPrimaryBatchBinderImpl.OnClickListenerImpl3()) : mViewModelClickedFinishAndroidViewViewOnClickListener).setValue(viewModel));
                    }


                        if ((dirtyFlags & 0x9L) != 0) {
                            dirtyFlags |= ((viewModelCanDelete) ? (0x800L) : (0x400L));
                        }
                        if ((dirtyFlags & 0x9L) != 0) {
                            dirtyFlags |= ((viewModelCanAddMeasurement) ? (0x20L) : (0x10L));
                        }
                        if ((dirtyFlags & 0x9L) != 0) {
                            dirtyFlags |= ((viewModelCanFinish) ? (0x2000L) : (0x1000L));
                        }

                        // read viewModel.canDelete() ? View.VISIBLE : View.GONE
                        viewModelCanDeleteViewVISIBLEViewGONE = ((viewModelCanDelete) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.canAddMeasurement() ? View.VISIBLE : View.GONE
                        viewModelCanAddMeasurementViewVISIBLEViewGONE = ((viewModelCanAddMeasurement) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.canFinish() ? View.VISIBLE : View.GONE
                        viewModelCanFinishViewVISIBLEViewGONE = ((viewModelCanFinish) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                        // read viewModel.getIsFermentationFinalized() && viewModel.canSetFavorite()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsFermentationFinalizedViewModelCanSetFavorite = viewModelIsFermentationFinalized && viewModelCanSetFavorite;
                        // Toggle and image are mutually exclusive. For example, finalized with
                        // canSetFavorite false gives the toggle GONE and imageView VISIBLE.
                        // Finalized and settable gives the reverse. Not finalized hides both.
                        if ((dirtyFlags & 0x9L) != 0) {
                            dirtyFlags |= ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsFermentationFinalizedViewModelCanSetFavorite) ? (0x200L) : (0x100L));
                        }
                        // read viewModel.getIsFermentationFinalized() && viewModel.canSetFavorite() ? View.VISIBLE : View.GONE
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsFermentationFinalizedViewModelCanSetFavoriteBooleanTrueAndroidViewVi22 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsFermentationFinalizedViewModelCanSetFavorite) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.getIsFermentationFinalized() && !viewModel.canSetFavorite()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsFermentationFinalizedViewModelCanSetFavoritenot = viewModelIsFermentationFinalized & !viewModelCanSetFavorite;
                        if ((dirtyFlags & 0x9L) != 0) {
                            dirtyFlags |= ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsFermentationFinalizedViewModelCanSetFavoritenot) ? (0x80L) : (0x40L));
                        }
                        // read viewModel.getIsFermentationFinalized() && !viewModel.canSetFavorite() ? View.VISIBLE : View.GONE
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsFermentationFinalizedViewModelCanSetFavoriteBooleanFalseAndroidViewVi = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsFermentationFinalizedViewModelCanSetFavoritenot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0xd is 0x1, 0x4 or 0x8. The getter's int goes straight to setVisibility. With a
                // null view model it stays 0, which is View.VISIBLE, so the progress bar shows.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getProgressVisibility()
                            viewModelProgressVisibility = viewModel.getProgressVisibility();
                        }
                }
                // 0xb is 0x1, 0x2 or 0x8: a new view model, an isFavorite change or a full
                // invalidation.
                if ((dirtyFlags & 0xbL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getIsFavorite()
                            viewModelIsFavorite = viewModel.getIsFavorite();
                        }
                }
        }

        // All views fed by the non-observed getters are written together, since those values are
        // all read under 0x9.
        if ((dirtyFlags & 0x9L) != 0) {

            this.btnAddMeasurement.setEnabled(viewModelIsButtonAddEnabled);
            this.btnAddMeasurement.setOnClickListener(viewModelClickedAddMeasurementAndroidViewViewOnClickListener);
            this.btnAddMeasurement.setVisibility(viewModelCanAddMeasurementViewVISIBLEViewGONE);
            this.btnDelete.setOnClickListener(viewModelClickedDeleteAndroidViewViewOnClickListener);
            this.btnDelete.setVisibility(viewModelCanDeleteViewVISIBLEViewGONE);
            this.btnFinish.setOnClickListener(viewModelClickedFinishAndroidViewViewOnClickListener);
            this.btnFinish.setVisibility(viewModelCanFinishViewVISIBLEViewGONE);
            this.imageView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsFermentationFinalizedViewModelCanSetFavoriteBooleanFalseAndroidViewVi);
            this.mboundView0.setOnClickListener(viewModelClickedListItemAndroidViewViewOnClickListener);
            // The toggle stays visible only in the settable case, but clickability is set from
            // canSetFavorite alone.
            this.toggleFavorite.setClickable(viewModelCanSetFavorite);
            this.toggleFavorite.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsFermentationFinalizedViewModelCanSetFavoriteBooleanTrueAndroidViewVi22);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFermentationStartDate, viewModelFermentationStartDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMeasurementsCount, viewModelMeasurementsCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs on its own bit, so a progressVisibility notification touches only the progress
            // bar.
            this.progress.setVisibility(viewModelProgressVisibility);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The adapter only calls setChecked when the state differs, so the echo of a user tap
            // coming back through setIsFavorite and an isFavorite notification stops here.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggleFavorite, viewModelIsFavorite);
        }
        // The inverse listener never changes, so it is attached only on full invalidation. The
        // null checked-change listener means that only the attribute callback is wired.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.toggleFavorite, (android.widget.CompoundButton.OnCheckedChangeListener)null, toggleFavoriteandroidCheckedAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private pelvitia.o_app_yeast.viewModels.ListItemPrimaryBatchViewModel value;
        /**
         * Returns null for a null view model so the row view gets no listener. Otherwise it
         * returns itself, now calling into the given view model.
         */
        public OnClickListenerImpl setValue(pelvitia.o_app_yeast.viewModels.ListItemPrimaryBatchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.clickedListItem(view);
        }
    }
    /**
     * Forwards a click to clickedDelete on the view model set last through setValue.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private pelvitia.o_app_yeast.viewModels.ListItemPrimaryBatchViewModel value;
        public OnClickListenerImpl1 setValue(pelvitia.o_app_yeast.viewModels.ListItemPrimaryBatchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.clickedDelete(view);
        }
    }
    /**
     * Forwards a click to clickedAddMeasurement on the view model set last through setValue.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private pelvitia.o_app_yeast.viewModels.ListItemPrimaryBatchViewModel value;
        public OnClickListenerImpl2 setValue(pelvitia.o_app_yeast.viewModels.ListItemPrimaryBatchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.clickedAddMeasurement(view);
        }
    }
    /**
     * Forwards a click to clickedFinish on the view model set last through setValue.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private pelvitia.o_app_yeast.viewModels.ListItemPrimaryBatchViewModel value;
        public OnClickListenerImpl3 setValue(pelvitia.o_app_yeast.viewModels.ListItemPrimaryBatchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.clickedFinish(view);
        }
    }
}
