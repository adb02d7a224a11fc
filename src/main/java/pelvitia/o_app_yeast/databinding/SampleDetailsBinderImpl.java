/*
 * Binds a sample-details screen to a BatchDetailsFragmentViewModel and to an included
 * dilution-in-parts binding, with the comment and sample-name fields bound in both directions.
 * Changes are tracked as bits in mDirtyFlags. setViewModel, invalidateAll and the observable
 * callbacks routed through onFieldChange set those bits, and executeBindings consumes them, so it
 * re-reads only the getters and updates only the views whose bits are set. The viewModel is
 * observed as local field 2 and its DilutionInPartsViewModel as local field 0, which is
 * re-registered on each pass that reads it. Text typed into the two EditTexts flows back through
 * inverse listeners into the viewModel's setters, and clicks reach the viewModel through small
 * listener objects that are reused and retargeted on each pass.
 */
package pelvitia.o_app_yeast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pelvitia.o_app_yeast.BR;
import pelvitia.o_app_yeast.R;

/**
 * Keeps the root views and listener objects that the parent binding does not hold, and implements
 * the dirty-bit cycle for this layout.
 */
public class SampleDetailsBinderImpl extends SampleDetailsBinder  {

    /**
     * Describes the one included layout: the view in slot 1 of the bindings array (the
     * ConstraintLayout root) contains the layout_dilution_in_parts include, whose binding is
     * stored at slot 19.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 32 is the total number of binding slots, the same size passed to mapBindings in the
        // public constructor and one more than the highest index 31 used below.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(1, 
            new String[] {"layout_dilution_in_parts"},
            new int[] {19},
            new int[] {R.layout.layout_dilution_in_parts});
        // Maps the ids of views that have no bound expression to slots 20 to 31, so mapBindings
        // can place them in the array by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineLeft, 20);
        sViewsWithIds.put(R.id.guidelineRight, 21);
        sViewsWithIds.put(R.id.tvSample, 22);
        sViewsWithIds.put(R.id.square, 23);
        sViewsWithIds.put(R.id.tvTagSeparator, 24);
        sViewsWithIds.put(R.id.etLabel, 25);
        sViewsWithIds.put(R.id.barrierMeasurementTakenDate, 26);
        sViewsWithIds.put(R.id.barrierFermentationDate, 27);
        sViewsWithIds.put(R.id.tvComment, 28);
        sViewsWithIds.put(R.id.viewline, 29);
        sViewsWithIds.put(R.id.horizontal_scroll, 30);
        sViewsWithIds.put(R.id.linear, 31);
    }
    // views
    private final android.widget.ScrollView scrollRoot;
    /**
     * Held here because the parent constructor does not take it; it is cast from slot 1 and holds
     * the include described in sIncludes.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    /**
     * Its visibility follows isFinishedLoading: shown while loading, gone once loading is done.
     */
    private final android.widget.ProgressBar progressBar;
    // listeners
    private pelvitia.o_app_yeast.databinding.SampleDetailsBinderImpl.OnClickListenerImpl addTagClickListener;
    /**
     * Each listener field is created lazily in executeBindings the first time a non-null viewModel
     * is seen, and later passes reuse it and point it at the current viewModel.
     */
    private pelvitia.o_app_yeast.databinding.SampleDetailsBinderImpl.OnClickListenerImpl2 measurementDateClickListener;
    private pelvitia.o_app_yeast.databinding.SampleDetailsBinderImpl.OnClickListenerImpl4 measurementTimeClickListener;
    private pelvitia.o_app_yeast.databinding.SampleDetailsBinderImpl.OnClickListenerImpl1 finalizeBatchClickListener;
    private pelvitia.o_app_yeast.databinding.SampleDetailsBinderImpl.OnClickListenerImpl3 dropDownClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etCommentTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in etComment and copies the text into the viewModel, so the
        // view stays the source of truth for what the user typed.
        @Override
        public void onChange() {
            // Inverse of viewModel.getCommentText()
            //         is viewModel.setCommentText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etComment);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            pelvitia.o_app_yeast.viewModels.BatchDetailsFragmentViewModel viewModel = mViewModel;

            // With no viewModel set yet, the edit changes only the view and is not stored
            // anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setCommentText(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same reverse path for etSampleName, feeding setSampleNameText; it is attached together with
     * the comment watcher on a full refresh.
     */
    private androidx.databinding.InverseBindingListener etSampleNameTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getSampleNameText()
            //         is viewModel.setSampleNameText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSampleName);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            pelvitia.o_app_yeast.viewModels.BatchDetailsFragmentViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setSampleNameText(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * mapBindings walks the inflated tree once and returns the 32-slot array, which the private
     * constructor unpacks into typed fields.
     */
    public SampleDetailsBinderImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private SampleDetailsBinderImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding tracks, matching the local field
        // ids 0 to 2 dispatched in onFieldChange; each cast must match the view type found at that
        // slot index, or construction throws ClassCastException.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.AutoCompleteTextView) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[27]
            , (androidx.constraintlayout.widget.Barrier) bindings[26]
            , (pelvitia.o_app_yeast.databinding.LayoutDilutionInPartsBinding) bindings[19]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (android.widget.HorizontalScrollView) bindings[30]
            , (android.widget.LinearLayout) bindings[31]
            , (android.view.View) bindings[23]
            , (com.cunoraz.tagview.TagView) bindings[4]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[29]
            );
        // Bound views are located through their tags while the array is built, so once they sit in
        // fields their tags are cleared.
        this.addTagLayout.setTag(null);
        this.autoCompleteTextView.setTag(null);
        // Registers the included dilution binding as a child of this one; its pending bindings are
        // flushed by executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.blockDilutionInParts);
        this.btnAddTag.setTag(null);
        this.btnNext.setTag(null);
        this.buttonMeasurementTakenDate.setTag(null);
        this.buttonMeasurementTakenTime.setTag(null);
        this.etComment.setTag(null);
        this.etSampleName.setTag(null);
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintRoot.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[18];
        this.progressBar.setTag(null);
        this.tagGroup.setTag(null);
        this.tvDate.setTag(null);
        this.tvDateFixed.setTag(null);
        this.tvFermentationDate.setTag(null);
        this.tvFermentationDateLabel.setTag(null);
        this.tvTag.setTag(null);
        this.tvTime.setTag(null);
        this.tvTimeFixed.setTag(null);
        // Stores this binding on the root view, then invalidateAll schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x100 is the full-refresh bit that every mask in
        // executeBindings includes, so this single bit stands for all of them and replaces the
        // all-ones initial value on construction.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // The child is invalidated too, so a full refresh also reaches the included layout.
        blockDilutionInParts.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if any bit is set here or if the included binding still has its own
        // pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (blockDilutionInParts.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.viewModel is accepted; any other id leaves the binding unchanged and returns
        // false, telling the caller the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((pelvitia.o_app_yeast.viewModels.BatchDetailsFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(pelvitia.o_app_yeast.viewModels.BatchDetailsFragmentViewModel ViewModel) {
        // Observing the new viewModel under local field 2 routes its property callbacks to
        // onChangeViewModel and replaces whatever object held that slot before.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks every viewModel-derived value stale, because every mask in
            // executeBindings except the bare 0x100 check includes it.
            mDirtyFlags |= 0x4L;
        }
        // Lets observers of this binding see the variable change; requestRebind schedules
        // executeBindings instead of running it immediately.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the included binding so both layouts use one lifecycle.
        this.blockDilutionInParts.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration slots: 0 for the DilutionInPartsViewModel,
        // 1 for the included binding, 2 for the main viewModel; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDilutionInPartsViewModel((pelvitia.o_app_yeast.viewModels.DilutionInPartsViewModel) object, fieldId);
            case 1 :
                return onChangeBlockDilutionInParts((pelvitia.o_app_yeast.databinding.LayoutDilutionInPartsBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((pelvitia.o_app_yeast.viewModels.BatchDetailsFragmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDilutionInPartsViewModel(pelvitia.o_app_yeast.viewModels.DilutionInPartsViewModel ViewModelDilutionInPartsViewModel, int fieldId) {
        // Only a whole-object change counts here; a specific property id from the dilution
        // viewModel returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlockDilutionInParts(pelvitia.o_app_yeast.databinding.LayoutDilutionInPartsBinding BlockDilutionInParts, int fieldId) {
        // A whole-object change from the included binding sets 0x2, the one bit left out of the
        // 0x1fd read mask in executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each recognised property maps to one bit: sampleNameText 0x8, showTagLayout 0x10, date 0x20,
     * time 0x40, commentText 0x80. Unlisted properties return false and set nothing.
     */
    private boolean onChangeViewModel(pelvitia.o_app_yeast.viewModels.BatchDetailsFragmentViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.sampleNameText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.showTagLayout) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.date) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.time) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.dilutionInPartsViewModel) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.commentText) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means any change reported during this pass sets
        // fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once so the whole pass works on one instance; with a null viewModel
        // every value below keeps its default (null, 0, false).
        pelvitia.o_app_yeast.viewModels.BatchDetailsFragmentViewModel viewModel = mViewModel;
        pelvitia.o_app_yeast.databinding.SampleDetailsBinderImpl.OnClickListenerImpl viewModelAddTagAndroidViewViewOnClickListener = null;
        pelvitia.o_app_yeast.databinding.SampleDetailsBinderImpl.OnClickListenerImpl1 viewModelClickedFinalizeBatchAndroidViewViewOnClickListener = null;
        pelvitia.o_app_yeast.databinding.SampleDetailsBinderImpl.OnClickListenerImpl2 viewModelChangeMeasurementTakenDateAndroidViewViewOnClickListener = null;
        pelvitia.o_app_yeast.databinding.SampleDetailsBinderImpl.OnClickListenerImpl3 viewModelDropDownListAndroidViewViewOnClickListener = null;
        pelvitia.o_app_yeast.databinding.SampleDetailsBinderImpl.OnClickListenerImpl4 viewModelChangeMeasurementTakenTimeAndroidViewViewOnClickListener = null;
        pelvitia.o_app_yeast.network.models.handler.ComputeMethod viewModelBatchMethod = null;
        pelvitia.o_app_yeast.viewModels.DilutionInPartsViewModel viewModelDilutionInPartsViewModel = null;
        java.lang.String viewModelDate = null;
        java.lang.String viewModelTimeText = null;
        java.lang.String viewModelCommentText = null;
        java.lang.String viewModelSampleNameText = null;
        java.lang.String viewModelFermentationStartDateText = null;
        java.lang.String tvDateText = null;
        int viewModelCanChangeMeasurementTakenDateViewVISIBLEViewGONE = 0;
        int viewModelCanChangeMeasurementTakenDateViewGONEViewVISIBLE = 0;
        int viewModelIsFinishedLoadingViewGONEViewVISIBLE = 0;
        int viewModelShouldShowFermentationStartDateViewVISIBLEViewGONE = 0;
        int viewModelShouldShowTagInputViewVISIBLEViewGONE = 0;
        int viewModelShowTagLayoutViewVISIBLEViewGONE = 0;

        // Bits: 0x1 dilution viewModel, 0x2 included binding, 0x4 viewModel, 0x8 sample name, 0x10
        // showTagLayout, 0x20 date, 0x40 time, 0x80 comment, 0x100 full refresh. 0x1fd covers
        // every bit except 0x2, so a change reported only by the included binding skips all reads
        // and goes straight to executeBindingsOn.
        if ((dirtyFlags & 0x1fdL) != 0) {
            // the add-tag layout stays hidden unless both tag flags are set
            viewModelShowTagLayoutViewVISIBLEViewGONE = android.view.View.GONE;

            // The values in this block come from viewModel methods with no property bit of their
            // own: loading state, batch method, fermentation date and the click targets. They
            // refresh only when the viewModel is replaced or on a full refresh.
            if ((dirtyFlags & 0x104L) != 0) {
                long viewModelFermentationStartDate = 0L;
                boolean viewModelCanChangeMeasurementTakenDate = false;
                boolean viewModelIsFinishedLoading = false;
                boolean viewModelShouldShowFermentationStartDate = false;
                // With a null viewModel the listener variables stay null, and applying them below
                // removes click handling from those views.
                if (viewModel != null) {
                    // read viewModel.addTag(android.view.View)
                    if (this.addTagClickListener == null) {
                        this.addTagClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns null for a null viewModel; otherwise it returns the same
                    // reused instance, now pointing at this viewModel.
                    viewModelAddTagAndroidViewViewOnClickListener = this.addTagClickListener.setValue(viewModel);
                    // read viewModel.getFermentationStartDate()
                    viewModelFermentationStartDate = viewModel.getFermentationStartDate();
                    // read viewModel.canChangeMeasurementTakenDate()
                    viewModelCanChangeMeasurementTakenDate = viewModel.canChangeMeasurementTakenDate();
                    // read viewModel.isFinishedLoading()
                    viewModelIsFinishedLoading = viewModel.isFinishedLoading();
                    // read viewModel.clickedFinalizeBatch(android.view.View)
                    if (this.finalizeBatchClickListener == null) {
                        this.finalizeBatchClickListener = new OnClickListenerImpl1();
                    }
                    viewModelClickedFinalizeBatchAndroidViewViewOnClickListener = this.finalizeBatchClickListener.setValue(viewModel);
                    // read viewModel.changeMeasurementTakenDate(android.view.View)
                    if (this.measurementDateClickListener == null) {
                        this.measurementDateClickListener = new OnClickListenerImpl2();
                    }
                    viewModelChangeMeasurementTakenDateAndroidViewViewOnClickListener = this.measurementDateClickListener.setValue(viewModel);
                    // read viewModel.getBatchMethod()
                    viewModelBatchMethod = viewModel.getBatchMethod();
                    // read viewModel.shouldShowFermentationStartDate()
                    viewModelShouldShowFermentationStartDate = viewModel.shouldShowFermentationStartDate();
                    // read viewModel.dropDownList(android.view.View)
                    if (this.dropDownClickListener == null) {
                        this.dropDownClickListener = new OnClickListenerImpl3();
                    }
                    viewModelDropDownListAndroidViewViewOnClickListener = this.dropDownClickListener.setValue(viewModel);
                    // read viewModel.changeMeasurementTakenTime(android.view.View)
                    if (this.measurementTimeClickListener == null) {
                        this.measurementTimeClickListener = new OnClickListenerImpl4();
                    }
                    viewModelChangeMeasurementTakenTimeAndroidViewViewOnClickListener = this.measurementTimeClickListener.setValue(viewModel);
                }
                if(viewModelCanChangeMeasurementTakenDate) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                }
                if(viewModelIsFinishedLoading) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
                if(viewModelShouldShowFermentationStartDate) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                // Formatted whatever shouldShowFermentationStartDate says; that flag only controls
                // the visibility of the date and its label.
                viewModelFermentationStartDateText = pelvitia.o_app_yeast.utils.DateTimeUtils.printLocalDateTime(viewModelFermentationStartDate);
                // read viewModel.canChangeMeasurementTakenDate() ? R.string.tvMeasurementDate : R.string.tvDate
                tvDateText = tvDate.getResources().getString((viewModelCanChangeMeasurementTakenDate) ? (R.string.tvMeasurementDate) : (R.string.tvDate));
                // This value and the next are opposites: when canChangeMeasurementTakenDate is
                // true, the date and time buttons show and tvDateFixed, tvTime and tvTimeFixed are
                // hidden; when false, the reverse.
                viewModelCanChangeMeasurementTakenDateViewVISIBLEViewGONE = ((viewModelCanChangeMeasurementTakenDate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                viewModelCanChangeMeasurementTakenDateViewGONEViewVISIBLE = ((viewModelCanChangeMeasurementTakenDate) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // The progress bar stays visible until isFinishedLoading returns true.
                viewModelIsFinishedLoadingViewGONEViewVISIBLE = ((viewModelIsFinishedLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                viewModelShouldShowFermentationStartDateViewVISIBLEViewGONE = ((viewModelShouldShowFermentationStartDate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // getTime is read when the time bit, the viewModel bit or a full refresh is set;
            // otherwise the text stays null and is not applied either.
            if ((dirtyFlags & 0x144L) != 0 && viewModel != null) {
                // read viewModel.getTime()
                viewModelTimeText = viewModel.getTime();
            }
            // Tag visibility is recomputed when showTagLayout changes, as well as on viewModel
            // replacement or a full refresh; shouldShowTagInput has no bit of its own, so it is
            // re-read here each time.
            if ((dirtyFlags & 0x114L) != 0) {
                boolean viewModelShouldShowTagInput = false;
                boolean viewModelShowTagLayout = false;
                if (viewModel != null) {
                    // read viewModel.shouldShowTagInput()
                    viewModelShouldShowTagInput = viewModel.shouldShowTagInput();
                    // read viewModel.getShowTagLayout()
                    viewModelShowTagLayout = viewModel.getShowTagLayout();
                }
                if((dirtyFlags & 0x104L) != 0) {
                    if(viewModelShouldShowTagInput) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // tagGroup and tvTag become GONE only when this pass covers 0x104 and
                // shouldShowTagInput is false; their value is applied only under 0x104 below, so a
                // pass driven by showTagLayout alone leaves them untouched.
                if ((dirtyFlags & 0x104L) != 0 && !viewModelShouldShowTagInput) {
                    viewModelShouldShowTagInputViewVISIBLEViewGONE = android.view.View.GONE;
                }
                else {
                    viewModelShouldShowTagInputViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
                // read viewModel.getShowTagLayout() & viewModel.shouldShowTagInput()
                boolean viewModelShowTagLayoutAndShouldShowTagInput = ((viewModelShowTagLayout) & (viewModelShouldShowTagInput));
                if((dirtyFlags & 0x114L) != 0) {
                    if(viewModelShowTagLayoutAndShouldShowTagInput) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if (viewModelShowTagLayoutAndShouldShowTagInput) {
                    viewModelShowTagLayoutViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
            }
            else {
                viewModelShowTagLayoutViewVISIBLEViewGONE = android.view.View.VISIBLE;
                viewModelShouldShowTagInputViewVISIBLEViewGONE = android.view.View.VISIBLE;
            }
            // The dilution viewModel is re-read when bit 0x1 is set (it changed, or the viewModel
            // reported a new one), on viewModel replacement or on a full refresh.
            if ((dirtyFlags & 0x105L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getDilutionInPartsViewModel()
                    viewModelDilutionInPartsViewModel = viewModel.getDilutionInPartsViewModel();
                }
                // Re-registering slot 0 moves observation to the current instance, so later
                // changes in a swapped dilution viewModel still arrive as bit 0x1; with a null
                // viewModel, null is registered.
                updateRegistration(0, viewModelDilutionInPartsViewModel);
            }
            // Date, comment and sample-name text are each read only when their own property bit,
            // the viewModel bit or a full refresh is set.
            if ((dirtyFlags & 0x124L) != 0 && viewModel != null) {
                // read viewModel.getDate()
                viewModelDate = viewModel.getDate();
            }
            if ((dirtyFlags & 0x184L) != 0 && viewModel != null) {
                // read viewModel.getCommentText()
                viewModelCommentText = viewModel.getCommentText();
            }
            if ((dirtyFlags & 0x10cL) != 0 && viewModel != null) {
                // read viewModel.getSampleNameText()
                viewModelSampleNameText = viewModel.getSampleNameText();
            }
        }
        // Writes follow all reads and use the same masks, so a view is touched only when the value
        // feeding it was computed in this pass.
        if ((dirtyFlags & 0x114L) != 0) {
            this.addTagLayout.setVisibility(viewModelShowTagLayoutViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            // Everything that depends only on which viewModel is bound is applied together here;
            // null listeners clear click handling on these views.
            this.autoCompleteTextView.setOnClickListener(viewModelDropDownListAndroidViewViewOnClickListener);
            this.blockDilutionInParts.setMethod(viewModelBatchMethod);
            this.btnAddTag.setOnClickListener(viewModelAddTagAndroidViewViewOnClickListener);
            this.btnNext.setOnClickListener(viewModelClickedFinalizeBatchAndroidViewViewOnClickListener);
            this.buttonMeasurementTakenDate.setOnClickListener(viewModelChangeMeasurementTakenDateAndroidViewViewOnClickListener);
            this.buttonMeasurementTakenDate.setVisibility(viewModelCanChangeMeasurementTakenDateViewVISIBLEViewGONE);
            this.buttonMeasurementTakenTime.setOnClickListener(viewModelChangeMeasurementTakenTimeAndroidViewViewOnClickListener);
            this.buttonMeasurementTakenTime.setVisibility(viewModelCanChangeMeasurementTakenDateViewVISIBLEViewGONE);
            this.progressBar.setVisibility(viewModelIsFinishedLoadingViewGONEViewVISIBLE);
            this.tagGroup.setVisibility(viewModelShouldShowTagInputViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, tvDateText);
            this.tvDateFixed.setVisibility(viewModelCanChangeMeasurementTakenDateViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFermentationDate, viewModelFermentationStartDateText);
            this.tvFermentationDate.setVisibility(viewModelShouldShowFermentationStartDateViewVISIBLEViewGONE);
            this.tvFermentationDateLabel.setVisibility(viewModelShouldShowFermentationStartDateViewVISIBLEViewGONE);
            this.tvTag.setVisibility(viewModelShouldShowTagInputViewVISIBLEViewGONE);
            this.tvTime.setVisibility(viewModelCanChangeMeasurementTakenDateViewGONEViewVISIBLE);
            this.tvTimeFixed.setVisibility(viewModelCanChangeMeasurementTakenDateViewGONEViewVISIBLE);
        }
        // Constant setup runs only on a full refresh: the included block is made editable with its
        // info shown, focus moves forward to etComment, and the text watchers that drive the two
        // inverse listeners are attached once.
        if ((dirtyFlags & 0x100L) != 0) {
            this.blockDilutionInParts.setIsEditable(true);
            this.blockDilutionInParts.setIsInfoVisible(true);
            this.blockDilutionInParts.setNextFocusForward(R.id.etComment);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etComment, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCommentTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSampleName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSampleNameTextAttrChanged);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            // Passes the current dilution viewModel, possibly null, to the included binding, which
            // tracks its own changes.
            this.blockDilutionInParts.setViewModel(viewModelDilutionInPartsViewModel);
        }
        // The date goes to both the editable button and the fixed text view; the visibilities
        // chosen above decide which one the user sees.
        if ((dirtyFlags & 0x124L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonMeasurementTakenDate, viewModelDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateFixed, viewModelDate);
        }
        // Time follows the same pattern as the date, split between the button and tvTimeFixed.
        if ((dirtyFlags & 0x144L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonMeasurementTakenTime, viewModelTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeFixed, viewModelTimeText);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // Writing the comment here can fire the etComment watcher, which hands the same text
            // back to setCommentText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etComment, viewModelCommentText);
        }
        if ((dirtyFlags & 0x10cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSampleName, viewModelSampleNameText);
        }
        // Flushes the included binding last, after its method, flags and viewModel were set above,
        // so it binds with this pass's values.
        executeBindingsOn(this.blockDilutionInParts);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The viewModel that onClick forwards to; it is replaced through setValue on each pass
         * that reads the viewModel.
         */
        private pelvitia.o_app_yeast.viewModels.BatchDetailsFragmentViewModel value;
        public OnClickListenerImpl setValue(pelvitia.o_app_yeast.viewModels.BatchDetailsFragmentViewModel value) {
            this.value = value;
            // Returning null for a null viewModel makes executeBindings attach no listener at all
            // when there is no viewModel.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to addTag; the instance is attached to btnAddTag.
            this.value.addTag(view); 
        }
    }
    /**
     * Same pattern, forwarding clicks on buttonMeasurementTakenDate to changeMeasurementTakenDate.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private pelvitia.o_app_yeast.viewModels.BatchDetailsFragmentViewModel value;
        public OnClickListenerImpl2 setValue(pelvitia.o_app_yeast.viewModels.BatchDetailsFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.changeMeasurementTakenDate(view); 
        }
    }
    /**
     * Same pattern, forwarding clicks on buttonMeasurementTakenTime to changeMeasurementTakenTime.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private pelvitia.o_app_yeast.viewModels.BatchDetailsFragmentViewModel value;
        public OnClickListenerImpl4 setValue(pelvitia.o_app_yeast.viewModels.BatchDetailsFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.changeMeasurementTakenTime(view); 
        }
    }
    /**
     * Same pattern, forwarding clicks on btnNext to clickedFinalizeBatch.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private pelvitia.o_app_yeast.viewModels.BatchDetailsFragmentViewModel value;
        public OnClickListenerImpl1 setValue(pelvitia.o_app_yeast.viewModels.BatchDetailsFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.clickedFinalizeBatch(view); 
        }
    }
    /**
     * Same pattern, forwarding clicks on autoCompleteTextView to dropDownList.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private pelvitia.o_app_yeast.viewModels.BatchDetailsFragmentViewModel value;
        public OnClickListenerImpl3 setValue(pelvitia.o_app_yeast.viewModels.BatchDetailsFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.dropDownList(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
