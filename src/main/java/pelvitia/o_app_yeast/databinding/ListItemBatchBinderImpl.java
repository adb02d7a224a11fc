/*
 * Binds a ListItemBatchViewModel to a card list item. The constructor pulls the views out of the
 * root by slot index, clears their tags and calls invalidateAll to schedule the first full bind.
 * setViewModel, and whole-object change notices from the model, set bit 0 of mDirtyFlags and
 * request a rebind. executeBindings then takes and clears the flags, reads each model value once,
 * turns booleans into visibility constants and the stain into a tint color, and writes them all to
 * the views. All reads and writes of mDirtyFlags lock on the binding, and a reused
 * OnClickListenerImpl forwards card clicks to the current model.
 */
package pelvitia.o_app_yeast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pelvitia.o_app_yeast.BR;
import pelvitia.o_app_yeast.R;

public class ListItemBatchBinderImpl extends ListItemBatchBinder  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 9 hold views that have ids but receive no bindings; slots 0 to 6 hold the
        // views that are bound in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrierEnd, 7);
        sViewsWithIds.put(R.id.tvPending, 8);
        sViewsWithIds.put(R.id.ivUploadPending, 9);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView6;
    // OnClickListener
    private pelvitia.o_app_yeast.databinding.ListItemBatchBinderImpl.OnClickListenerImpl mViewModelStartResultFragmentAndroidViewViewOnClickListener;
    // bit 0: viewModel changed, bit 1: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListItemBatchBinderImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, covering slots 0 to 9, the highest index cast
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListItemBatchBinderImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the view model, registered in
        // setViewModel and dispatched in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Each bound view's tag is cleared once the view has been captured into a field here or in
        // the superclass.
        this.mboundView0.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.Group) bindings[6];
        this.mboundView6.setTag(null);
        this.tvConzentration.setTag(null);
        this.tvDate.setTag(null);
        this.tvManualCounting.setTag(null);
        this.tvName.setTag(null);
        this.tvViability.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the first pass writes every view even if no view model has been
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough: bit 1 is in the same 0x3 mask as bit
                // 0, so it triggers every update that bit 0 would.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-rebind bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id leaves the binding unchanged and
        // returns false so the caller knows it was ignored.
        if (BR.viewModel == variableId) {
            setViewModel((pelvitia.o_app_yeast.viewModels.ListItemBatchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable pelvitia.o_app_yeast.viewModels.ListItemBatchViewModel ViewModel) {
        // Moves the change listener in slot 0 from the old model to the new one, so the new
        // model's notices reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding's own viewModel property see the switch before the views
        // are rebound.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((pelvitia.o_app_yeast.viewModels.ListItemBatchViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(pelvitia.o_app_yeast.viewModels.ListItemBatchViewModel ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) marks the binding dirty; a notice for a single
        // property returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelPending = false;
        java.lang.String viewModelDate = null;
        pelvitia.o_app_yeast.viewModels.ListItemBatchViewModel ViewModel = mViewModel;
        int viewModelForegroundColor = 0;
        boolean viewModelIsViabilityVisible = false;
        boolean viewModelIsConcentrationVisible = false;
        boolean computeMethodIsManualViewModelBatchMethod = false;
        int viewModelPendingViewVISIBLEViewGONE = 0;
        int viewModelIsViabilityVisibleViewVISIBLEViewINVISIBLE = 0;
        int viewModelIsConcentrationVisibleViewVISIBLEViewGONE = 0;
        int computeMethodIsManualViewModelBatchMethodViewVISIBLEViewGONE = 0;
        boolean viewModelIsStainMethylenBlue = false;
        int viewModelStainColor = 0;
        java.lang.String viewModelName = null;
        java.lang.String viewModelConcentration = null;
        java.lang.String viewModelViability = null;
        pelvitia.o_app_yeast.network.models.handler.ComputeMethod viewModelBatchMethod = null;
        pelvitia.o_app_yeast.network.models.handler.Stain viewModelStain = null;
        pelvitia.o_app_yeast.databinding.ListItemBatchBinderImpl.OnClickListenerImpl viewModelStartResultFragmentAndroidViewViewOnClickListener = null;

        // 0x3 means either the model changed or a full rebind was requested; the higher bits set
        // below exist only in the local copy and record which side of each choice was taken.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults stand: texts null, foreground color 0, and every
                // flag false, so the pending group and concentration become GONE and viability
                // INVISIBLE.
                if (ViewModel != null) {
                    // read viewModel.date
                    viewModelDate = ViewModel.getDate();
                    // read viewModel.foregroundColor
                    viewModelForegroundColor = ViewModel.getForegroundColor();
                    // read viewModel.pending
                    viewModelPending = ViewModel.isPending();
                    // read viewModel.viabilityVisible
                    viewModelIsViabilityVisible = ViewModel.isViabilityVisible();
                    // read viewModel.startResultFragment(View)
                    viewModelStartResultFragmentAndroidViewViewOnClickListener = (((mViewModelStartResultFragmentAndroidViewViewOnClickListener == null) ? (mViewModelStartResultFragmentAndroidViewViewOnClickListener = new pelvitia.o_app_yeast.databinding.ListItemBatchBinderImpl.OnClickListenerImpl()) : mViewModelStartResultFragmentAndroidViewViewOnClickListener).setValue(ViewModel));
                    // read viewModel.batchMethod
                    viewModelBatchMethod = ViewModel.getBatchMethod();
                    // read viewModel.concentration
                    viewModelConcentration = ViewModel.getConcentration();
                    // read viewModel.stain
                    viewModelStain = ViewModel.getStain();
                    // read viewModel.concentrationVisible
                    viewModelIsConcentrationVisible = ViewModel.isConcentrationVisible();
                    // read viewModel.name
                    viewModelName = ViewModel.getName();
                    // read viewModel.viability
                    viewModelViability = ViewModel.getViability();
                }


                // For example, a visible viability adds 0x200 to the local flags, a hidden one
                // 0x100.
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelIsViabilityVisible) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelPending) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelIsConcentrationVisible) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read viewModel.pending ? View.VISIBLE : View.GONE
                viewModelPendingViewVISIBLEViewGONE = ((viewModelPending) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.viabilityVisible ? View.VISIBLE : View.INVISIBLE
                viewModelIsViabilityVisibleViewVISIBLEViewINVISIBLE = ((viewModelIsViabilityVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read ComputeMethod.isManual(viewModel.batchMethod)
                computeMethodIsManualViewModelBatchMethod = pelvitia.o_app_yeast.network.models.handler.ComputeMethod.isManual(viewModelBatchMethod);
                // read viewModel.stain == Stain.METHYLENE_BLUE
                viewModelIsStainMethylenBlue = (viewModelStain == pelvitia.o_app_yeast.network.models.handler.Stain.METHYLENE_BLUE);
                // read viewModel.concentrationVisible ? View.VISIBLE : View.GONE
                viewModelIsConcentrationVisibleViewVISIBLEViewGONE = ((viewModelIsConcentrationVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x3L) != 0) {
                // A manual batch method adds 0x20 and shows the manual-counting label; any other
                // result adds 0x10 and hides it with GONE.
                if(computeMethodIsManualViewModelBatchMethod) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // METHYLENE_BLUE selects blue for the viability tint; any other stain, including
                // null, selects violet.
                if(viewModelIsStainMethylenBlue) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read ComputeMethod.isManual(viewModel.batchMethod) ? View.VISIBLE : View.GONE
            computeMethodIsManualViewModelBatchMethodViewVISIBLEViewGONE = ((computeMethodIsManualViewModelBatchMethod) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read viewModel.stain == Stain.METHYLENE_BLUE ? @color/blue : @color/violet
            viewModelStainColor = getColorFromResource(this.tvViability, ((viewModelIsStainMethylenBlue) ? (R.color.blue) : (R.color.violet)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A color of 0, as with a null model, becomes a transparent foreground drawable.
            this.mboundView0.setForeground(androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelForegroundColor));
            // When the model is null the listener variable stays null, so any earlier click
            // listener is removed.
            this.mboundView0.setOnClickListener(viewModelStartResultFragmentAndroidViewViewOnClickListener);
            this.mboundView6.setVisibility(viewModelPendingViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConzentration, viewModelConcentration);
            this.tvConzentration.setVisibility(viewModelIsConcentrationVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, viewModelDate);
            this.tvManualCounting.setVisibility(computeMethodIsManualViewModelBatchMethodViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvViability, viewModelViability);
            // Viability uses INVISIBLE rather than GONE, so its space in the layout is kept when
            // hidden.
            this.tvViability.setVisibility(viewModelIsViabilityVisibleViewVISIBLEViewINVISIBLE);
            // setBackgroundTintList exists only from API 21, so on older devices the stain color
            // is not applied.
            if(getBuildSdkInt() >= 21) {
                this.tvViability.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelStainColor));
            }
        }
    }
    /**
     * One instance is kept per binding and pointed at the current model on each bind instead of
     * allocating a new listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private pelvitia.o_app_yeast.viewModels.ListItemBatchViewModel value;
        public OnClickListenerImpl setValue(pelvitia.o_app_yeast.viewModels.ListItemBatchViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener to clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicks go to whichever model setValue stored most recently.
            this.value.startResultFragment(arg0); 
        }
    }
}
