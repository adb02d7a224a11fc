/*
 * Binds a details screen to its view model, using a dirty-bit scheme. Each view-model property
 * change sets one bit in mDirtyFlags, and requesting a rebind leads to executeBindings.
 * executeBindings snapshots and clears the bits, reads only the properties whose masks match, and
 * then pushes those values into the views. Six inverse listeners carry user edits on the switches
 * and on one text view back into the view model. Three included row layouts have their own
 * bindings. Invalidation, lifecycle owner, pending checks and execution are all forwarded to those
 * bindings.
 */
package pelvitia.o_app_yeast.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import pelvitia.o_app_yeast.BR;
import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.utils.DateTimeUtils;
import pelvitia.o_app_yeast.viewModels.PrimaryDetailsFragmentViewModel;

/**
 * The view fields come from the base class through the constructor. The mboundView fields hold
 * views and included bindings that only this class needs. Bit 0x20000 of mDirtyFlags stands for
 * listener setup, and the table at the end of the class maps the other bits to properties.
 */
public class PrimaryDetailsBinderImpl extends PrimaryDetailsBinder {

    /**
     * Records, for each of the 35 binding slots, which included layouts hang under which parent
     * slot.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 35 is the total slot count. It must match the count passed to mapBindings in the
        // constructor, so that every index up to 34 used below fits.
        sIncludes = new IncludedLayouts(35);
        // The layout under slot 7 includes tablerow_user_tag, and its binding object is stored in
        // slot 22. Slots 8→23 and 10→24 follow the same pattern.
        sIncludes.setIncludes(7, new String[]{"tablerow_user_tag"}, new int[]{22},
                new int[]{R.layout.tablerow_user_tag});
        sIncludes.setIncludes(8, new String[]{"tablerow_warning"}, new int[]{23},
                new int[]{R.layout.tablerow_warning});
        sIncludes.setIncludes(10, new String[]{"tablerow_uncompleted_batch"}, new int[]{24},
                new int[]{R.layout.tablerow_uncompleted_batch});
        // Views that have an id but no binding expression are found by id and placed in slots 25
        // to 34. An example is the chart in slot 32.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineLeft, 25);
        sViewsWithIds.put(R.id.guidelineRight, 26);
        sViewsWithIds.put(R.id.tvNameLabel, 27);
        sViewsWithIds.put(R.id.tvFermentationDateLabel, 28);
        sViewsWithIds.put(R.id.tvSelectReferenceLabel, 29);
        sViewsWithIds.put(R.id.barrierChangeReference, 30);
        sViewsWithIds.put(R.id.chartTopClickingTip, 31);
        sViewsWithIds.put(R.id.chart, 32);
        sViewsWithIds.put(R.id.chartBottomAxisLabel, 33);
        sViewsWithIds.put(R.id.tvChartData, 34);
    }

    /**
     * The root view. Its background and tint change with the warning state.
     */
    @NonNull
    private final ScrollView mboundView0;
    @Nullable
    private final TableRowUncompletedBatchesDataBinder mboundView10;
    @NonNull
    private final Group mboundView12;
    @NonNull
    private final ProgressBar mboundView17;
    @NonNull
    private final ProgressBar mboundView6;
    @Nullable
    private final TableRowUserTagBinder mboundView7;
    @Nullable
    private final TableRowWarningDataBinder mboundView8;
    /**
     * Click listeners are cached across rebinds and given the current view model each time. They
     * stay null until the first bind with a non-null view model.
     */
    @Nullable
    private OnClickListenerImpl mViewModelClickedNextPlotAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mViewModelClickedPreviousPlotAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mViewModelClickedBatchNameAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mViewModelSetReferenceAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener concActiveandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getIsConcActive()
            //         is viewModel.setIsConcActive((boolean) callbackArg_0)
            boolean callbackArg_0 = concActive.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            PrimaryDetailsFragmentViewModel viewModel = mViewModel;

            // The edit is written back only when a view model is bound. With none bound, the
            // switch change is simply not stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setIsConcActive(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back pattern as concActive, here for the referenceActive switch and
     * isReferenceActive.
     */
    private InverseBindingListener referenceActiveandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getIsReferenceActive()
            //         is viewModel.setIsReferenceActive((boolean) callbackArg_0)
            boolean callbackArg_0 = referenceActive.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            PrimaryDetailsFragmentViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setIsReferenceActive(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Write-back for switchActive into isSelectedBatchActive. The null check is the same as in the
     * other listeners.
     */
    private InverseBindingListener switchActiveandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getIsSelectedBatchActive()
            //         is viewModel.setIsSelectedBatchActive((boolean) callbackArg_0)
            boolean callbackArg_0 = switchActive.isChecked();
            // localize variables for thread safety
            // viewModel
            PrimaryDetailsFragmentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setIsSelectedBatchActive(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Unlike the switch listeners, this one reads text. getTextString turns the current text of
     * tvSelectReferenceBatchName into a String and stores it as selectedReference.
     */
    private InverseBindingListener tvSelectReferenceBatchNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getSelectedReference()
            //         is viewModel.setSelectedReference((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvSelectReferenceBatchName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            PrimaryDetailsFragmentViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setSelectedReference(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * Write-back for viabConcActive into isViabConcActive, again only when a view model is set.
     */
    private InverseBindingListener viabConcActiveandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getIsViabConcActive()
            //         is viewModel.setIsViabConcActive((boolean) callbackArg_0)
            boolean callbackArg_0 = viabConcActive.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            PrimaryDetailsFragmentViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setIsViabConcActive(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Write-back for viabPercentActive into isViabPercentActive, with the same null guard.
     */
    private InverseBindingListener viabPercentActiveandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getIsViabPercentActive()
            //         is viewModel.setIsViabPercentActive((boolean) callbackArg_0)
            boolean callbackArg_0 = viabPercentActive.isChecked();
            // localize variables for thread safety
            // viewModel
            PrimaryDetailsFragmentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setIsViabPercentActive(((boolean) (callbackArg_0)));
            }
        }
    };
    // dirty flags, see flag mapping at the end of the class
    private long mDirtyFlags = -1L;

    /**
     * This class hosts a hierarchy of data bindings.
     *
     * @param bindingComponent used by this and other included data bindings
     * @param root             the root view for this data binding hierarchy
     */
    public PrimaryDetailsBinderImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view hierarchy and fills a 35-element array indexed by slot.
        // It uses sIncludes for the included layouts and sViewsWithIds for id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private PrimaryDetailsBinderImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // The 1 is the number of observable local fields. Only the view model is observed, under
        // local id 0, which is what onFieldChange switches on. Each argument after it casts the
        // array entry at a fixed slot to the view type the base class expects.
        super(bindingComponent, root_, 1
                , (androidx.constraintlayout.widget.Barrier) bindings[30]
                , (android.widget.Button) bindings[14]
                , (android.widget.Button) bindings[13]
                , (com.github.mikephil.charting.charts.CombinedChart) bindings[32]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[31]
                , (android.widget.Switch) bindings[19]
                , (androidx.constraintlayout.widget.Guideline) bindings[25]
                , (androidx.constraintlayout.widget.Guideline) bindings[26]
                , (android.widget.Switch) bindings[11]
                , (android.widget.Switch) bindings[16]
                , (android.widget.TableLayout) bindings[10]
                , (android.widget.TableLayout) bindings[7]
                , (android.widget.TableLayout) bindings[8]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[9]
                , (android.widget.Switch) bindings[20]
                , (android.widget.Switch) bindings[21]
        );
        // Tags are cleared after mapping so that the layout's binding markers do not stay on the
        // views as data.
        this.buttonNextPlot.setTag(null);
        this.buttonPreviousPlot.setTag(null);
        this.concActive.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 22 to 24 hold the child bindings of the included rows. setContainedBinding links
        // each child to this binding as its parent.
        this.mboundView10 = (pelvitia.o_app_yeast.databinding.TableRowUncompletedBatchesDataBinder) bindings[24];
        setContainedBinding(this.mboundView10);
        this.mboundView12 = (androidx.constraintlayout.widget.Group) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView17 = (android.widget.ProgressBar) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (pelvitia.o_app_yeast.databinding.TableRowUserTagBinder) bindings[22];
        setContainedBinding(this.mboundView7);
        this.mboundView8 = (pelvitia.o_app_yeast.databinding.TableRowWarningDataBinder) bindings[23];
        setContainedBinding(this.mboundView8);
        this.referenceActive.setTag(null);
        this.switchActive.setTag(null);
        this.tableUncompletedBatches.setTag(null);
        this.tableUserTags.setTag(null);
        this.tableWarnings.setTag(null);
        this.tvBatchName.setTag(null);
        this.tvChangeReference.setTag(null);
        this.tvError.setTag(null);
        this.tvFermentationDate.setTag(null);
        this.tvName.setTag(null);
        this.tvSelectReference.setTag(null);
        this.tvSelectReferenceBatchName.setTag(null);
        this.tvUncompletedBatchesLabel.setTag(null);
        this.viabConcActive.setTag(null);
        this.viabPercentActive.setTag(null);
        // Tags the root so that it can later be mapped back to this binding instance.
        setRootTag(root_);
        // Schedules the first complete bind. Without this the views would show layout defaults
        // until some property changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns, not ORs, the listener bit 0x20000. That still causes a full rebind,
            // because every mask tested in executeBindings includes 0x20000.
            mDirtyFlags = 0x20000L;
        }
        // The included bindings are invalidated as well, so a full refresh also reaches the three
        // table rows.
        mboundView7.invalidateAll();
        mboundView8.invalidateAll();
        mboundView10.invalidateAll();
        // Only schedules execution. The views are not updated within this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's own bits first, then each included binding. It returns true as
            // soon as any of them has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted. For any other id the method returns false and nothing is
        // stored.
        boolean variableSet = true;
        // 91: viewModel
        if (BR.viewModel == variableId) {
            setViewModel((pelvitia.o_app_yeast.viewModels.PrimaryDetailsFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PrimaryDetailsFragmentViewModel ViewModel) {
        // Registers the new view model under local id 0. This drops any previous registration, so
        // property notifications from an older model stop reaching this binding.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is part of every property mask in executeBindings, so a new view model
            // causes every bound value to be read again.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        // Schedules the rebind that applies the new view model to the views.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner LifecycleOwner) {
        // The owner is passed to each included binding as well, so they can observe
        // lifecycle-aware data with the same owner.
        super.setLifecycleOwner(LifecycleOwner);
        mboundView7.setLifecycleOwner(LifecycleOwner);
        mboundView8.setLifecycleOwner(LifecycleOwner);
        mboundView10.setLifecycleOwner(LifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the view model, is observed. Returning false for other ids means no
        // rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((pelvitia.o_app_yeast.viewModels.PrimaryDetailsFragmentViewModel) object, fieldId);
        }
        return false;
    }

    // Maps changed view model property ids to dirty flags
    private boolean onChangeViewModel(pelvitia.o_app_yeast.viewModels.PrimaryDetailsFragmentViewModel ViewModel, int fieldId) {
        // BR._all sets bit 0x1, which forces every property to be read again. Every other known
        // property id sets only its own bit. For example, BR.errorVisibility sets 0x2000, and
        // executeBindings then refreshes just tvError's visibility.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.shouldShowWarnings) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.warningsFrameColor) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.isReferenceSelected) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.selectedReference) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.progressPrimaryVisibility) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.shouldShowUncompletedBatches) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == BR.isReferenceActive) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == BR.batchName) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == BR.isSelectedBatchActive) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == BR.switchVisibility) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == BR.progressBatchVisibility) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == BR.errorMessage) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == BR.errorVisibility) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == BR.isConcActive) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == BR.isViabConcActive) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == BR.isViabPercentActive) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        // Property ids not listed above return false, so their notifications cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change that arrives while the bindings
        // run sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelProgressPrimaryVisibility = 0;
        Drawable backgroundDrawable = null;
        // The field is read once into a local, so one execution works with one view model even if
        // setViewModel runs at the same time.
        PrimaryDetailsFragmentViewModel viewModel = mViewModel;
        int viewModelWarningsFrameColor = 0;
        String fermentationDateText = null;
        boolean viewModelIsReferenceActive = false;
        boolean viewModelHasChartData = false;
        int chartDataVisibility = 0;
        int viewModelProgressBatchVisibility = 0;
        String viewModelBatchName = null;
        String viewModelName = null;
        int uncompletedBatchesVisibility = 0;
        boolean viewModelIsSelectedBatchActive = false;
        boolean viewModelIsReferenceSelected = false;
        int referenceSelectedVisibility = 0;
        int referenceNotSelectedVisibility = 0;
        OnClickListenerImpl clickedNextPlotListener = null;
        OnClickListenerImpl1 clickedPreviousPlotListener = null;
        OnClickListenerImpl2 clickedBatchNameListener = null;
        OnClickListenerImpl3 setReferenceListener = null;
        boolean shouldShowUncompletedBatches = false;
        int tableWarningsVisibility = 0;
        boolean shouldShowWarnings = false;
        String errorMessage = null;
        long viewModelFermentationStartDate = 0;
        boolean isConcActive = false;
        int viewModelSwitchVisibility = 0;
        boolean isViabPercentActive = false;
        String viewModelSelectedReference = null;
        boolean isViabConcActive = false;
        int viewModelErrorVisibility = 0;

        // 0x3ffff covers the 18 bits 0x1 to 0x20000. If any of them is set, at least one property
        // has to be read in the phase below.
        if ((dirtyFlags & 0x3ffffL) != 0) {

            // Each mask combines a property bit, 0x1 and 0x20000. For example, 0x20021 is
            // progressPrimaryVisibility (0x20), viewModel (0x1) and listeners (0x20000), so the
            // value is read again when the property, the view model or everything changes.
            if ((dirtyFlags & 0x20021L) != 0) {
                if (viewModel != null) {
                    // read viewModel.progressPrimaryVisibility
                    viewModelProgressPrimaryVisibility = viewModel.getProgressPrimaryVisibility();
                }
            }
            // With no view model, shouldShowWarnings stays false. The root then gets the white
            // drawable and the warnings table is GONE.
            if ((dirtyFlags & 0x20003L) != 0) {
                // read viewModel.shouldShowWarnings
                if (viewModel != null) {
                    shouldShowWarnings = viewModel.getShouldShowWarnings();
                }
                if ((dirtyFlags & 0x20003L) != 0) {
                    if (shouldShowWarnings) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x1000000L;
                    }
                }

                // read shouldShowWarnings ? @drawable/warning_border : @drawable/white
                backgroundDrawable = AppCompatResources.getDrawable(mboundView0.getContext(), shouldShowWarnings ? R.drawable.warning_border : R.drawable.white);
                // read shouldShowWarnings ? VISIBLE : GONE
                tableWarningsVisibility = shouldShowWarnings ? View.VISIBLE : View.GONE;
            }
            // This block runs only on a new view model or a full invalidation (0x20001). Name,
            // start date, chart availability and the click listeners are not tracked by separate
            // property bits.
            if ((dirtyFlags & 0x20001L) != 0) {
                if (viewModel != null) {
                    // read viewModel::clickedNextPlot
                    mViewModelClickedNextPlotAndroidViewViewOnClickListener = (mViewModelClickedNextPlotAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl() : mViewModelClickedNextPlotAndroidViewViewOnClickListener;
                    // setValue returns null for a null view model. The views then get a null
                    // listener, not one that would call into nothing.
                    clickedNextPlotListener = mViewModelClickedNextPlotAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::clickedPreviousPlot
                    mViewModelClickedPreviousPlotAndroidViewViewOnClickListener = (mViewModelClickedPreviousPlotAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl1() : mViewModelClickedPreviousPlotAndroidViewViewOnClickListener;
                    clickedPreviousPlotListener = mViewModelClickedPreviousPlotAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::clickedBatchName
                    mViewModelClickedBatchNameAndroidViewViewOnClickListener = (mViewModelClickedBatchNameAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl2() : mViewModelClickedBatchNameAndroidViewViewOnClickListener;
                    clickedBatchNameListener = mViewModelClickedBatchNameAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::setReference
                    mViewModelSetReferenceAndroidViewViewOnClickListener = (mViewModelSetReferenceAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl3() : mViewModelSetReferenceAndroidViewViewOnClickListener;
                    setReferenceListener = mViewModelSetReferenceAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel.hasChartData
                    viewModelHasChartData = viewModel.getHasChartData();
                    // read viewModel.fermentationStartDate
                    viewModelFermentationStartDate = viewModel.getFermentationStartDate();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                if ((dirtyFlags & 0x20001L) != 0) {
                    if (viewModelHasChartData) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }

                // read viewModel.hasChartData ? VISIBLE : GONE
                chartDataVisibility = viewModelHasChartData ? View.VISIBLE : View.GONE;
                // read DateTimeUtils.printLocalDateTime(viewModel.fermentationStartDate)
                fermentationDateText = DateTimeUtils.printLocalDateTime(viewModelFermentationStartDate);
            }
            // Controls both the uncompleted-batches table and its label. They share one
            // visibility, which is GONE unless the flag is true.
            if ((dirtyFlags & 0x20041L) != 0) {
                // read viewModel.shouldShowUncompletedBatches
                if (viewModel != null) {
                    shouldShowUncompletedBatches = viewModel.getShouldShowUncompletedBatches();
                }
                if ((dirtyFlags & 0x20041L) != 0) {
                    if (shouldShowUncompletedBatches) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }

                // read shouldShowUncompletedBatches ? VISIBLE : GONE
                uncompletedBatchesVisibility = shouldShowUncompletedBatches ? View.VISIBLE : View.GONE;
            }
            // With no view model bound, each value below keeps its default: false, 0 or null.
            // Those defaults are then written to the views in the apply phase.
            if ((dirtyFlags & 0x20081L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isReferenceActive
                    viewModelIsReferenceActive = viewModel.getIsReferenceActive();
                }
            }
            if ((dirtyFlags & 0x20201L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isSelectedBatchActive
                    viewModelIsSelectedBatchActive = viewModel.getIsSelectedBatchActive();
                }
            }
            if ((dirtyFlags & 0x20801L) != 0) {
                if (viewModel != null) {
                    // read viewModel.progressBatchVisibility
                    viewModelProgressBatchVisibility = viewModel.getProgressBatchVisibility();
                }
            }
            if ((dirtyFlags & 0x20101L) != 0) {
                if (viewModel != null) {
                    // read viewModel.batchName
                    viewModelBatchName = viewModel.getBatchName();
                }
            }
            if ((dirtyFlags & 0x22001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.errorVisibility
                    viewModelErrorVisibility = viewModel.getErrorVisibility();
                }
            }
            if ((dirtyFlags & 0x20401L) != 0) {
                if (viewModel != null) {
                    // read viewModel.switchVisibility
                    viewModelSwitchVisibility = viewModel.getSwitchVisibility();
                }
            }
            if ((dirtyFlags & 0x24001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isConcActive
                    isConcActive = viewModel.getIsConcActive();
                }
            }
            if ((dirtyFlags & 0x30001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isViabPercentActive
                    isViabPercentActive = viewModel.getIsViabPercentActive();
                }
            }
            if ((dirtyFlags & 0x28001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isViabConcActive
                    isViabConcActive = viewModel.getIsViabConcActive();
                }
            }
            if ((dirtyFlags & 0x20011L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectedReference
                    viewModelSelectedReference = viewModel.getSelectedReference();
                }
            }
            if ((dirtyFlags & 0x20005L) != 0) {
                if (viewModel != null) {
                    // read viewModel.warningsFrameColor
                    viewModelWarningsFrameColor = viewModel.getWarningsFrameColor();
                }
            }
            if ((dirtyFlags & 0x21001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.errorMessage
                    errorMessage = viewModel.getErrorMessage();
                }
            }
            if ((dirtyFlags & 0x20009L) != 0) {
                // read viewModel.isReferenceSelected
                viewModelIsReferenceSelected = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getIsReferenceSelected() : null);
                if ((dirtyFlags & 0x20009L) != 0) {
                    if (viewModelIsReferenceSelected) {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x10000000L;
                    }
                }

                // read isReferenceSelected ? VISIBLE : GONE
                referenceSelectedVisibility = viewModelIsReferenceSelected ? View.VISIBLE : View.GONE;
                // read isReferenceSelected ? GONE : VISIBLE
                referenceNotSelectedVisibility = viewModelIsReferenceSelected ? View.GONE : View.VISIBLE;
            }
        }
        // The apply phase is guarded by the same masks as the read phase. Each view is touched
        // only when a value feeding it may have changed.
        if ((dirtyFlags & 0x20001L) != 0) {
            this.buttonNextPlot.setOnClickListener(clickedNextPlotListener);
            this.buttonPreviousPlot.setOnClickListener(clickedPreviousPlotListener);
            this.mboundView12.setVisibility(chartDataVisibility);
            this.tvBatchName.setOnClickListener(clickedBatchNameListener);
            this.tvChangeReference.setOnClickListener(setReferenceListener);
            TextViewBindingAdapter.setText(this.tvFermentationDate, fermentationDateText);
            TextViewBindingAdapter.setText(this.tvName, viewModelName);
            // tvSelectReference and tvChangeReference share the same setReference listener.
            // Whichever one is visible leads to the same view-model call.
            this.tvSelectReference.setOnClickListener(setReferenceListener);
        }
        if ((dirtyFlags & 0x24001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.concActive, isConcActive);
        }
        // Only bit 0x20000 attaches the inverse listeners, so they are set on the first full bind
        // and on later full invalidations, not on every property change.
        if ((dirtyFlags & 0x20000L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.concActive, (CompoundButton.OnCheckedChangeListener) null, concActiveandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.referenceActive, (CompoundButton.OnCheckedChangeListener) null, referenceActiveandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.switchActive, (CompoundButton.OnCheckedChangeListener) null, switchActiveandroidCheckedAttrChanged);
            // Only the after-change hook carries a listener. Every text change in this view is
            // stored back as selectedReference.
            TextViewBindingAdapter.setTextWatcher(this.tvSelectReferenceBatchName, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, tvSelectReferenceBatchNameandroidTextAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.viabConcActive, (CompoundButton.OnCheckedChangeListener) null, viabConcActiveandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.viabPercentActive, (CompoundButton.OnCheckedChangeListener) null, viabPercentActiveandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x20003L) != 0) {
            // The drawable was resolved from the root's own context, so the border comes from that
            // context's resources.
            ViewBindingAdapter.setBackground(this.mboundView0, backgroundDrawable);
            this.tableWarnings.setVisibility(tableWarningsVisibility);
        }
        if ((dirtyFlags & 0x20005L) != 0) {
            // api target 21
            if (getBuildSdkInt() >= 21) {
                this.mboundView0.setBackgroundTintList(Converters.convertColorToColorStateList(viewModelWarningsFrameColor));
            }
        }
        if ((dirtyFlags & 0x20801L) != 0) {
            this.mboundView17.setVisibility(viewModelProgressBatchVisibility);
        }
        if ((dirtyFlags & 0x20021L) != 0) {
            this.mboundView6.setVisibility(viewModelProgressPrimaryVisibility);
        }
        if ((dirtyFlags & 0x22001L) != 0) {
            this.tvError.setVisibility(viewModelErrorVisibility);
        }
        if ((dirtyFlags & 0x20081L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.referenceActive, viewModelIsReferenceActive);
        }
        if ((dirtyFlags & 0x20009L) != 0) {
            // Three views follow referenceSelectedVisibility, and tvSelectReference takes the
            // opposite value.
            this.referenceActive.setVisibility(referenceSelectedVisibility);
            this.tvSelectReference.setVisibility(referenceNotSelectedVisibility);
            this.tvChangeReference.setVisibility(referenceSelectedVisibility);
            this.tvSelectReferenceBatchName.setVisibility(referenceSelectedVisibility);
        }
        if ((dirtyFlags & 0x20201L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchActive, viewModelIsSelectedBatchActive);
        }
        if ((dirtyFlags & 0x20401L) != 0) {
            this.switchActive.setVisibility(viewModelSwitchVisibility);
        }
        if ((dirtyFlags & 0x20041L) != 0) {
            this.tableUncompletedBatches.setVisibility(uncompletedBatchesVisibility);
            this.tvUncompletedBatchesLabel.setVisibility(uncompletedBatchesVisibility);
        }
        if ((dirtyFlags & 0x20101L) != 0) {
            TextViewBindingAdapter.setText(this.tvBatchName, viewModelBatchName);
        }
        if ((dirtyFlags & 0x21001L) != 0) {
            TextViewBindingAdapter.setText(this.tvError, errorMessage);
        }
        if ((dirtyFlags & 0x20011L) != 0) {
            TextViewBindingAdapter.setText(this.tvSelectReferenceBatchName, viewModelSelectedReference);
        }
        if ((dirtyFlags & 0x28001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.viabConcActive, isViabConcActive);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.viabPercentActive, isViabPercentActive);
        }
        // The included row bindings are executed after this binding's own views, so their pending
        // changes are applied within the same pass.
        executeBindingsOn(mboundView7);
        executeBindingsOn(mboundView8);
        executeBindingsOn(mboundView10);
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * The view model that clicks are forwarded to. It is replaced on each rebind through
         * setValue.
         */
        private PrimaryDetailsFragmentViewModel value;

        public OnClickListenerImpl setValue(PrimaryDetailsFragmentViewModel value) {
            this.value = value;
            // Returns itself only when a view model is present. That is why a null value never
            // gets attached to a view.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view on to clickedNextPlot of the current view model.
            this.value.clickedNextPlot(view);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private PrimaryDetailsFragmentViewModel value;

        public OnClickListenerImpl1 setValue(PrimaryDetailsFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view on to clickedPreviousPlot of the current view model.
            this.value.clickedPreviousPlot(view);
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private PrimaryDetailsFragmentViewModel value;

        public OnClickListenerImpl2 setValue(PrimaryDetailsFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view on to clickedBatchName of the current view model.
            this.value.clickedBatchName(view);
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private PrimaryDetailsFragmentViewModel value;

        public OnClickListenerImpl3 setValue(PrimaryDetailsFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view on to setReference of the current view model. It serves both
            // reference text views.
            this.value.setReference(view);
        }
    }
    // flag mapping
    //   0x00001 = viewModel
    //   0x00002 = viewModel.shouldShowWarnings
    //   0x00004 = viewModel.warningsFrameColor
    //   0x00008 = viewModel.isReferenceSelected
    //   0x00010 = viewModel.selectedReference
    //   0x00020 = viewModel.progressPrimaryVisibility
    //   0x00040 = viewModel.shouldShowUncompletedBatches
    //   0x00080 = viewModel.isReferenceActive
    //   0x00100 = viewModel.batchName
    //   0x00200 = viewModel.isSelectedBatchActive
    //   0x00400 = viewModel.switchVisibility
    //   0x00800 = viewModel.progressBatchVisibility
    //   0x01000 = viewModel.errorMessage
    //   0x02000 = viewModel.errorVisibility
    //   0x04000 = viewModel.isConcActive
    //   0x08000 = viewModel.isViabConcActive
    //   0x10000 = viewModel.isViabPercentActive
    //   0x20000 = listeners
}
