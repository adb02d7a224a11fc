/*
 * Binds the home screen layout to a HomeFragmentViewModel. The constructor resolves the views, and
 * then invalidateAll and setViewModel set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later copies the view model's login state, texts, click handlers and
 * button-enabled flags onto the views. Property changes from the observed view model arrive in
 * onFieldChange, which maps each known property to its own dirty bit so only the affected view is
 * touched. The bit layout is shared by invalidateAll, setViewModel, onChangeViewModel and
 * executeBindings, so a new bound property needs a new bit in all of them.
 */
package pelvitia.o_app_yeast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pelvitia.o_app_yeast.BR;
import pelvitia.o_app_yeast.R;

public class HomeFragmentBinderImpl extends HomeFragmentBinder  {

    /**
     * There are no included layouts here, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that are only referenced, not bound, to their slots in the bindings
     * array; slots 9 to 19 come from here, while slots 0 to 8 are filled from the bound views that
     * mapBindings finds in the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineLeft, 9);
        sViewsWithIds.put(R.id.guidelineRight, 10);
        sViewsWithIds.put(R.id.guidelineCenter, 11);
        sViewsWithIds.put(R.id.ivLogo, 12);
        sViewsWithIds.put(R.id.fermentationBody, 13);
        sViewsWithIds.put(R.id.fermentationHeading, 14);
        sViewsWithIds.put(R.id.textFermentation, 15);
        sViewsWithIds.put(R.id.singleBody, 16);
        sViewsWithIds.put(R.id.singleHeading, 17);
        sViewsWithIds.put(R.id.textSingle, 18);
        sViewsWithIds.put(R.id.footer, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This is the Group in slot 2. Its visibility follows the login state together with the
     * history button, so every view it references appears or vanishes at once.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;
    // listeners
    @Nullable
    private OnClickListenerImpl mViewModelStartSingleMeasurementAndroidViewViewOnClickListener;
    /**
     * Each listener field is created on the first bind that has a view model and is then reused;
     * later binds only swap its target view model through setValue.
     */
    @Nullable
    private OnClickListenerImpl1 mViewModelStartSingleMeasurementsListAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mViewModelStartFermentationListAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mViewModelStartNewFermentationAndroidViewViewOnClickListener;
    /**
     * Pending-work bits: 0x1 means the view model was replaced or all its properties changed, 0x2
     * to 0x10 are single enabled-flag properties, and 0x20 is full invalidation. Starting at -1
     * sets every bit until the constructor's invalidateAll overwrites the value.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 20-slot array (indexes 0 to 19), which the
     * private constructor then casts into typed fields.
     */
    public HomeFragmentBinderImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBinderImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects; its only slot, 0, holds the view model
        // registered in setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags removes the markers mapBindings used to locate bound views, so those
        // views carry no binding tags after setup.
        this.btnContinueExistingFermentation.setTag(null);
        this.btnHistory.setTag(null);
        this.btnSingleMeasurement.setTag(null);
        this.btnStartNewFermentation.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        this.textLoginStatus.setTag(null);
        this.tvLicenseData.setTag(null);
        this.tvVersion.setTag(null);
        // setRootTag attaches this binding to the root view so it can be found from that view
        // later; invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed because 0x20 is part of every mask tested
                // in executeBindings, so this bit alone already forces every view update.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, including a bit set by a change that
            // arrived during the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known; any other id returns false and leaves the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((pelvitia.o_app_yeast.viewModels.HomeFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable pelvitia.o_app_yeast.viewModels.HomeFragmentViewModel ViewModel) {
        // Moves observer slot 0 to the new view model and drops the old one, so the new model's
        // property notifications reach onFieldChange case 0; null just stops observation.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask that executeBindings tests, so swapping the view model
            // refreshes all views, not only the changed properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot; only slot 0 is registered, so any other slot reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((pelvitia.o_app_yeast.viewModels.HomeFragmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(pelvitia.o_app_yeast.viewModels.HomeFragmentViewModel ViewModel, int fieldId) {
        // BR._all means every property may have changed, so it sets the same bit 0x1 as a new view
        // model. Each other known property gets its own bit. Returning true asks for a rebind; an
        // unknown id returns false and causes no work.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.buttonContinueExistingFermentationEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.buttonStartNewFermentationEnabled) {
            // For example, a change of buttonStartNewFermentationEnabled sets only 0x4. In
            // executeBindings it passes the 0x3f and 0x25 tests but not 0x21, so only
            // btnStartNewFermentation.setEnabled runs.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.historyButtonEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.buttonSingleMeasurementEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so a change arriving while the
        // views are updated sets a fresh bit for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals default to null, false and 0. With a null view model the buttons end up
        // disabled and without listeners, the logged-in views become GONE, and the three texts are
        // set to null.
        java.lang.String viewModelGetVersion = null;
        int viewModelIsLoggedInViewVISIBLEViewGONE = 0;
        pelvitia.o_app_yeast.viewModels.HomeFragmentViewModel viewModel = mViewModel;
        boolean viewModelIsButtonContinueExistingFermentationEnabled = false;
        boolean viewModelIsHistoryButtonEnabled = false;
        java.lang.String viewModelLicenseData = null;
        boolean viewModelIsButtonStartNewFermentationEnabled = false;
        boolean viewModelIsLoggedIn = false;
        OnClickListenerImpl viewModelStartSingleMeasurementAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelStartFermentationListAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelStartSingleMeasurementsListAndroidViewViewOnClickListener = null;
        java.lang.String viewModelUserEmail = null;
        boolean viewModelIsButtonSingleMeasurementEnabled = false;
        OnClickListenerImpl3 viewModelStartNewFermentationAndroidViewViewOnClickListener = null;

        // 0x3f covers all six bits; with none set, nothing is read and nothing is written.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x21 means a new view model, an all-properties change or a full invalidation. Any of
            // these rereads the listeners, the login state and the three texts.
            if ((dirtyFlags & 0x21L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::startSingleMeasurement
                        viewModelStartSingleMeasurementAndroidViewViewOnClickListener = mViewModelStartSingleMeasurementAndroidViewViewOnClickListener;
                        // The cached listener is created once. setValue points it at the current
                        // view model and returns it, ready to be set on the button.
                        if (viewModelStartSingleMeasurementAndroidViewViewOnClickListener == null) {
                            viewModelStartSingleMeasurementAndroidViewViewOnClickListener = new OnClickListenerImpl();
                            mViewModelStartSingleMeasurementAndroidViewViewOnClickListener = viewModelStartSingleMeasurementAndroidViewViewOnClickListener;
                        }
                        viewModelStartSingleMeasurementAndroidViewViewOnClickListener = viewModelStartSingleMeasurementAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::startSingleMeasurementsList
                        viewModelStartSingleMeasurementsListAndroidViewViewOnClickListener = mViewModelStartSingleMeasurementsListAndroidViewViewOnClickListener;
                        if (viewModelStartSingleMeasurementsListAndroidViewViewOnClickListener == null) {
                            viewModelStartSingleMeasurementsListAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                            mViewModelStartSingleMeasurementsListAndroidViewViewOnClickListener = viewModelStartSingleMeasurementsListAndroidViewViewOnClickListener;
                        }
                        viewModelStartSingleMeasurementsListAndroidViewViewOnClickListener = viewModelStartSingleMeasurementsListAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::isLoggedIn
                        viewModelIsLoggedIn = viewModel.isLoggedIn();
                        // read viewModel::getVersion
                        viewModelGetVersion = viewModel.getVersion();
                        // read viewModel::getUserEmail
                        viewModelUserEmail = viewModel.getUserEmail();
                        // read viewModel::getLicenseData
                        viewModelLicenseData = viewModel.getLicenseData();
                        // read viewModel::startFermentationList
                        viewModelStartFermentationListAndroidViewViewOnClickListener = mViewModelStartFermentationListAndroidViewViewOnClickListener;
                        if (viewModelStartFermentationListAndroidViewViewOnClickListener == null) {
                            viewModelStartFermentationListAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                            mViewModelStartFermentationListAndroidViewViewOnClickListener = viewModelStartFermentationListAndroidViewViewOnClickListener;
                        }
                        viewModelStartFermentationListAndroidViewViewOnClickListener = viewModelStartFermentationListAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::startNewFermentation
                        viewModelStartNewFermentationAndroidViewViewOnClickListener = mViewModelStartNewFermentationAndroidViewViewOnClickListener;
                        if (viewModelStartNewFermentationAndroidViewViewOnClickListener == null) {
                            viewModelStartNewFermentationAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                            mViewModelStartNewFermentationAndroidViewViewOnClickListener = viewModelStartNewFermentationAndroidViewViewOnClickListener;
                        }
                        viewModelStartNewFermentationAndroidViewViewOnClickListener = viewModelStartNewFermentationAndroidViewViewOnClickListener.setValue(viewModel);
                    }
                if((dirtyFlags & 0x21L) != 0) {
                    if(viewModelIsLoggedIn) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.isLoggedIn() ? View.VISIBLE : View.GONE
                    viewModelIsLoggedInViewVISIBLEViewGONE = ((viewModelIsLoggedIn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Each enabled flag is read when its own bit, 0x1 or 0x20 is set; for example, 0x23 is
            // 0x20 | 0x2 | 0x1 for the continue button.
            if ((dirtyFlags & 0x23L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isButtonContinueExistingFermentationEnabled()
                    viewModelIsButtonContinueExistingFermentationEnabled = viewModel.isButtonContinueExistingFermentationEnabled();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isButtonSingleMeasurementEnabled()
                    viewModelIsButtonSingleMeasurementEnabled = viewModel.isButtonSingleMeasurementEnabled();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isHistoryButtonEnabled()
                    viewModelIsHistoryButtonEnabled = viewModel.isHistoryButtonEnabled();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isButtonStartNewFermentationEnabled()
                    viewModelIsButtonStartNewFermentationEnabled = viewModel.isButtonStartNewFermentationEnabled();
                }
            }
        }
        // The write masks mirror the read masks, so a view is only written in a pass where its
        // value was just read.
        if ((dirtyFlags & 0x23L) != 0) {

            this.btnContinueExistingFermentation.setEnabled(viewModelIsButtonContinueExistingFermentationEnabled);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.btnContinueExistingFermentation.setOnClickListener(viewModelStartFermentationListAndroidViewViewOnClickListener);
            this.btnHistory.setOnClickListener(viewModelStartSingleMeasurementsListAndroidViewViewOnClickListener);
            // The history button and the group share one visibility: VISIBLE when logged in, GONE
            // otherwise, so hidden views take no layout space.
            this.btnHistory.setVisibility(viewModelIsLoggedInViewVISIBLEViewGONE);
            this.btnSingleMeasurement.setOnClickListener(viewModelStartSingleMeasurementAndroidViewViewOnClickListener);
            this.btnStartNewFermentation.setOnClickListener(viewModelStartNewFermentationAndroidViewViewOnClickListener);
            this.mboundView2.setVisibility(viewModelIsLoggedInViewVISIBLEViewGONE);
            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLoginStatus, viewModelUserEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLicenseData, viewModelLicenseData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, viewModelGetVersion);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.btnHistory.setEnabled(viewModelIsHistoryButtonEnabled);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.btnSingleMeasurement.setEnabled(viewModelIsButtonSingleMeasurementEnabled);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.btnStartNewFermentation.setEnabled(viewModelIsButtonStartNewFermentationEnabled);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This is the view model that clicks are forwarded to; setValue replaces it on every bind
         * that has a view model.
         */
        private pelvitia.o_app_yeast.viewModels.HomeFragmentViewModel value;
        /**
         * Returns null for a null view model, so the caller installs no listener rather than one
         * with no target; otherwise it returns this.
         */
        public OnClickListenerImpl setValue(pelvitia.o_app_yeast.viewModels.HomeFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click and the clicked view to startSingleMeasurement; this listener is
            // set on btnSingleMeasurement.
            this.value.startSingleMeasurement(view); 
        }
    }
    /**
     * Follows the same pattern but calls startSingleMeasurementsList; it is set on btnHistory.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private pelvitia.o_app_yeast.viewModels.HomeFragmentViewModel value;
        public OnClickListenerImpl1 setValue(pelvitia.o_app_yeast.viewModels.HomeFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.startSingleMeasurementsList(view); 
        }
    }
    /**
     * Follows the same pattern but calls startFermentationList; it is set on
     * btnContinueExistingFermentation.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private pelvitia.o_app_yeast.viewModels.HomeFragmentViewModel value;
        public OnClickListenerImpl2 setValue(pelvitia.o_app_yeast.viewModels.HomeFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.startFermentationList(view); 
        }
    }
    /**
     * Follows the same pattern but calls startNewFermentation; it is set on
     * btnStartNewFermentation.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private pelvitia.o_app_yeast.viewModels.HomeFragmentViewModel value;
        public OnClickListenerImpl3 setValue(pelvitia.o_app_yeast.viewModels.HomeFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.startNewFermentation(view); 
        }
    }
}
