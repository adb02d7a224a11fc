/*
 * Binds the calculator screen's layout to a CalculatorFragmentViewModel. The constructor maps the
 * inflated view tree into a 52-slot array, hands the typed views to the base binding, and then
 * marks everything dirty. Setting the view model, or a property change it reports, ORs bits into
 * mDirtyFlags and schedules a rebind. executeBindings later takes and clears those bits under the
 * object lock, reads only the view-model values whose bits are set, and pushes them into text,
 * visibility and listener setters. The included results block is a nested binding that receives
 * values from here, shares this binding's lifecycle owner and invalidation, and is executed at the
 * end of every pass.
 */
package pelvitia.o_app_yeast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pelvitia.o_app_yeast.BR;
import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.network.models.handler.ComputeMethod;
import pelvitia.o_app_yeast.network.models.handler.Stain;
import pelvitia.o_app_yeast.utils.BeerMath;
import pelvitia.o_app_yeast.viewModels.CalculatorFragmentViewModel;

/**
 * Dirty bits used by this class: 0x1 means the included block changed, 0x2 means the view model
 * was replaced or all its properties changed, 0x4 is the volume unit text, 0x8 is the gravity unit
 * text, 0x10 is the pitch calculation method, and 0x20 is full invalidation. Bits from 0x40 upward
 * are set only on the local copy inside executeBindings, to record which side of a condition was
 * taken.
 */
public class CalculatorBinderImpl extends CalculatorBinder  {

    /**
     * Describes the one included layout: slot 1, the inner ConstraintLayout, contains
     * layout_results_block, and that layout's binding lands in slot 28 of the array that
     * mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 52 must match the slot count passed to mapBindings in the public constructor; every
        // index used below, from 0 to 51, must stay below it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(52);
        sIncludes.setIncludes(1, 
            new String[] {"layout_results_block"},
            new int[] {28},
            new int[] { pelvitia.o_app_yeast.R.layout.layout_results_block});
        // Views that have an id but no binding tag are found through this map from view id to
        // slot, so slots 29 to 51 are filled by matching ids. Only views in lower slots have their
        // tags cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pelvitia.o_app_yeast.R.id.guidelineLeft, 29);
        sViewsWithIds.put(pelvitia.o_app_yeast.R.id.guidelineRight, 30);
        sViewsWithIds.put(pelvitia.o_app_yeast.R.id.guidelineMiddle, 31);
        sViewsWithIds.put(pelvitia.o_app_yeast.R.id.guidelineMiddleLeft, 32);
        sViewsWithIds.put(pelvitia.o_app_yeast.R.id.guidelineTextEnd, 33);
        sViewsWithIds.put(pelvitia.o_app_yeast.R.id.tvSample, 34);
        sViewsWithIds.put(pelvitia.o_app_yeast.R.id.tvPitchRate, 35);
        sViewsWithIds.put(pelvitia.o_app_yeast.R.id.tvTargetConcentration, 36);
        sViewsWithIds.put(pelvitia.o_app_yeast.R.id.tvYeastVolume, 37);
        sViewsWithIds.put(pelvitia.o_app_yeast.R.id.spacingYeastAttention, 38);
        sViewsWithIds.put(pelvitia.o_app_yeast.R.id.tvYeastVolumeMl, 39);
        sViewsWithIds.put(pelvitia.o_app_yeast.R.id.tvYeastVolumeL, 40);
        sViewsWithIds.put(pelvitia.o_app_yeast.R.id.tvYeastVolumeHl, 41);
        sViewsWithIds.put(pelvitia.o_app_yeast.R.id.tvYeastVolumeGal, 42);
        sViewsWithIds.put(pelvitia.o_app_yeast.R.id.tvYeastVolumeBbl, 43);
        sViewsWithIds.put(pelvitia.o_app_yeast.R.id.tvYeastWeight, 44);
        sViewsWithIds.put(pelvitia.o_app_yeast.R.id.tvYeastWeightG, 45);
        sViewsWithIds.put(pelvitia.o_app_yeast.R.id.tvYeastWeightKg, 46);
        sViewsWithIds.put(pelvitia.o_app_yeast.R.id.tvYeastWeightLb, 47);
        sViewsWithIds.put(pelvitia.o_app_yeast.R.id.tvYeastWeightOz, 48);
        sViewsWithIds.put(pelvitia.o_app_yeast.R.id.tvCalculation, 49);
        sViewsWithIds.put(pelvitia.o_app_yeast.R.id.tvCalculationExample, 50);
        // Slot 51 is the highest index in use and is the first view argument handed to the base
        // constructor.
        sViewsWithIds.put(pelvitia.o_app_yeast.R.id.barrier, 51);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Slot 0, the scrolling root; nothing is bound to it beyond clearing its tag.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Slot 12 is a Group, shown when the view model's yeast/wort relation flag is false and hidden
     * otherwise. Slot 1, mboundView1 above, is shown only once loading has finished.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView12;
    // listeners
    private AfterTextChangedImpl mViewModelAfterTextChangedtfTargetConcentrationAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    /**
     * Each listener field is created on the first bind with a non-null view model and then reused.
     * Later passes only repoint it at the current view model through setValue.
     */
    private OnClickListenerImpl3 mViewModelCalculateAndroidViewViewOnClickListener;
    /**
     * One instance of this listener serves both the gravity field tfP and the pitch rate field.
     */
    private OnTextChangedImpl mViewModelOnTextChangedtfPAndPitchRateAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    private OnTextChangedImpl1 mViewModelOnTextChangedtfWortVolumeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    private OnClickListenerImpl2 mViewModelShowPitchRateInfoAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelShowUnitsDialogAndroidViewViewOnClickListener;
    private OnClickListenerImpl mViewModelShowWarningYeastWortRelationAndroidViewViewOnClickListener;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and returns the 52-slot array, which the private constructor
     * unpacks. A null binding component is accepted.
     */
    public CalculatorBinderImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private CalculatorBinderImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: id 0 for the included block and id 1 for
        // the view model, matching the cases in onFieldChange. Each cast must match the view type
        // actually placed in that slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[51]
            , (pelvitia.o_app_yeast.databinding.LayoutResultsBlockBinding) bindings[28]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ProgressBar) bindings[27]
            , (android.view.View) bindings[38]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            );
        // Links the included block's binding to this one as its container.
        setContainedBinding(this.blockResults);
        // Once the slots are filled, the tags used to find bound views are cleared so they no
        // longer act as binding markers.
        this.btnCalculate.setTag(null);
        this.btnUnits.setTag(null);
        this.ivPitchRateInfo.setTag(null);
        this.ivYeastAttention.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (androidx.constraintlayout.widget.Group) bindings[12];
        this.mboundView12.setTag(null);
        this.progressBar.setTag(null);
        this.tfP.setTag(null);
        this.tfPitchRate.setTag(null);
        this.tfTargetConcentration.setTag(null);
        this.tfWortVolume.setTag(null);
        this.tvCalculationExample2.setTag(null);
        this.tvCalculationExample4.setTag(null);
        this.tvCalculationExampleWortFinal.setTag(null);
        this.tvCalculationExampleWortFixed.setTag(null);
        this.tvP.setTag(null);
        this.tvSampleNameFixed.setTag(null);
        this.tvWortVolume.setTag(null);
        this.tvYeastVolumeResult.setTag(null);
        this.tvYeastVolumeResultBbl.setTag(null);
        this.tvYeastVolumeResultGal.setTag(null);
        this.tvYeastVolumeResultHl.setTag(null);
        this.tvYeastVolumeResultL.setTag(null);
        this.tvYeastWeightResultG.setTag(null);
        this.tvYeastWeightResultKg.setTag(null);
        this.tvYeastWeightResultLb.setTag(null);
        this.tvYeastWeightResultOz.setTag(null);
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Construction ends with everything dirty, so the first executeBindings writes every bound
        // view even before a view model is set.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x20 rather than ORing it in. Every mask tested in executeBindings
     * includes 0x20, so the next pass rebinds all views, and the included block is invalidated as
     * well.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which property callbacks may change while executeBindings
        // takes its snapshot.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        blockResults.invalidateAll();
        // Schedules the rebind instead of running it immediately.
        requestRebind();
    }

    /**
     * Reports pending work if any of this binding's own flags is set or if the included block
     * still has pending bindings. The lock covers only the read of this binding's flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (blockResults.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only the view model variable id is accepted. Any other id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 91: id of the viewModel variable
        if (BR.viewModel == variableId) {
            // A value of the wrong type throws a ClassCastException here; null is passed through
            // to setViewModel.
            setViewModel((pelvitia.o_app_yeast.viewModels.CalculatorFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable pelvitia.o_app_yeast.viewModels.CalculatorFragmentViewModel ViewModel) {
        // Observes the new view model under local field id 1, so its property notifications reach
        // onFieldChange case 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is part of every mask checked in executeBindings, so a new view model
            // refreshes every bound view.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is also passed down so that the included block shares it with this binding.
        super.setLifecycleOwner(lifecycleOwner);
        blockResults.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Entry point for change notifications. Local field id 0 is the included block and 1 is the
     * view model, matching the registration order. A true return requests a rebind; any other id
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBlockResults((pelvitia.o_app_yeast.databinding.LayoutResultsBlockBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((pelvitia.o_app_yeast.viewModels.CalculatorFragmentViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets 0x1; single-property notifications from the block
     * are ignored here. Bit 0x1 is in none of the masks in executeBindings, so it only registers
     * as pending work until the pass runs.
     */
    private boolean onChangeBlockResults(pelvitia.o_app_yeast.databinding.LayoutResultsBlockBinding BlockResults, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each view-model property to its own bit, so executeBindings refreshes only the views
     * that depend on it. For example, a gravityUnitText notification sets 0x8, which passes only
     * the 0x2a test, so tvP is the only view rewritten. Unknown property ids return false and
     * trigger nothing.
     */
    private boolean onChangeViewModel(pelvitia.o_app_yeast.viewModels.CalculatorFragmentViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // A whole-object change sets the same bit as replacing the view model, which
                    // forces a full refresh.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.volumeWortUnitText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.gravityUnitText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.pitchCalculationMethod) {
            // Bit 0x10 drives the formula title and decides which of the two example rows is
            // visible.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change reported while this pass runs then sets
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one view model, even if setViewModel is
        // called meanwhile.
        pelvitia.o_app_yeast.viewModels.CalculatorFragmentViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelCalculateAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelShowPitchRateInfoAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelShowUnitsDialogAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelShowWarningYeastWortRelationAndroidViewViewOnClickListener = null;
        androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged viewModelOnTextChangedTfPAndPitchRate = null;
        androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged viewModelOnTextChangedTfWortVolume = null;
        androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged viewModelAfterTextChangedTfTargetConcentration = null;
        // These defaults stand when the view model is null. View-model strings stay null,
        // listeners stay null so no click or text handlers are set, and both flags read false.
        // That hides the content, shows the progress bar, shows the yeast/wort group and picks the
        // fixed-volume example.
        boolean viewModelFinishedLoading = false;
        boolean viewModelRightYeastWortRelation = false;
        boolean batchMethodViabOrManual = false;
        boolean pitchCalculationMethodWortFinalVolume = false;
        int viewModelRightYeastWortRelationViewGONEViewVISIBLE = 0;
        int viewModelFinishedLoadingViewGONEViewVISIBLE = 0;
        int viewModelFinishedLoadingViewVISIBLEViewGONE = 0;
        int pitchCalculationMethodWortFinalVolumeViewVISIBLEViewGONE = 0;
        int pitchCalculationMethodWortFinalVolumeViewGONEViewVISIBLE = 0;
        java.lang.String viewModelGravityUnitText = null;
        java.lang.String viewModelVolumeWortUnitText = null;
        java.lang.String viewModelYeastVolumePound = null;
        java.lang.String viewModelYeastVolumeLiter = null;
        java.lang.String viewModelYeastVolumeHectoliter = null;
        java.lang.String viewModelYeastVolumeKilogram = null;
        java.lang.String viewModelYeastVolumeOunce = null;
        java.lang.String viewModelYeastVolumeGallon = null;
        java.lang.String viewModelYeastVolumeGram = null;
        java.lang.String viewModelYeastVolumeBarrel = null;
        java.lang.String viewModelYeastVolumeMililiter = null;
        java.lang.String viewModelP = null;
        java.lang.String viewModelSampleName = null;
        java.lang.String viewModelViability = null;
        java.lang.String viewModelOther = null;
        java.lang.String viewModelConcentration = null;
        java.lang.String viewModelPitchRate = null;
        java.lang.String viewModelWortVolumeInLiters = null;
        java.lang.String tvCalculationExampleWortFinalText = null;
        java.lang.String tvCalculationExampleWortFixedText = null;
        java.lang.String tvCalculationExample4Text = null;
        java.lang.String tvCalculationExample2Text = null;
        java.lang.String tvWortVolumeText = null;
        Stain viewModelStain = null;
        ComputeMethod viewModelBatchMethod = null;

        // 0x3e is 0x2|0x4|0x8|0x10|0x20, meaning any bit tied to the view model. Bit 0x1 alone
        // skips all reads and reaches only executeBindingsOn at the end.
        if ((dirtyFlags & 0x3eL) != 0) {

            // 0x22 means the view model was replaced, reported a whole-object change, or
            // everything was invalidated. Only then are the plain getters and listeners read
            // again, because none of them has a bit of its own.
            if ((dirtyFlags & 0x22L) != 0) {

                // With a null view model nothing is read, and the listener caches are left as they
                // are.
                if (viewModel != null) {
                    // read viewModel.yeastVolumeKilogram
                    viewModelYeastVolumeKilogram = viewModel.getYeastVolumeKilogram();
                    // read viewModel.onTextChangedtfPAndPitchRate
                    viewModelOnTextChangedTfPAndPitchRate = (((mViewModelOnTextChangedtfPAndPitchRateAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged    == null) ? (mViewModelOnTextChangedtfPAndPitchRateAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged    = new OnTextChangedImpl()) : mViewModelOnTextChangedtfPAndPitchRateAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged   ).setValue(viewModel));
                    // read viewModel.concentration
                    viewModelConcentration = viewModel.getConcentration();
                    // read viewModel.other
                    viewModelOther = viewModel.getOther();
                    // read viewModel.rightYeastWortRelation
                    viewModelRightYeastWortRelation = viewModel.isRightYeastWortRelation();
                    // read viewModel.finishedLoading
                    viewModelFinishedLoading = viewModel.isFinishedLoading();
                    // read viewModel.showWarningYeastWortRelation(view)
                    viewModelShowWarningYeastWortRelationAndroidViewViewOnClickListener = (((mViewModelShowWarningYeastWortRelationAndroidViewViewOnClickListener    == null) ? (mViewModelShowWarningYeastWortRelationAndroidViewViewOnClickListener    = new OnClickListenerImpl()) : mViewModelShowWarningYeastWortRelationAndroidViewViewOnClickListener   ).setValue(viewModel));
                    // read viewModel.batchMethod
                    viewModelBatchMethod = viewModel.getBatchMethod();
                    // read viewModel.showUnitsDialog(view)
                    viewModelShowUnitsDialogAndroidViewViewOnClickListener = (((mViewModelShowUnitsDialogAndroidViewViewOnClickListener    == null) ? (mViewModelShowUnitsDialogAndroidViewViewOnClickListener    = new OnClickListenerImpl1()) : mViewModelShowUnitsDialogAndroidViewViewOnClickListener   ).setValue(viewModel));
                    // read viewModel.pitchRate
                    viewModelPitchRate = viewModel.getPitchRate();
                    // read viewModel.yeastVolumeGram
                    viewModelYeastVolumeGram = viewModel.getYeastVolumeGram();
                    // read viewModel.yeastVolumeGallon
                    viewModelYeastVolumeGallon = viewModel.getYeastVolumeGallon();
                    // read viewModel.yeastVolumeOunce
                    viewModelYeastVolumeOunce = viewModel.getYeastVolumeOunce();
                    // read viewModel.p
                    viewModelP = viewModel.getP();
                    // read viewModel.showPitchRateInfo(view)
                    viewModelShowPitchRateInfoAndroidViewViewOnClickListener = (((mViewModelShowPitchRateInfoAndroidViewViewOnClickListener    == null) ? (mViewModelShowPitchRateInfoAndroidViewViewOnClickListener    = new OnClickListenerImpl2()) : mViewModelShowPitchRateInfoAndroidViewViewOnClickListener   ).setValue(viewModel));
                    // read viewModel.onTextChangedtfWortVolume
                    viewModelOnTextChangedTfWortVolume = (((mViewModelOnTextChangedtfWortVolumeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged    == null) ? (mViewModelOnTextChangedtfWortVolumeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged    = new OnTextChangedImpl1()) : mViewModelOnTextChangedtfWortVolumeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged   ).setValue(viewModel));
                    // read viewModel.viability
                    viewModelViability = viewModel.getViability();
                    // read viewModel.afterTextChangedtfTargetConcentration
                    viewModelAfterTextChangedTfTargetConcentration = (((mViewModelAfterTextChangedtfTargetConcentrationAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged    == null) ? (mViewModelAfterTextChangedtfTargetConcentrationAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged    = new AfterTextChangedImpl()) : mViewModelAfterTextChangedtfTargetConcentrationAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged   ).setValue(viewModel));
                    // read viewModel.yeastVolumeMililiter
                    viewModelYeastVolumeMililiter = viewModel.getYeastVolumeMililiter();
                    // read viewModel.sampleName
                    viewModelSampleName = viewModel.getSampleName();
                    // read viewModel.wortVolumeInLiters
                    viewModelWortVolumeInLiters = viewModel.getWortVolumeInLiters();
                    // read viewModel.yeastVolumeBarrel
                    viewModelYeastVolumeBarrel = viewModel.getYeastVolumeBarrel();
                    // read viewModel.yeastVolumeLiter
                    viewModelYeastVolumeLiter = viewModel.getYeastVolumeLiter();
                    // read viewModel.calculate(view)
                    viewModelCalculateAndroidViewViewOnClickListener = (((mViewModelCalculateAndroidViewViewOnClickListener    == null) ? (mViewModelCalculateAndroidViewViewOnClickListener    = new OnClickListenerImpl3()) : mViewModelCalculateAndroidViewViewOnClickListener   ).setValue(viewModel));
                    // read viewModel.stain
                    viewModelStain = viewModel.getStain();
                    // read viewModel.yeastVolumeHectoliter
                    viewModelYeastVolumeHectoliter = viewModel.getYeastVolumeHectoliter();
                    // read viewModel.yeastVolumePound
                    viewModelYeastVolumePound = viewModel.getYeastVolumePound();
                }

                    // These branch bits go only into the local copy and record which side each
                    // condition took.
                    if (viewModelRightYeastWortRelation) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                    if (viewModelFinishedLoading) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                // read (viewModel.rightYeastWortRelation) ? View.GONE : View.VISIBLE
                viewModelRightYeastWortRelationViewGONEViewVISIBLE = ((viewModelRightYeastWortRelation) ? (8) : (0));
                // read (viewModel.finishedLoading) ? View.GONE : View.VISIBLE
                viewModelFinishedLoadingViewGONEViewVISIBLE = ((viewModelFinishedLoading) ? (8) : (0));
                // read (viewModel.finishedLoading) ? View.VISIBLE : View.GONE
                viewModelFinishedLoadingViewVISIBLEViewGONE = ((viewModelFinishedLoading) ? (0) : (8));
                // read ComputeMethod.isViabOrManual(viewModel.batchMethod)
                batchMethodViabOrManual = ComputeMethod.isViabOrManual(viewModelBatchMethod);
                // read tvCalculationExampleWortFinal.getResources().getString(R.string.formula_calculated_numbers_wort_final, viewModel.wortVolumeInLiters, viewModel.p, viewModel.pitchRate, viewModel.concentration, viewModel.viability)
                tvCalculationExampleWortFinalText = tvCalculationExampleWortFinal.getResources().getString(R.string.formula_calculated_numbers_wort_final, viewModelWortVolumeInLiters, viewModelP, viewModelPitchRate, viewModelConcentration, viewModelViability);
                // read tvCalculationExampleWortFixed.getResources().getString(R.string.formula_calculated_numbers, viewModel.wortVolumeInLiters, viewModel.p, viewModel.pitchRate, viewModel.concentration, viewModel.p, viewModel.pitchRate, viewModel.viability)
                tvCalculationExampleWortFixedText = tvCalculationExampleWortFixed.getResources().getString(R.string.formula_calculated_numbers, viewModelWortVolumeInLiters, viewModelP, viewModelPitchRate, viewModelConcentration, viewModelP, viewModelPitchRate, viewModelViability);
                // read tvCalculationExample4.getResources().getString(R.string.formula_calculated_numbers_2, viewModel.yeastVolumeLiter)
                tvCalculationExample4Text = tvCalculationExample4.getResources().getString(R.string.formula_calculated_numbers_2, viewModelYeastVolumeLiter);

                    // isViabOrManual decides whether the viability text reaches the results block;
                    // when it returns false, the block gets null instead.
                    if (batchMethodViabOrManual) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
            }
            // 0x32 combines the pitchCalculationMethod bit with the view-model and
            // full-invalidation bits. A method change alone therefore updates only the formula
            // title and the visibility of the two example rows.
            if ((dirtyFlags & 0x32L) != 0) {

                // read viewModel.pitchCalculationMethod == WORT_FINAL_VOLUME
                pitchCalculationMethodWortFinalVolume = ((viewModel != null) ? (viewModel.getPitchCalculationMethod()) : (null)) == (BeerMath.CalculationMethod.WORT_FINAL_VOLUME);

                    // With a null view model, null is compared with WORT_FINAL_VOLUME, which gives
                    // false, so the fixed-volume layout is chosen.
                    if (pitchCalculationMethodWortFinalVolume) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                // read pitchCalculationMethod == WORT_FINAL_VOLUME ? View.VISIBLE : View.GONE
                pitchCalculationMethodWortFinalVolumeViewVISIBLEViewGONE = ((pitchCalculationMethodWortFinalVolume) ? (0) : (8));
                // read tvCalculationExample2.getResources().getString(pitchCalculationMethod == WORT_FINAL_VOLUME ? R.string.formula_calculated_wort_final : R.string.formula_calculated_wort_fixed)
                tvCalculationExample2Text = tvCalculationExample2.getResources().getString(((pitchCalculationMethodWortFinalVolume) ? (R.string.formula_calculated_wort_final) : (R.string.formula_calculated_wort_fixed)));
                // read pitchCalculationMethod == WORT_FINAL_VOLUME ? View.GONE : View.VISIBLE
                pitchCalculationMethodWortFinalVolumeViewGONEViewVISIBLE = ((pitchCalculationMethodWortFinalVolume) ? (8) : (0));
            }
            // 0x2a is 0x2|0x8|0x20, so the gravity unit text is read again on its own notification
            // or on a full refresh.
            if ((dirtyFlags & 0x2aL) != 0 && viewModel != null) {
                // read viewModel.getGravityUnitText()
                viewModelGravityUnitText = viewModel.getGravityUnitText();
            }
            // 0x26 is 0x2|0x4|0x20. The label format call runs even when the view model is null,
            // and in that case it receives a null argument.
            if ((dirtyFlags & 0x26L) != 0) {

                if (viewModel != null) {
                    // read viewModel.volumeWortUnitText
                    viewModelVolumeWortUnitText = viewModel.getVolumeWortUnitText();
                }
                // read tvWortVolume.getResources().getString(R.string.wortVolume_format, viewModel.volumeWortUnitText)
                tvWortVolumeText = tvWortVolume.getResources().getString(R.string.wortVolume_format, viewModelVolumeWortUnitText);
            }
        }
        // batch binding
        if ((dirtyFlags & 0x22L) != 0) {

            // Every write in this block uses values computed only under the same 0x22 mask, so
            // these writes must stay under this condition. Outside it, they would write the null
            // or zero defaults.
            this.blockResults.setMethod(viewModelBatchMethod);
            this.blockResults.setStain(viewModelStain);
            this.blockResults.setTextConcentration(viewModelConcentration);
            this.blockResults.setTextOther(viewModelOther);
            // Viability text is shown only for compute methods that isViabOrManual accepts.
            this.blockResults.setTextViability((batchMethodViabOrManual) ? (viewModelViability) : (null));
            // Each listener is the cached instance repointed at the current view model, or null
            // when there is no view model.
            this.btnCalculate.setOnClickListener(viewModelCalculateAndroidViewViewOnClickListener);
            this.btnUnits.setOnClickListener(viewModelShowUnitsDialogAndroidViewViewOnClickListener);
            this.ivPitchRateInfo.setOnClickListener(viewModelShowPitchRateInfoAndroidViewViewOnClickListener);
            this.ivYeastAttention.setOnClickListener(viewModelShowWarningYeastWortRelationAndroidViewViewOnClickListener);
            // The content and the progress bar are switched in opposite directions off the same
            // finishedLoading flag: once loading is done, the content shows (0) and the bar hides
            // (8).
            this.mboundView1.setVisibility(viewModelFinishedLoadingViewVISIBLEViewGONE);
            // The group is hidden (8) when the yeast/wort relation is right and shown (0)
            // otherwise.
            this.mboundView12.setVisibility(viewModelRightYeastWortRelationViewGONEViewVISIBLE);
            this.progressBar.setVisibility(viewModelFinishedLoadingViewGONEViewVISIBLE);
            // setTextWatcher swaps out any watcher it attached to this field earlier, so repeated
            // passes do not stack handlers.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tfP, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnTextChangedTfPAndPitchRate, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            // Same handler as tfP, so both fields report through onTextChangedtfPAndPitchRate.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tfPitchRate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnTextChangedTfPAndPitchRate, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            // This field reports after an edit has been applied rather than during it, and hands
            // over the Editable.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tfTargetConcentration, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, viewModelAfterTextChangedTfTargetConcentration, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tfWortVolume, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnTextChangedTfWortVolume, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            // Both example texts are written on every pass; only their visibility, set in the 0x32
            // block, decides which one the user sees.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCalculationExample4, tvCalculationExample4Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCalculationExampleWortFinal, tvCalculationExampleWortFinalText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCalculationExampleWortFixed, tvCalculationExampleWortFixedText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSampleNameFixed, viewModelSampleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYeastVolumeResult, viewModelYeastVolumeMililiter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYeastVolumeResultBbl, viewModelYeastVolumeBarrel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYeastVolumeResultGal, viewModelYeastVolumeGallon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYeastVolumeResultHl, viewModelYeastVolumeHectoliter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYeastVolumeResultL, viewModelYeastVolumeLiter);
            // The gram, kilogram, pound and ounce getters feed the G, Kg, Lb and Oz weight views
            // respectively.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYeastWeightResultG, viewModelYeastVolumeGram);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYeastWeightResultKg, viewModelYeastVolumeKilogram);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYeastWeightResultLb, viewModelYeastVolumePound);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYeastWeightResultOz, viewModelYeastVolumeOunce);
        }
        // Example: a pitchCalculationMethod notification sets only 0x10. 0x10 & 0x32 is non-zero,
        // while 0x10 & 0x22, 0x10 & 0x2a and 0x10 & 0x26 are all zero, so only these three writes
        // run.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCalculationExample2, tvCalculationExample2Text);
            this.tvCalculationExampleWortFinal.setVisibility(pitchCalculationMethodWortFinalVolumeViewVISIBLEViewGONE);
            this.tvCalculationExampleWortFixed.setVisibility(pitchCalculationMethodWortFinalVolumeViewGONEViewVISIBLE);
        }
        // tvP receives the gravity unit text read under the same 0x2a mask.
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvP, viewModelGravityUnitText);
        }
        // tvWortVolume receives the formatted label built under the same 0x26 mask.
        if ((dirtyFlags & 0x26L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWortVolume, tvWortVolumeText);
        }
        // Runs the included block's pending bindings at the end of every pass, including values
        // that were set on it just above.
        executeBindingsOn(blockResults);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private CalculatorFragmentViewModel value;
        /**
         * Returns null for a null view model, so the caller attaches no listener. Otherwise it
         * returns this same instance, now pointing at the new view model.
         */
        public OnClickListenerImpl3 setValue(CalculatorFragmentViewModel viewModel) {
            this.value = viewModel;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null whenever this listener is attached, because executeBindings only
            // calls setValue with a non-null view model.
            this.value.calculate(view); 
        }
    }
    /**
     * Forwards the target concentration field's Editable to the view model once the text has
     * changed.
     */
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private CalculatorFragmentViewModel value;
        public  AfterTextChangedImpl setValue(CalculatorFragmentViewModel viewModel) {
            this.value = viewModel;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable editable) {
            this.value.afterTextChangedtfTargetConcentration(editable); 
        }
    }
    /**
     * Forwards wort volume edits with the standard start, before and count arguments.
     */
    public static class OnTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private CalculatorFragmentViewModel value;
        public  OnTextChangedImpl1 setValue(CalculatorFragmentViewModel viewModel) {
            this.value = viewModel;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence text, int start, int before, int count) {
            this.value.onTextChangedtfWortVolume(text, start, before, count); 
        }
    }
    /**
     * Attached to the pitch rate info icon; forwards the clicked view to showPitchRateInfo.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private CalculatorFragmentViewModel value;
        public OnClickListenerImpl2 setValue(CalculatorFragmentViewModel viewModel) {
            this.value = viewModel;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.showPitchRateInfo(view); 
        }
    }
    /**
     * Attached to the units button; forwards the clicked view to showUnitsDialog.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private CalculatorFragmentViewModel value;
        public OnClickListenerImpl1 setValue(CalculatorFragmentViewModel viewModel) {
            this.value = viewModel;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.showUnitsDialog(view); 
        }
    }
    /**
     * Attached to the yeast attention icon; forwards the clicked view to
     * showWarningYeastWortRelation.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private CalculatorFragmentViewModel value;
        public OnClickListenerImpl setValue(CalculatorFragmentViewModel viewModel) {
            this.value = viewModel;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.showWarningYeastWortRelation(view); 
        }
    }
    /**
     * Shared by tfP and tfPitchRate. The callback receives only the text and the edit positions,
     * with nothing to say which of the two fields changed.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private CalculatorFragmentViewModel value;
        public  OnTextChangedImpl setValue(CalculatorFragmentViewModel viewModel) {
            this.value = viewModel;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence text, int start, int before, int count) {
            this.value.onTextChangedtfPAndPitchRate(text, start, before, count); 
        }
    }
}
