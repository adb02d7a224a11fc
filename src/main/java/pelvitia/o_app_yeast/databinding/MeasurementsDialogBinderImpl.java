/*
 * Binds a measurements dialog view model to a frame layout that holds five buttons and a
 * constraint group. It wires each button's click to a view-model method, shows or hides buttons by
 * manual-count and Brett state, swaps the stain icon, and enables buttons from four view-model
 * flags. Changes only record bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits and touches only the views whose bits are set.
 * Until setViewModel supplies a model, a rebind disables every button and removes every click
 * listener.
 */
package pelvitia.o_app_yeast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pelvitia.o_app_yeast.BR;
import pelvitia.o_app_yeast.R;

public class MeasurementsDialogBinderImpl extends MeasurementsDialogBinder {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 7 of the bindings array is kept for the view with id root, which mapBindings finds
        // by id rather than by tag; the constructor casts that slot to ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The group in slot 1, whose visibility is the inverse of manual-count mode.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView1;
    // variables
    private OnClickListenerImpl mViewModelStartConcAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelStartConcBrettAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelClickedCancelAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelStartManualAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelStartViabConcAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public MeasurementsDialogBinderImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout yields 8 bound slots, indices 0 to 7, which mapBindings fills before the
        // private constructor receives them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MeasurementsDialogBinderImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observed object, the view model at local
        // field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            );
        // Tags used while mapping the views are cleared so the views carry none afterwards.
        this.btnCancel.setTag(null);
        this.btnStartConc.setTag(null);
        this.btnStartConcBrett.setTag(null);
        this.btnStartManual.setTag(null);
        this.btnStartViabConc.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.Group) bindings[1];
        this.mboundView1.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Forces the first pass to run every block, even though no model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the bits: 0x20 alone passes every mask in executeBindings
        // (0x21, 0x23, 0x25, 0x29, 0x31), so every view is rewritten.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings still has work to do; it clears the bits
            // when it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false, so callers can tell the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((pelvitia.o_app_yeast.viewModels.MeasurementsDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable pelvitia.o_app_yeast.viewModels.MeasurementsDialogViewModel ViewModel) {
        // Observes the new model as local field 0 and drops the observer on the previous model, so
        // later property notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is part of every mask, so the next pass re-reads every model value.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that viewModel changed, then schedules the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; the return value tells the framework
        // whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((pelvitia.o_app_yeast.viewModels.MeasurementsDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(pelvitia.o_app_yeast.viewModels.MeasurementsDialogViewModel ViewModel, int fieldId) {
        // Each property id maps to one bit. For example, a concButtonEnabled change sets 0x4,
        // which passes only the 0x25 masks, so the next pass re-reads and re-applies just
        // btnStartConc's enabled state. Unknown ids return false and schedule nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.concViabButtonEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.concButtonEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.concBrettButtonEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.manualButtonEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes that arrive while the views
        // are being updated set fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at false, 0 or null, so a null model leaves each button disabled,
        // each listener removed, the manual button gone and the group visible.
        pelvitia.o_app_yeast.viewModels.MeasurementsDialogViewModel viewModel = mViewModel;
        boolean viewModelBrettMethodEnabled = false;
        boolean viewModelConcButtonEnabled = false;
        android.graphics.drawable.Drawable viewModelStainIsMethyleneBlueViewBtnStartViabConc_drawableRightAppCompatResourcesGetDrawableViewBtnStartViabConc_ContextIcColorizeBlueViewBtnStartViabConc_ContextIcColorizeViolet = null;
        int viewModelManualCountMboundView1AndroidViewViewGONEViewModelManualCountGroupVISIBLEViewVISIBLE = 0;
        pelvitia.o_app_yeast.network.models.handler.Stain viewModelStain = null;
        boolean viewModelManualCount = false;
        boolean viewModelBrettButtonEnabled = false;
        boolean viewModelConcViabButtonEnabled = false;
        boolean viewModelManualButtonEnabled = false;
        int viewModelManualCountBtnStartManualAndroidViewViewVISIBLEBtnStartManualAndroidViewViewGONE = 0;
        android.view.View.OnClickListener viewModelStartConcAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelStartConcBrettAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelClickedCancelAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelStartManualAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelStartViabConcAndroidViewViewOnClickListener = null;
        boolean viewModelStainIsMethyleneBlue = false;
        int viewModelBrettMethodEnabled1 = 0;
        int viewModelManualCountBtnStartConcBrettAndroidViewViewGONEViewModelBrettMethodEnabledBtnStartConcBrettAndroidViewViewVISIBLEViewVISIBLE = 0;

        // When none of the six stored bits is set, nothing below runs, because the 0x400 bit
        // tested later is only set inside this block.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Listeners, stain and manual-count mode have no property bit of their own, so they
            // are refreshed only on model change (0x1) or full invalidate (0x20).
            if ((dirtyFlags & 0x21L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getStain()
                        viewModelStain = viewModel.getStain();
                        // read viewModel.isManualCount()
                        viewModelManualCount = viewModel.isManualCount();
                        // read viewModel.startConc(view)
                        if (mViewModelStartConcAndroidViewViewOnClickListener == null) {
                            mViewModelStartConcAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // setValue returns null for a null model, which would clear the listener;
                        // inside this null check it returns the holder itself.
                        viewModelStartConcAndroidViewViewOnClickListener = mViewModelStartConcAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel.startConcBrett(view)
                        if (mViewModelStartConcBrettAndroidViewViewOnClickListener == null) {
                            mViewModelStartConcBrettAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        viewModelStartConcBrettAndroidViewViewOnClickListener = mViewModelStartConcBrettAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel.clickedCancel(view)
                        if (mViewModelClickedCancelAndroidViewViewOnClickListener == null) {
                            mViewModelClickedCancelAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                        }
                        viewModelClickedCancelAndroidViewViewOnClickListener = mViewModelClickedCancelAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel.startManual(view)
                        if (mViewModelStartManualAndroidViewViewOnClickListener == null) {
                            mViewModelStartManualAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                        }
                        viewModelStartManualAndroidViewViewOnClickListener = mViewModelStartManualAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel.startViabConc(view)
                        if (mViewModelStartViabConcAndroidViewViewOnClickListener == null) {
                            mViewModelStartViabConcAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                        }
                        viewModelStartViabConcAndroidViewViewOnClickListener = mViewModelStartViabConcAndroidViewViewOnClickListener.setValue(viewModel);
                    }
                // Of the bits set here, only 0x400 (not manual-count mode) is tested later, where
                // it gates the read of isBrettMethodEnabled.
                if((dirtyFlags & 0x21L) != 0) {
                    if(viewModelManualCount) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read viewModel.stain == Stain.METHYLENE_BLUE
                    viewModelStainIsMethyleneBlue = ((viewModelStain) == (pelvitia.o_app_yeast.network.models.handler.Stain.METHYLENE_BLUE));
                    // read viewModel.manualCount ? View.GONE : View.VISIBLE
                    viewModelManualCountMboundView1AndroidViewViewGONEViewModelManualCountGroupVISIBLEViewVISIBLE = ((viewModelManualCount) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                if((dirtyFlags & 0x21L) != 0) {
                    if(viewModelStainIsMethyleneBlue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read viewModel.manualCount ? View.VISIBLE : View.GONE
                    viewModelManualCountBtnStartManualAndroidViewViewVISIBLEBtnStartManualAndroidViewViewGONE = ((viewModelManualCount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.stain == Stain.METHYLENE_BLUE ? @drawable/ic_colorize_blue : @drawable/ic_colorize_violet
                    viewModelStainIsMethyleneBlueViewBtnStartViabConc_drawableRightAppCompatResourcesGetDrawableViewBtnStartViabConc_ContextIcColorizeBlueViewBtnStartViabConc_ContextIcColorizeViolet = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnStartViabConc.getContext(), viewModelStainIsMethyleneBlue ? R.drawable.ic_colorize_blue : R.drawable.ic_colorize_violet);
            }

            // Each enabled flag is re-read on model change (0x1), on full invalidate (0x20) or
            // when its own property bit is set.
            if ((dirtyFlags & 0x25L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isConcButtonEnabled()
                        viewModelConcButtonEnabled = viewModel.isConcButtonEnabled();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isManualButtonEnabled()
                        viewModelManualButtonEnabled = viewModel.isManualButtonEnabled();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isConcBrettButtonEnabled()
                        viewModelBrettButtonEnabled = viewModel.isConcBrettButtonEnabled();
                    }
            }
            if ((dirtyFlags & 0x23L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isConcViabButtonEnabled()
                        viewModelConcViabButtonEnabled = viewModel.isConcViabButtonEnabled();
                    }
            }
        }
        // isBrettMethodEnabled is read only after the model was re-read and found not in
        // manual-count mode; in manual mode the Brett button is hidden anyway, so the read is
        // skipped.
        if ((dirtyFlags & 0x400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isBrettMethodEnabled()
                    viewModelBrettMethodEnabled = viewModel.isBrettMethodEnabled();
                }
            if((dirtyFlags & 0x400L) != 0) {
                if(viewModelBrettMethodEnabled) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // read viewModel.isBrettMethodEnabled() ? View.VISIBLE : View.GONE
                viewModelBrettMethodEnabled1 = ((viewModelBrettMethodEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Worked cases: manualCount true gives GONE; manualCount false with the Brett method
        // enabled gives VISIBLE; manualCount false with it disabled gives GONE.
        if ((dirtyFlags & 0x21L) != 0) {
                // read viewModel.manualCount ? View.GONE : (viewModel.isBrettMethodEnabled() ? View.VISIBLE : View.GONE)
                viewModelManualCountBtnStartConcBrettAndroidViewViewGONEViewModelBrettMethodEnabledBtnStartConcBrettAndroidViewViewVISIBLEViewVISIBLE = ((viewModelManualCount) ? (android.view.View.GONE) : (viewModelBrettMethodEnabled1));
        }

        // Listeners, visibilities and the stain icon are written only on model change or full
        // invalidate; the enabled states below follow their own masks.
        if ((dirtyFlags & 0x21L) != 0) {

            this.btnCancel.setOnClickListener(viewModelClickedCancelAndroidViewViewOnClickListener);
            this.btnStartConc.setOnClickListener(viewModelStartConcAndroidViewViewOnClickListener);
            this.btnStartConcBrett.setOnClickListener(viewModelStartConcBrettAndroidViewViewOnClickListener);
            this.btnStartConcBrett.setVisibility(viewModelManualCountBtnStartConcBrettAndroidViewViewGONEViewModelBrettMethodEnabledBtnStartConcBrettAndroidViewViewVISIBLEViewVISIBLE);
            this.btnStartManual.setOnClickListener(viewModelStartManualAndroidViewViewOnClickListener);
            this.btnStartManual.setVisibility(viewModelManualCountBtnStartManualAndroidViewViewVISIBLEBtnStartManualAndroidViewViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.btnStartViabConc, viewModelStainIsMethyleneBlueViewBtnStartViabConc_drawableRightAppCompatResourcesGetDrawableViewBtnStartViabConc_ContextIcColorizeBlueViewBtnStartViabConc_ContextIcColorizeViolet);
            this.btnStartViabConc.setOnClickListener(viewModelStartViabConcAndroidViewViewOnClickListener);
            // The group is visible outside manual-count mode and gone in it, the opposite of
            // btnStartManual.
            this.mboundView1.setVisibility(viewModelManualCountMboundView1AndroidViewViewGONEViewModelManualCountGroupVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.btnStartConc.setEnabled(viewModelConcButtonEnabled);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.btnStartConcBrett.setEnabled(viewModelBrettButtonEnabled);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.btnStartManual.setEnabled(viewModelManualButtonEnabled);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.btnStartViabConc.setEnabled(viewModelConcViabButtonEnabled);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model whose startConc receives the click; setValue re-points it on each rebind that
         * re-reads the model.
         */
        private pelvitia.o_app_yeast.viewModels.MeasurementsDialogViewModel value;
        public OnClickListenerImpl setValue(pelvitia.o_app_yeast.viewModels.MeasurementsDialogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.startConc(view);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to startConcBrett.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private pelvitia.o_app_yeast.viewModels.MeasurementsDialogViewModel value;
        public OnClickListenerImpl1 setValue(pelvitia.o_app_yeast.viewModels.MeasurementsDialogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.startConcBrett(view);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to clickedCancel.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private pelvitia.o_app_yeast.viewModels.MeasurementsDialogViewModel value;
        public OnClickListenerImpl2 setValue(pelvitia.o_app_yeast.viewModels.MeasurementsDialogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.clickedCancel(view);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to startManual.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private pelvitia.o_app_yeast.viewModels.MeasurementsDialogViewModel value;
        public OnClickListenerImpl3 setValue(pelvitia.o_app_yeast.viewModels.MeasurementsDialogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.startManual(view);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to startViabConc.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private pelvitia.o_app_yeast.viewModels.MeasurementsDialogViewModel value;
        public OnClickListenerImpl4 setValue(pelvitia.o_app_yeast.viewModels.MeasurementsDialogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.startViabConc(view);
        }
    }
}
