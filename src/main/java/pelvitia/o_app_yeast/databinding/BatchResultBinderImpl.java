/*
 * Binds a BatchResultFragmentViewModel to the batch result screen. Text, flags, drawables and
 * click handlers flow from the view model into the screen's views and into three included layouts,
 * and the two cell-type switches write their state back into the view model. Each change reported
 * on an observed object sets bits in mDirtyFlags, and executeBindings takes those bits and updates
 * only the view groups whose masks they match. Bit 0x400 is set by invalidateAll and is part of
 * every mask, so the first pass after construction writes every view and installs the switch
 * listeners once. The included bindings receive their variables during a pass and are run at its
 * end.
 */
package pelvitia.o_app_yeast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import pelvitia.o_app_yeast.BR;
import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.viewModels.BatchResultFragmentViewModel;
import pelvitia.o_app_yeast.viewModels.DilutionInPartsViewModel;

/**
 * Holds views resolved by slot index from the inflated layout, the current mViewModel and a bit
 * set of pending changes. All view writes happen in executeBindings, on the rebind schedule that
 * invalidateAll, setViewModel and onFieldChange trigger.
 */
public class BatchResultBinderImpl extends BatchResultBinder  {

    /**
     * Describes the layouts included into this screen and where their bindings are stored among
     * the 36 slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 36 matches the slot count passed to mapBindings in the public constructor, so indices 0
        // to 35 are valid in the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // Two layouts are included inside the view at slot 1. Their bindings land in slots 19 and
        // 20, which the private constructor passes on as blockDilutionInParts and blockResults.
        sIncludes.setIncludes(1, 
            new String[] {"layout_dilution_in_parts", "layout_results_block"},
            new int[] {19, 20},
            new int[] {R.layout.layout_dilution_in_parts,
                R.layout.layout_results_block});
        // The warning row is included inside the table at slot 10, and its binding lands in slot
        // 21, which is kept as mboundView10.
        sIncludes.setIncludes(10, 
            new String[] {"tablerow_warning"},
            new int[] {21},
            new int[] {R.layout.tablerow_warning});
        // Views that carry an id but no expressions are found by id and placed in slots 22 to 35.
        // These slot numbers must agree with the casts in the private constructor, or a view ends
        // up under the wrong field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineLeft, 22);
        sViewsWithIds.put(R.id.guidelineRight, 23);
        sViewsWithIds.put(R.id.guidelineMiddle, 24);
        sViewsWithIds.put(R.id.tagView, 25);
        sViewsWithIds.put(R.id.tvSample, 26);
        sViewsWithIds.put(R.id.tvDate, 27);
        sViewsWithIds.put(R.id.tvTime, 28);
        sViewsWithIds.put(R.id.barrierInfoBlock, 29);
        sViewsWithIds.put(R.id.tvComment, 30);
        sViewsWithIds.put(R.id.chart, 31);
        sViewsWithIds.put(R.id.chartLeftAxisLabel, 32);
        sViewsWithIds.put(R.id.chartBottomAxisLabel, 33);
        sViewsWithIds.put(R.id.linear, 34);
        sViewsWithIds.put(R.id.barrierBottom, 35);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Binding of the included warning row. It is invalidated, given the lifecycle owner, checked
     * for pending work and executed together with the other two included bindings.
     */
    @Nullable
    private final TableRowWarningDataBinder mboundView10;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView12;
    @NonNull
    private final android.widget.ProgressBar mboundView17;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView5;
    // variables
    @Nullable
    private OnClickListenerImpl2 mViewModelStartBudPopUpAndroidViewViewOnClickListener;
    /**
     * Writes the alive-cells switch state back through setIsAliveCellsActive whenever the switch
     * reports a change. It is attached once, in the 0x400 group of executeBindings. While no view
     * model is set, toggling the switch changes only the view.
     */
    private InverseBindingListener aliveCellsActiveandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isAliveCellsActive
            //         is viewModel.setIsAliveCellsActive((boolean) callbackArg_0)
            boolean callbackArg_0 = aliveCellsActive.isChecked();
            // localize variables for thread safety
            // viewModel
            BatchResultFragmentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setIsAliveCellsActive(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back path for the dead-cells switch, into setIsDeadCellsActive. It is attached in
     * the same 0x400 group.
     */
    private InverseBindingListener deadCellsActiveandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isDeadCellsActive
            //         is viewModel.setIsDeadCellsActive((boolean) callbackArg_0)
            boolean callbackArg_0 = deadCellsActive.isChecked();
            // localize variables for thread safety
            // viewModel
            BatchResultFragmentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setIsDeadCellsActive(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * The click listener objects, including the one for the bud pop-up above, are created on first
     * need and then reused. Each rebind only re-points them at the current view model through
     * setValue.
     */
    private OnClickListenerImpl mViewModelChangeExtraVisibilityAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelEditBatchAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelStartCalculatorAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelStartViabBelow90PopUpAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelStartViabBelow95PopUpAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Resolves all 36 slots from the root view in one walk and hands the array to the private
     * constructor. sIncludes and sViewsWithIds tell that walk where included bindings and id-only
     * views go.
     */
    public BatchResultBinderImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * Every cast takes a fixed index from the mapBindings array, so the order of arguments must
     * match the superclass parameters. The 4 is the number of observed local fields, which matches
     * ids 0 to 3 handled in onFieldChange.
     */
    private BatchResultBinderImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.Switch) bindings[13]
            , (androidx.constraintlayout.widget.Barrier) bindings[35]
            , (androidx.constraintlayout.widget.Barrier) bindings[29]
            , (pelvitia.o_app_yeast.databinding.LayoutDilutionInPartsBinding) bindings[19]
            , (pelvitia.o_app_yeast.databinding.LayoutResultsBlockBinding) bindings[20]
            , (android.widget.ImageButton) bindings[4]
            , (com.github.mikephil.charting.charts.BarChart) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.Switch) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (android.widget.HorizontalScrollView) bindings[15]
            , (android.widget.TableLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.ProgressBar) bindings[16]
            , (com.cunoraz.tagview.TagView) bindings[25]
            , (android.widget.ToggleButton) bindings[3]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[18]
            );
        // Tags that the layout put on bound views so they could be located are cleared once those
        // views are resolved.
        this.aliveCellsActive.setTag(null);
        // Links the two included bindings to this one as contained children.
        setContainedBinding(this.blockDilutionInParts);
        setContainedBinding(this.blockResults);
        this.btnEdit.setTag(null);
        this.deadCellsActive.setTag(null);
        this.horizontalScroll.setTag(null);
        this.layoutWarning.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The warning row binding is taken from slot 21, not slot 10, because slot 10 is the table
        // that contains the row.
        this.mboundView10 = (TableRowWarningDataBinder) bindings[21];
        setContainedBinding(this.mboundView10);
        this.mboundView12 = (androidx.constraintlayout.widget.Group) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView17 = (android.widget.ProgressBar) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.Group) bindings[5];
        this.mboundView5.setTag(null);
        this.progressBar.setTag(null);
        this.tbtnExtra.setTag(null);
        this.tvCommentFixed.setTag(null);
        this.tvDateFixed.setTag(null);
        this.tvFermentationDate.setTag(null);
        this.tvFermentationDateLabel.setTag(null);
        this.tvSampleNameFixed.setTag(null);
        this.tvTimeFixed.setTag(null);
        this.viewDimCover.setTag(null);
        // Associates this binding object with the root view.
        setRootTag(root);
        // mDirtyFlags starts as -1, with all bits set, and this call replaces it with 0x400 and
        // schedules the first full pass. Later partial passes rely on that pass having installed
        // the switch listeners and fixed block settings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are dropped. This loses nothing,
                // because 0x400 is included in every mask that executeBindings tests, and the next
                // pass therefore refreshes every group.
                mDirtyFlags = 0x400L;
        }
        // The included bindings are invalidated as well, so each of them also rebinds fully when
        // executeBindingsOn runs them.
        blockDilutionInParts.invalidateAll();
        blockResults.invalidateAll();
        mboundView10.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's own bits are non-zero or if any of the three included
     * bindings has pending work. Only the read of mDirtyFlags is done under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (blockDilutionInParts.hasPendingBindings()) {
            return true;
        }
        if (blockResults.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel. Any other id returns false and leaves the state unchanged. An
     * object of the wrong type for that id would fail the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BatchResultFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BatchResultFragmentViewModel ViewModel) {
        // Observes the new view model as local field 3, so its property changes arrive in
        // onFieldChange case 3. The previous view model stops being observed through this slot.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of every view-model mask, so replacing the view model refreshes every
            // view that reads from it. It does not re-run the 0x400 group, so the switch listeners
            // stay as installed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed on to all three included bindings, so they observe with
        // the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        blockDilutionInParts.setLifecycleOwner(lifecycleOwner);
        blockResults.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change on an observed object to its handler by local field id. Id 0 is the
        // nested dilution view model, ids 1 and 2 are the included bindings, and id 3 is the main
        // view model. A true result asks for a rebind, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDilutionInPartsViewModel((DilutionInPartsViewModel) object, fieldId);
            case 1 :
                return onChangeBlockDilutionInParts((LayoutDilutionInPartsBinding) object, fieldId);
            case 2 :
                return onChangeBlockResults((LayoutResultsBlockBinding) object, fieldId);
            case 3 :
                return onChangeViewModel((BatchResultFragmentViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Any change inside the nested dilution view model sets 0x1. That bit reaches only the 0x409
     * group, which re-reads the nested model and hands it to blockDilutionInParts.
     */
    private boolean onChangeViewModelDilutionInPartsViewModel(DilutionInPartsViewModel ViewModelDilutionInPartsViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x2 and 0x4 are outside the 0x7f9 gate of executeBindings. They only mark this binding
     * as pending, and the included binding's own pass, run by executeBindingsOn, does the actual
     * work.
     */
    private boolean onChangeBlockDilutionInParts(LayoutDilutionInPartsBinding BlockDilutionInParts, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlockResults(LayoutResultsBlockBinding BlockResults, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each reported property to the bits of the views that depend on it, and BR._all sets 0x8
     * to refresh every view-model group. For example, an extraVisible change sets 0x30: 0x20
     * selects the 0x428 group (mboundView5 and the fermentation date visibility) and 0x10 selects
     * the 0x418 group (the checked state of tbtnExtra).
     */
    private boolean onChangeViewModel(BatchResultFragmentViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.extraVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x30L;
            }
            return true;
        }
        else if (fieldId == BR.dilutionInPartsViewModel) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.isAliveCellsActive) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.isDeadCellsActive) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.finishedLoading) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.progressVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the pending bits and clears them inside one locked block. A change that arrives
        // during this pass sets fresh bits and requests another pass, so it is not lost or cleared
        // by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        BatchResultFragmentViewModel viewModel = mViewModel;
        // Every local starts at null, false or 0, and those defaults are what the views receive
        // when the view model is null, because each read below is guarded by a null check.
        OnClickListenerImpl viewModelChangeExtraVisibilityAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelEditBatchAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelStartBudPopUpAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelStartCalculatorAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 viewModelStartViabBelow90PopUpAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 viewModelStartViabBelow95PopUpAndroidViewViewOnClickListener = null;
        java.lang.String viewModelBud = null;
        boolean viewModelIsCalculable = false;
        boolean viewModelIsViabilityBelow90 = false;
        java.lang.String viewModelTime = null;
        java.lang.String viewModelConcentration = null;
        java.lang.String viewModelOther = null;
        java.lang.String viewModelFermentationStartDate = null;
        boolean viewModelIsLowViability = false;
        boolean viewModelShouldDim = false;
        boolean viewModelShouldShowWarningBorder = false;
        java.lang.String viewModelSampleName = null;
        java.lang.String viewModelDate = null;
        boolean viewModelHasBud = false;
        java.lang.String viewModelComment = null;
        boolean viewModelIsAnyWarning = false;
        pelvitia.o_app_yeast.network.models.handler.ComputeMethod viewModelBatchMethod = null;
        pelvitia.o_app_yeast.network.models.handler.Stain viewModelStain = null;
        int viewModelWarningsFrameColor = 0;
        // !viewModel.shouldDim
        boolean viewModelShouldDimNot = false;
        // viewModel.shouldDim ? View.VISIBLE : View.GONE
        int viewModelShouldDimViewVISIBLEViewGONE = 0;
        // viewModel.shouldShowWarningBorder ? R.drawable.warning_border : R.drawable.white
        android.graphics.drawable.Drawable viewModelWarningsFrameBg = null;
        // viewModel.isAnyWarning ? View.VISIBLE : View.GONE
        int viewModelIsAnyWarningViewVISIBLEViewGONE = 0;
        // Declared at method level rather than inside the 0x408 block because the viability text
        // computed after that block still needs it.
        boolean viewModelBatchMethodIsViabOrManual = false;
        // ComputeMethod.isBrettOrManual(viewModel.batchMethod) ? View.GONE : View.VISIBLE
        int viewModelBatchMethodIsBrettOrManualViewGONEViewVISIBLE = 0;
        // ComputeMethod.isBrettOrManualOrOnlyConc(viewModel.batchMethod) ? View.GONE : View.VISIBLE
        int viewModelCellsVisibility = 0;
        boolean viewModelIsSingleMeasurement = false;
        boolean viewModelIsExtraVisible = false;
        // viewModel.isExtraVisible ? View.GONE : View.VISIBLE
        int viewModelIsExtraVisibleViewGONEViewVISIBLE = 0;
        // A second copy of isExtraVisible that feeds tbtnExtra. It is kept apart because the first
        // copy is overwritten for single measurements further down.
        boolean viewModelIsExtraVisible1 = false;
        int viewModelProgressVisibility = 0;
        // viewModel.isFinishedLoading ? View.VISIBLE : View.GONE
        int viewModelIsFinishedLoadingViewVISIBLEViewGONE = 0;
        // viewModel.isFinishedLoading ? View.GONE : View.VISIBLE
        int viewModelIsFinishedLoadingViewGONEViewVISIBLE = 0;
        pelvitia.o_app_yeast.viewModels.DilutionInPartsViewModel viewModelDilutionInPartsViewModel = null;
        boolean viewModelIsDeadCellsActive = false;
        boolean viewModelIsAliveCellsActive = false;

        // 0x7f9 covers every view-model bit plus 0x400 but leaves out 0x2 and 0x4. Changes that
        // happen only inside the included layouts therefore skip every read in this block.
        if ((dirtyFlags & 0x7f9L) != 0) {

            // 0x408 is the full-refresh group. It runs on the first pass, when the view model is
            // replaced, or when the view model reports BR._all.
            if ((dirtyFlags & 0x408L) != 0) {

                if (viewModel != null) {
                    // Inside this null check, setValue always returns the cached listener. Outside
                    // it the locals stay null, so the views end up with no click handler.
                    if (this.mViewModelChangeExtraVisibilityAndroidViewViewOnClickListener == null) {
                        this.mViewModelChangeExtraVisibilityAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelChangeExtraVisibilityAndroidViewViewOnClickListener = this.mViewModelChangeExtraVisibilityAndroidViewViewOnClickListener.setValue(viewModel);
                    if (this.mViewModelEditBatchAndroidViewViewOnClickListener == null) {
                        this.mViewModelEditBatchAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    viewModelEditBatchAndroidViewViewOnClickListener = this.mViewModelEditBatchAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel.bud
                    viewModelBud = viewModel.getBud();
                    // read viewModel.isCalculable
                    viewModelIsCalculable = viewModel.isCalculable();
                    if (this.mViewModelStartBudPopUpAndroidViewViewOnClickListener == null) {
                        this.mViewModelStartBudPopUpAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    viewModelStartBudPopUpAndroidViewViewOnClickListener = this.mViewModelStartBudPopUpAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel.isViabilityBelow90
                    viewModelIsViabilityBelow90 = viewModel.isViabilityBelow90();
                    // read viewModel.time
                    viewModelTime = viewModel.getTime();
                    // read viewModel.concentration
                    viewModelConcentration = viewModel.getConcentration();
                    // read viewModel.other
                    viewModelOther = viewModel.getOther();
                    // read viewModel.fermentationStartDate
                    viewModelFermentationStartDate = viewModel.getFermentationStartDate();
                    if (this.mViewModelStartCalculatorAndroidViewViewOnClickListener == null) {
                        this.mViewModelStartCalculatorAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    viewModelStartCalculatorAndroidViewViewOnClickListener = this.mViewModelStartCalculatorAndroidViewViewOnClickListener.setValue(viewModel);
                    if (this.mViewModelStartViabBelow90PopUpAndroidViewViewOnClickListener == null) {
                        this.mViewModelStartViabBelow90PopUpAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                    }
                    viewModelStartViabBelow90PopUpAndroidViewViewOnClickListener = this.mViewModelStartViabBelow90PopUpAndroidViewViewOnClickListener.setValue(viewModel);
                    if (this.mViewModelStartViabBelow95PopUpAndroidViewViewOnClickListener == null) {
                        this.mViewModelStartViabBelow95PopUpAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                    }
                    viewModelStartViabBelow95PopUpAndroidViewViewOnClickListener = this.mViewModelStartViabBelow95PopUpAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel.isLowViability
                    viewModelIsLowViability = viewModel.isLowViability();
                    // read viewModel.shouldDim
                    viewModelShouldDim = viewModel.shouldDim();
                    // read viewModel.shouldShowWarningBorder
                    viewModelShouldShowWarningBorder = viewModel.shouldShowWarningBorder();
                    // read viewModel.sampleName
                    viewModelSampleName = viewModel.getSampleName();
                    // read viewModel.date
                    viewModelDate = viewModel.getDate();
                    // read viewModel.hasBud
                    viewModelHasBud = viewModel.hasBud();
                    // read viewModel.comment
                    viewModelComment = viewModel.getComment();
                    // read viewModel.isAnyWarning
                    viewModelIsAnyWarning = viewModel.isAnyWarning();
                    // read viewModel.batchMethod
                    viewModelBatchMethod = viewModel.getBatchMethod();
                    // read viewModel.stain
                    viewModelStain = viewModel.getStain();
                    // read viewModel.warningsFrameColor
                    viewModelWarningsFrameColor = viewModel.getWarningsFrameColor();
                }

                // Branch bits like these are ORed only into the local dirtyFlags copy, to record
                // which side of a condition this pass took; mDirtyFlags never receives them.
                if ((dirtyFlags & 0x408L) != 0) {
                    if(viewModelShouldDim) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x408L) != 0) {
                    if(viewModelShouldShowWarningBorder) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x408L) != 0) {
                    if(viewModelIsAnyWarning) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                // read !viewModel.shouldDim
                viewModelShouldDimNot = !viewModelShouldDim;
                // read viewModel.shouldDim ? View.VISIBLE : View.GONE
                viewModelShouldDimViewVISIBLEViewGONE = ((viewModelShouldDim) ? (View.VISIBLE) : (View.GONE));
                // read AppCompatResources.getDrawable(mboundView0.getContext(), viewModel.shouldShowWarningBorder ? R.drawable.warning_border : R.drawable.white)
                viewModelWarningsFrameBg = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(),
                        viewModelShouldShowWarningBorder ? R.drawable.warning_border : R.drawable.white);
                // read viewModel.isAnyWarning ? View.VISIBLE : View.GONE
                viewModelIsAnyWarningViewVISIBLEViewGONE = ((viewModelIsAnyWarning) ? (View.VISIBLE) : (View.GONE));
                // read ComputeMethod.isBrettOrManual(viewModel.batchMethod)
                boolean viewModelBatchMethodIsBrettOrManual = pelvitia.o_app_yeast.network.models.handler.ComputeMethod.isBrettOrManual(viewModelBatchMethod);
                // read ComputeMethod.isBrettOrManualOrOnlyConc(viewModel.batchMethod)
                boolean viewModelBatchMethodIsBrettOrManualOrOnlyConc = pelvitia.o_app_yeast.network.models.handler.ComputeMethod.isBrettOrManualOrOnlyConc(viewModelBatchMethod);
                // read ComputeMethod.isViabOrManual(viewModel.batchMethod)
                viewModelBatchMethodIsViabOrManual = pelvitia.o_app_yeast.network.models.handler.ComputeMethod.isViabOrManual(viewModelBatchMethod);

                if ((dirtyFlags & 0x408L) != 0) {
                    if(viewModelBatchMethodIsBrettOrManual) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                if ((dirtyFlags & 0x408L) != 0) {
                    if(viewModelBatchMethodIsBrettOrManualOrOnlyConc) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // Bit 0x10000 records a viability-or-manual method. The getViability read after
                // this block runs only when this bit is set, so for other methods the view model's
                // viability is never read.
                if ((dirtyFlags & 0x408L) != 0) {
                    if(viewModelBatchMethodIsViabOrManual) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                // read ComputeMethod.isBrettOrManual(viewModel.batchMethod) ? View.GONE : View.VISIBLE
                viewModelBatchMethodIsBrettOrManualViewGONEViewVISIBLE = ((viewModelBatchMethodIsBrettOrManual) ? (View.GONE) : (View.VISIBLE));
                // read ComputeMethod.isBrettOrManualOrOnlyConc(viewModel.batchMethod) ? View.GONE : View.VISIBLE
                viewModelCellsVisibility = ((viewModelBatchMethodIsBrettOrManualOrOnlyConc) ? (View.GONE) : (View.VISIBLE));
            }
            // 0x428 runs on a full refresh or an extraVisible change through bit 0x20.
            // isSingleMeasurement is read here as well, so the fermentation rule further down has
            // both of its inputs.
            if ((dirtyFlags & 0x428L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSingleMeasurement
                    viewModelIsSingleMeasurement = viewModel.isSingleMeasurement();
                    // read viewModel.isExtraVisible
                    viewModelIsExtraVisible = viewModel.isExtraVisible();
                }
                if ((dirtyFlags & 0x428L) != 0) {
                    if(viewModelIsSingleMeasurement) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x428L) != 0) {
                    if(viewModelIsExtraVisible) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                // read viewModel.isExtraVisible ? View.GONE : View.VISIBLE
                viewModelIsExtraVisibleViewGONEViewVISIBLE = ((viewModelIsExtraVisible) ? (View.GONE) : (View.VISIBLE));
            }
            // 0x418 reads isExtraVisible again, into the copy for tbtnExtra, when bit 0x10 or a
            // full refresh is pending.
            if (((dirtyFlags & 0x418L) != 0) && (viewModel != null)) {
                    // read viewModel.isExtraVisible
                    viewModelIsExtraVisible1 = viewModel.isExtraVisible();
            }
            // The progress visibility is read as a ready View visibility value and is applied
            // without conversion to mboundView17.
            if (((dirtyFlags & 0x608L) != 0) && (viewModel != null)) {
                    // read viewModel.progressVisibility
                    viewModelProgressVisibility = viewModel.getProgressVisibility();
            }
            // horizontalScroll and progressBar take opposite visibilities. isFinishedLoading true
            // gives VISIBLE and GONE, and false gives GONE and VISIBLE, so exactly one of the two
            // is shown.
            if ((dirtyFlags & 0x508L) != 0) {
                boolean viewModelIsFinishedLoading = false;

                if (viewModel != null) {
                    // read viewModel.isFinishedLoading
                    viewModelIsFinishedLoading = viewModel.isFinishedLoading();
                }
                if ((dirtyFlags & 0x508L) != 0) {
                    if(viewModelIsFinishedLoading) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x80000000L;
                    }
                }

                // read viewModel.isFinishedLoading ? View.VISIBLE : View.GONE
                viewModelIsFinishedLoadingViewVISIBLEViewGONE = ((viewModelIsFinishedLoading) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.isFinishedLoading ? View.GONE : View.VISIBLE
                viewModelIsFinishedLoadingViewGONEViewVISIBLE = ((viewModelIsFinishedLoading) ? (View.GONE) : (View.VISIBLE));
            }
            // Re-reads the nested view model on 0x1 or a full refresh and re-points local field 0
            // at it. The replaced nested model stops reaching onFieldChange and the new one
            // starts. A null view model registers null.
            if ((dirtyFlags & 0x409L) != 0) {

                if (viewModel != null) {
                    // read viewModel.dilutionInPartsViewModel
                    viewModelDilutionInPartsViewModel = viewModel.getDilutionInPartsViewModel();
                }
                updateRegistration(0, viewModelDilutionInPartsViewModel);
            }
            // Bit 0x80 from onChangeViewModel, or a full refresh, refreshes only the dead-cells
            // switch value.
            if (((dirtyFlags & 0x488L) != 0) && (viewModel != null)) {
                    // read viewModel.isDeadCellsActive
                    viewModelIsDeadCellsActive = viewModel.getIsDeadCellsActive();
            }
            // Bit 0x40, or a full refresh, refreshes only the alive-cells switch value.
            if (((dirtyFlags & 0x448L) != 0) && (viewModel != null)) {
                    // read viewModel.isAliveCellsActive
                    viewModelIsAliveCellsActive = viewModel.getIsAliveCellsActive();
            }
        }
        // read viewModel.viability
        java.lang.String viewModelViability = ((dirtyFlags & 0x10000L) != 0) && (viewModel != null) ? viewModel.getViability() : null;
        // (viewModel.isSingleMeasurement || viewModel.isExtraVisible) ? View.GONE : View.VISIBLE
        int viewModelFermentationVisibility = 0;
        // A single measurement forces the fermentation date to be hidden. For example, single true
        // with extra false gives GONE, single false with extra false gives VISIBLE, and extra true
        // always gives GONE. The overwrite happens after mboundView5's visibility was computed, so
        // mboundView5 still follows the raw extraVisible value.
        if ((dirtyFlags & 0x428L) != 0) {
            if (viewModelIsSingleMeasurement) {
                viewModelIsExtraVisible = true;
            }
            if ((dirtyFlags & 0x428L) != 0) {
                if(viewModelIsExtraVisible) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            viewModelFermentationVisibility = ((viewModelIsExtraVisible) ? (View.GONE) : (View.VISIBLE));
        }
        // viewability text is shown only for viability or manual methods
        java.lang.String viewModelViabilityText = ((dirtyFlags & 0x408L) != 0) && (viewModelBatchMethodIsViabOrManual) ? viewModelViability : null;

        // CompoundButtonBindingAdapter.setChecked writes only when the state differs. A value that
        // came in through the inverse listener therefore does not trigger another change event.
        if ((dirtyFlags & 0x448L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.aliveCellsActive, viewModelIsAliveCellsActive);
        }
        // Writes every view fed by the full-refresh group, including the four click handlers given
        // to blockResults. All of them are null when the view model is null.
        if ((dirtyFlags & 0x408L) != 0) {
            this.aliveCellsActive.setVisibility(viewModelCellsVisibility);
            // Both included blocks receive the same batch method, so their method-dependent layout
            // agrees with this screen's.
            this.blockDilutionInParts.setMethod(viewModelBatchMethod);
            this.blockResults.setCalcBtnOnClick(viewModelStartCalculatorAndroidViewViewOnClickListener);
            this.blockResults.setBudOnClick(viewModelStartBudPopUpAndroidViewViewOnClickListener);
            this.blockResults.setViabBelow95OnClick(viewModelStartViabBelow95PopUpAndroidViewViewOnClickListener);
            this.blockResults.setViabBelow90OnClick(viewModelStartViabBelow90PopUpAndroidViewViewOnClickListener);
            this.blockResults.setHasBud(viewModelHasBud);
            this.blockResults.setIsCalculable(viewModelIsCalculable);
            this.blockResults.setIsLowViability(viewModelIsLowViability);
            this.blockResults.setIsViabilityBelow90(viewModelIsViabilityBelow90);
            this.blockResults.setMethod(viewModelBatchMethod);
            this.blockResults.setStain(viewModelStain);
            this.blockResults.setTextBud(viewModelBud);
            this.blockResults.setTextConcentration(viewModelConcentration);
            this.blockResults.setTextOther(viewModelOther);
            this.blockResults.setTextViability(viewModelViabilityText);
            // ViewBindingAdapter.setOnClick also sets the clickable flag, so the edit button
            // accepts clicks only while shouldDim is false, the same state in which viewDimCover
            // is hidden.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnEdit, viewModelEditBatchAndroidViewViewOnClickListener, viewModelShouldDimNot);
            this.deadCellsActive.setVisibility(viewModelCellsVisibility);
            this.layoutWarning.setVisibility(viewModelIsAnyWarningViewVISIBLEViewGONE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, viewModelWarningsFrameBg);
            this.mboundView12.setVisibility(viewModelBatchMethodIsBrettOrManualViewGONEViewVISIBLE);
            this.tbtnExtra.setOnClickListener(viewModelChangeExtraVisibilityAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentFixed, viewModelComment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateFixed, viewModelDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFermentationDate, viewModelFermentationStartDate);
            // The sample name text and tbtnExtra share one listener, so tapping either of them
            // calls changeExtraVisibility.
            this.tvSampleNameFixed.setOnClickListener(viewModelChangeExtraVisibilityAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSampleNameFixed, viewModelSampleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeFixed, viewModelTime);
            this.viewDimCover.setVisibility(viewModelShouldDimViewVISIBLEViewGONE);
            // api target 21
            if (getBuildSdkInt() >= 21) {

                this.mboundView0.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelWarningsFrameColor));
            }
        }
        // Runs only when 0x400 is set, so the two inverse listeners and the fixed block settings
        // are installed once and are not repeated when the view model changes.
        if ((dirtyFlags & 0x400L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.aliveCellsActive, null, aliveCellsActiveandroidCheckedAttrChanged);
            // On this screen the dilution block is always read-only with its info shown, and the
            // results block always uses the wide circle spacing.
            this.blockDilutionInParts.setIsEditable(false);
            this.blockDilutionInParts.setIsInfoVisible(true);
            this.blockResults.setBigDistanceBetweenCircles(true);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.deadCellsActive, null, deadCellsActiveandroidCheckedAttrChanged);
        }
        // blockDilutionInParts gets the nested view model whenever 0x1 or a full refresh is
        // pending, including null when the view model is absent.
        if ((dirtyFlags & 0x409L) != 0) {
            this.blockDilutionInParts.setViewModel(viewModelDilutionInPartsViewModel);
        }
        if ((dirtyFlags & 0x488L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.deadCellsActive, viewModelIsDeadCellsActive);
        }
        if ((dirtyFlags & 0x508L) != 0) {
            this.horizontalScroll.setVisibility(viewModelIsFinishedLoadingViewVISIBLEViewGONE);
            this.progressBar.setVisibility(viewModelIsFinishedLoadingViewGONEViewVISIBLE);
        }
        // mboundView17 follows getProgressVisibility, separately from progressBar, whose
        // visibility follows isFinishedLoading.
        if ((dirtyFlags & 0x608L) != 0) {
            this.mboundView17.setVisibility(viewModelProgressVisibility);
        }
        // mboundView5 hides when extra information is shown. The fermentation date and its label
        // share the value computed after the single-measurement override.
        if ((dirtyFlags & 0x428L) != 0) {
            this.mboundView5.setVisibility(viewModelIsExtraVisibleViewGONEViewVISIBLE);
            this.tvFermentationDate.setVisibility(viewModelFermentationVisibility);
            this.tvFermentationDateLabel.setVisibility(viewModelFermentationVisibility);
        }
        // tbtnExtra is shown checked while the extra section is open, using the copy of
        // isExtraVisible that the single-measurement override leaves unchanged.
        if ((dirtyFlags & 0x418L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.tbtnExtra, viewModelIsExtraVisible1);
        }
        // The included bindings run after their variables were set above, so they show the new
        // values in this same pass rather than waiting for a later frame.
        executeBindingsOn(blockDilutionInParts);
        executeBindingsOn(blockResults);
        executeBindingsOn(mboundView10);
    }

    /**
     * Forwards clicks to startViabBelow95PopUp on the view model stored by setValue. For a null
     * model, setValue returns null so no handler gets attached, and onClick itself expects a
     * non-null stored value.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private BatchResultFragmentViewModel value;
        public OnClickListenerImpl5 setValue(BatchResultFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.startViabBelow95PopUp(arg0); 
        }
    }
    /**
     * Forwards clicks to startViabBelow90PopUp on the stored view model. It follows the same
     * setValue rule, returning null for a null model.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private BatchResultFragmentViewModel value;
        public OnClickListenerImpl4 setValue(BatchResultFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.startViabBelow90PopUp(arg0); 
        }
    }
    /**
     * Forwards clicks to startCalculator on the stored view model. blockResults receives it as the
     * calculation button handler.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private BatchResultFragmentViewModel value;
        public OnClickListenerImpl3 setValue(BatchResultFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.startCalculator(arg0); 
        }
    }
    /**
     * Forwards clicks to startBudPopUp on the stored view model. blockResults receives it as the
     * bud handler.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private BatchResultFragmentViewModel value;
        public OnClickListenerImpl2 setValue(BatchResultFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.startBudPopUp(arg0); 
        }
    }
    /**
     * Forwards clicks to editBatch on the stored view model. btnEdit is given this handler only
     * together with the clickable state described above.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private BatchResultFragmentViewModel value;
        public OnClickListenerImpl1 setValue(BatchResultFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.editBatch(arg0); 
        }
    }
    /**
     * Forwards clicks to changeExtraVisibility on the stored view model. The single cached
     * instance serves both tbtnExtra and the sample name text.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private BatchResultFragmentViewModel value;
        public OnClickListenerImpl setValue(BatchResultFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changeExtraVisibility(arg0); 
        }
    }
}
