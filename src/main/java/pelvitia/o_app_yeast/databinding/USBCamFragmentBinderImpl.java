/*
 * Connects a camera screen layout to its view model and keeps the two in step. The constructor
 * sorts the inflated views into the superclass fields. setViewModel and property callbacks set
 * bits in mDirtyFlags, and executeBindings later reads and clears those bits so it updates only
 * the views whose sources changed. Every change to the bit set happens while holding this object's
 * lock. User input flows back through small listener classes that forward clicks and seek bar
 * moves to the view model, and through an inverse listener that writes the seek bar position into
 * the view model's progress property.
 */
package pelvitia.o_app_yeast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pelvitia.o_app_yeast.BR;
import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.viewModels.USBCamFragmentViewModel;

/**
 * The view model is the only binding variable. It is observed as local field 0, so its property
 * notifications arrive in onFieldChange.
 */
public class USBCamFragmentBinderImpl extends USBCamFragmentBinder  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These five views carry ids but no bound expressions. The map tells mapBindings to put
        // them at slots 6 to 10 of the bindings array. Slots 0 to 5 hold the root and the views
        // found by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.camera_view, 6);
        sViewsWithIds.put(R.id.viewGrayBeamTop, 7);
        sViewsWithIds.put(R.id.viewGrayBeamBottom, 8);
        sViewsWithIds.put(R.id.groupBrightnessControls, 9);
        sViewsWithIds.put(R.id.btnTakePicture, 10);
    }
    // listeners
    private OnClickListenerImpl mViewModelClickedBrightnessUpAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelShowInfoAndroidViewViewOnClickListener;
    private OnProgressChangedImpl mViewModelOnProgressChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged;
    private OnClickListenerImpl2 mViewModelClickedBrightnessDownAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener seekBarBrightnessandroidProgressAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the seek bar's progress changes and stores the new value through
        // setSeekBarProgress. It does nothing while no view model is set. Because of this, a drag
        // by the user updates the same property that executeBindings later reads back into the
        // seek bar.
        @Override
        public void onChange() {
            // Inverse of viewModel.seekBarProgress
            //         is viewModel.setSeekBarProgress((int) callbackArg_0)
            int viewModelSeekBarProgress = seekBarBrightness.getProgress();
            // localize variables for thread safety
            // viewModel
            USBCamFragmentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setSeekBarProgress(((int) (viewModelSeekBarProgress)));
            }
        }
    };

    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree and returns an array of 11 entries. The private
     * constructor casts them into the typed fields.
     */
    public USBCamFragmentBinderImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private USBCamFragmentBinderImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields and matches the single slot used by
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[10]
            , (com.serenegiant.usb.widget.UVCCameraTextureView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[7]
            );
        // The tags were only markers for mapBindings to find these views. Clearing them frees the
        // tags, and setRootTag then ties this binding to the root view.
        this.btnBrightnessDown.setTag(null);
        this.btnBrightnessUp.setTag(null);
        this.fragmentCamera.setTag(null);
        this.seekBarBrightness.setTag(null);
        this.tvSharpCount.setTag(null);
        this.tvTaskCount.setTag(null);
        setRootTag(root);
        // Marks everything pending, so the first executeBindings fills every view even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full refresh bit. Every mask in executeBindings includes it, so all
                // blocks run. For example, 0x10 & 0x19 = 0x10, which is non-zero, so the progress
                // block runs.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than BR.viewModel returns false, which tells the caller that this layout
        // has no such variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((USBCamFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable USBCamFragmentViewModel ViewModel) {
        // Slot 0 links the new view model's property notifications to case 0 of onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is also in every mask, so a new view model, or null, makes every view block
            // re-read its values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists. Returning true asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((USBCamFragmentViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each notified property gets its own bit: an all-properties notification sets 0x1, alpha sets
     * 0x2, max sets 0x4 and progress sets 0x8. Other property ids return false and trigger
     * nothing. Calibration, sharp count visibility and task count have no bit of their own, so
     * those views refresh only on an all-properties notification, a new view model or a full
     * refresh.
     */
    private boolean onChangeViewModel(USBCamFragmentViewModel ViewModel, int fieldId) {
        // all properties
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.seekBarAlpha) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.seekBarMax) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.seekBarProgress) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets a
        // fresh bit for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.isCalibration()
        boolean viewModelIsCalibration = false;
        // viewModel
        USBCamFragmentViewModel viewModel = mViewModel;
        // viewModel.sharpCountVisibility
        int viewModelSharpCountVisibility = 0;
        // viewModel.seekBarProgress
        int viewModelSeekBarProgress = 0;
        // viewModel.getTaskCount()
        java.lang.String viewModelGetTaskCount = null;
        // viewModel.seekBarAlpha
        float viewModelSeekBarAlpha = 0f;
        // viewModel.seekBarMax
        int viewModelSeekBarMax = 0;
        // viewModel.isCalibration() ? View.GONE : View.VISIBLE
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsCalibrationViewGONEViewVISIBLE = 0;
        OnClickListenerImpl androidViewViewOnClickListenerJavaLangObjectNullViewModelClickedBrightnessUpAndroidViewView = null;
        OnClickListenerImpl1 androidViewViewOnClickListenerJavaLangObjectNullViewModelShowInfoAndroidViewView = null;
        OnProgressChangedImpl viewModelOnProgressChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = null;
        OnClickListenerImpl2 androidViewViewOnClickListenerJavaLangObjectNullViewModelClickedBrightnessDownAndroidViewView = null;

        // 0x1F covers bits 0 to 4, every bit that can be set from outside this method.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x11 means a new view model or a full refresh. Only then are the values without
            // their own bits read and the listeners rebuilt.
            if ((dirtyFlags & 0x11L) != 0) {
                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.isCalibration()
                    viewModelIsCalibration = viewModel.isCalibration();
                    // read viewModel.sharpCountVisibility
                    viewModelSharpCountVisibility = viewModel.getSharpCountVisibility();
                    // read viewModel.getTaskCount()
                    viewModelGetTaskCount = viewModel.getTaskCount();
                }
                if((dirtyFlags & 0x11L) != 0) {
                    // With no view model, viewModelIsCalibration stays false, so the task count
                    // view becomes VISIBLE.
                    if(viewModelIsCalibration) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.isCalibration() ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsCalibrationViewGONEViewVISIBLE = ((viewModelIsCalibration) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                    // Each listener object is created once and then pointed at the current view
                    // model. When the view model is null these locals stay null, so the views
                    // below get their listeners removed.
                    if (viewModel != null) {
                        // read viewModel::clickedBrightnessUp
                        androidViewViewOnClickListenerJavaLangObjectNullViewModelClickedBrightnessUpAndroidViewView = (((mViewModelClickedBrightnessUpAndroidViewViewOnClickListener == null) ? (mViewModelClickedBrightnessUpAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelClickedBrightnessUpAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::showInfo
                        androidViewViewOnClickListenerJavaLangObjectNullViewModelShowInfoAndroidViewView = (((mViewModelShowInfoAndroidViewViewOnClickListener == null) ? (mViewModelShowInfoAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelShowInfoAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onProgressChanged
                        viewModelOnProgressChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = (((mViewModelOnProgressChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged == null) ? (mViewModelOnProgressChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = new OnProgressChangedImpl()) : mViewModelOnProgressChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged).setValue(viewModel));
                        // read viewModel::clickedBrightnessDown
                        androidViewViewOnClickListenerJavaLangObjectNullViewModelClickedBrightnessDownAndroidViewView = (((mViewModelClickedBrightnessDownAndroidViewViewOnClickListener == null) ? (mViewModelClickedBrightnessDownAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelClickedBrightnessDownAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            // 0x15 is new view model, max or full refresh. A max notification sets 0x4: 0x4 & 0x15
            // = 0x4, so max is re-read, while 0x4 & 0x19 = 0, so progress is left alone.
            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.seekBarMax
                    viewModelSeekBarMax = viewModel.getSeekBarMax();
                }
            }
            // 0x19 is new view model, progress or full refresh.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.seekBarProgress
                    viewModelSeekBarProgress = viewModel.getSeekBarProgress();
                }
            }
            // 0x13 is new view model, alpha or full refresh.
            if ((dirtyFlags & 0x13L) != 0) {

                if (viewModel != null) {
                    // read viewModel.seekBarAlpha
                    viewModelSeekBarAlpha = viewModel.getSeekBarAlpha();
                }
        }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // With no view model, these calls clear the listeners and text, and the sharp count
            // visibility falls back to 0, which is View.VISIBLE.
            this.btnBrightnessDown.setOnClickListener(androidViewViewOnClickListenerJavaLangObjectNullViewModelClickedBrightnessDownAndroidViewView);
            this.btnBrightnessUp.setOnClickListener(androidViewViewOnClickListenerJavaLangObjectNullViewModelClickedBrightnessUpAndroidViewView);
            // Start and stop tracking callbacks are left unset. Passing the inverse listener is
            // what carries user changes back into seekBarProgress.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBarBrightness, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, viewModelOnProgressChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged, seekBarBrightnessandroidProgressAttrChanged);
            this.tvSharpCount.setOnClickListener(androidViewViewOnClickListenerJavaLangObjectNullViewModelShowInfoAndroidViewView);
            this.tvSharpCount.setVisibility(viewModelSharpCountVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskCount, viewModelGetTaskCount);
            this.tvTaskCount.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsCalibrationViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // View.setAlpha needs API 11, so older builds keep the current alpha.
            if (getBuildSdkInt() >= 11) {

                this.seekBarBrightness.setAlpha(viewModelSeekBarAlpha);
            }
        }
        // Max is applied before progress. A SeekBar clamps progress to its current max, so a new,
        // larger progress value must not meet an old, smaller max.
        if ((dirtyFlags & 0x15L) != 0) {

            this.seekBarBrightness.setMax(viewModelSeekBarMax);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBarBrightness, viewModelSeekBarProgress);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model that clicks are forwarded to.
         */
        private USBCamFragmentViewModel value;
        public OnClickListenerImpl setValue(USBCamFragmentViewModel value) {
            this.value = value;
            // Returns null for a null view model so the button gets no listener, and onClick is
            // never reached with a null target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to the view model.
            this.value.clickedBrightnessUp(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but forwards to showInfo. It is attached to the sharp
     * count text.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private USBCamFragmentViewModel value;
        public OnClickListenerImpl1 setValue(USBCamFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showInfo(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to clickedBrightnessDown.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private USBCamFragmentViewModel value;
        public OnClickListenerImpl2 setValue(USBCamFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickedBrightnessDown(arg0); 
        }
    }
    /**
     * Forwards every progress change, including the fromUser flag, to the view model's
     * onProgressChanged.
     */
    public static class OnProgressChangedImpl implements androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged{
        private USBCamFragmentViewModel value;
        public OnProgressChangedImpl setValue(USBCamFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onProgressChanged(android.widget.SeekBar arg0, int arg1, boolean arg2) {
            this.value.onProgressChanged(arg0, arg1, arg2); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.seekBarAlpha
        flag 2 (0x4L): viewModel.seekBarMax
        flag 3 (0x8L): viewModel.seekBarProgress
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isCalibration() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): viewModel.isCalibration() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
