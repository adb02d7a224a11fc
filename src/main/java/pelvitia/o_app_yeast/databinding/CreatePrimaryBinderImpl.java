/*
 * Keeps a form's views in step with a CreatePrimaryFragmentViewModel. The form has a name field,
 * date and time buttons, and done and abort buttons. Changes reach the binder through the view
 * model, registered as local field 0; onChangeViewModel turns them into dirty bits.
 * executeBindings later consumes those bits and pushes only the affected values into the views.
 * Text typed into efName flows the other way through an inverse-binding listener that calls
 * setNameText. The dirty bits are the shared state, and every method that changes them does so
 * under the binder's own lock.
 */
package pelvitia.o_app_yeast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pelvitia.o_app_yeast.BR;
import pelvitia.o_app_yeast.R;

public class CreatePrimaryBinderImpl extends CreatePrimaryBinder  {

    /**
     * A null value means the layout declares no included layouts whose bindings must be built
     * here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array; with slots 0 to 5 for the bound
        // views, that makes the 14 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineLeft, 6);
        sViewsWithIds.put(R.id.guidelineRight, 7);
        sViewsWithIds.put(R.id.tilName, 8);
        sViewsWithIds.put(R.id.tvFermentationDateLabel, 9);
        sViewsWithIds.put(R.id.tvRequired, 10);
        sViewsWithIds.put(R.id.scrollGroupTags, 11);
        sViewsWithIds.put(R.id.groupTags, 12);
        sViewsWithIds.put(R.id.viewline, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelChangeFermentationStartTimeAndroidViewViewOnClickListener;
    /**
     * Like the field above, each listener field holds one object, created in executeBindings and
     * then re-pointed at each new view model instead of being rebuilt.
     */
    private OnClickListenerImpl1 mViewModelClickedDoneAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelClickedAbortAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelChangeFermentationStartDateAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener efNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getNameText()
            //         is viewModel.setNameText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(efName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            pelvitia.o_app_yeast.viewModels.CreatePrimaryFragmentViewModel viewModel = mViewModel;




            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // With no view model bound, the typed text is not stored anywhere.
                viewModel.setNameText(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view tree and fills a 14-slot array with the views the layout
     * declares, finding untagged ones by the ids in sViewsWithIds.
     */
    public CreatePrimaryBinderImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CreatePrimaryBinderImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only slot 0, the view model, is ever
        // registered, in setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ScrollView) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[13]
            );
        // Bound views carry layout tags that mapBindings used to find them, so the tags are
        // cleared once the views are held in fields.
        this.btnAbort.setTag(null);
        this.btnDone.setTag(null);
        this.buttonFermentationDate.setTag(null);
        this.buttonFermentationTime.setTag(null);
        this.efName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding, so a later lookup of the binding from the root
        // returns this object.
        setRootTag(root);
        // Schedules the first executeBindings with the full-refresh bit, so listeners and texts
        // are set even before any view model arrives.
        invalidateAll();
    }

    /**
     * Overwrites the dirty bits with 0x8 instead of ORing. Every mask tested in executeBindings
     * (0xb, 0xd, 0x9, 0xf) includes 0x8, so this one bit already forces every branch.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is between a change and the executeBindings
     * pass that clears mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false and the value is ignored. A value
     * of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((pelvitia.o_app_yeast.viewModels.CreatePrimaryFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable pelvitia.o_app_yeast.viewModels.CreatePrimaryFragmentViewModel ViewModel) {
        // Registers the new model as observed local field 0, so its property changes come back
        // through onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        // Bit 0x1 means the whole model was replaced, so executeBindings re-reads every value and
        // re-points every listener.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Only local field 0 exists here. Returning true tells the base class that a rebind should
     * follow.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((pelvitia.o_app_yeast.viewModels.CreatePrimaryFragmentViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id into a dirty bit: any property (BR._all) sets 0x1, nameText sets 0x2 and
     * fermentationStartDate sets 0x4. Other ids return false, so they trigger no rebind.
     */
    private boolean onChangeViewModel(pelvitia.o_app_yeast.viewModels.CreatePrimaryFragmentViewModel ViewModel, int fieldId) {
        // any property
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.nameText) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.fermentationStartDate) {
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
        // Takes and clears the bits in one locked step. A change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNameText = null;
        long viewModelFermentationStartDate = 0;
        java.lang.String valFermentationTime = null;
        pelvitia.o_app_yeast.viewModels.CreatePrimaryFragmentViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelChangeFermentationStartTimeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelClickedDoneAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelClickedAbortAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelChangeFermentationStartDateAndroidViewViewOnClickListener = null;
        java.lang.String valFermentationDate = null;

        // 0xf covers every bit. All view model reads happen inside this block, and the view writes
        // below reuse the locals it fills.
        if ((dirtyFlags & 0xfL) != 0) {



            // 0xb is 0x1, 0x2 and 0x8. For example, dirtyFlags 0x2 passes this test but fails 0xd
            // and 0x9, so only efName's text is rewritten.
            if (((dirtyFlags & 0xbL) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getNameText()
                        viewModelNameText = viewModel.getNameText();
                    }
            }
            // 0xd is 0x1, 0x4 and 0x8. When viewModel is null, the start date stays 0, and that 0
            // is still formatted into both the date and the time strings.
            if (((dirtyFlags & 0xdL) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getFermentationStartDate()
                        viewModelFermentationStartDate = viewModel.getFermentationStartDate();
                    }


                    // read DateTimeUtils.printLocalTime(viewModel.getFermentationStartDate())
                    valFermentationTime = pelvitia.o_app_yeast.utils.DateTimeUtils.printLocalTime(viewModelFermentationStartDate);
                    // read DateTimeUtils.printLocalDate(viewModel.getFermentationStartDate())
                    valFermentationDate = pelvitia.o_app_yeast.utils.DateTimeUtils.printLocalDate(viewModelFermentationStartDate);
            }


            // 0x9 means a model swap or a full refresh; listeners change only when the model
            // itself does. If viewModel is null, all four locals stay null, and the calls below
            // then clear the buttons' click listeners.
            if ((dirtyFlags & 0x9L) != 0) {
                    if (viewModel != null) {
                        // read (viewModel::changeFermentationStartTime)
                        viewModelChangeFermentationStartTimeAndroidViewViewOnClickListener = mViewModelChangeFermentationStartTimeAndroidViewViewOnClickListener;
                        // The listener is created on first use and cached in its field; later
                        // passes only point it at the current model through setValue.
                        if (viewModelChangeFermentationStartTimeAndroidViewViewOnClickListener == null) {
                            viewModelChangeFermentationStartTimeAndroidViewViewOnClickListener = new OnClickListenerImpl();
                            mViewModelChangeFermentationStartTimeAndroidViewViewOnClickListener = viewModelChangeFermentationStartTimeAndroidViewViewOnClickListener;
                        }
                        viewModelChangeFermentationStartTimeAndroidViewViewOnClickListener.setValue(viewModel);
                        // read (viewModel::clickedDone)
                        viewModelClickedDoneAndroidViewViewOnClickListener = mViewModelClickedDoneAndroidViewViewOnClickListener;
                        if (viewModelClickedDoneAndroidViewViewOnClickListener == null) {
                            viewModelClickedDoneAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                            mViewModelClickedDoneAndroidViewViewOnClickListener = viewModelClickedDoneAndroidViewViewOnClickListener;
                        }
                        viewModelClickedDoneAndroidViewViewOnClickListener.setValue(viewModel);
                        // read (viewModel::clickedAbort)
                        viewModelClickedAbortAndroidViewViewOnClickListener = mViewModelClickedAbortAndroidViewViewOnClickListener;
                        if (viewModelClickedAbortAndroidViewViewOnClickListener == null) {
                            viewModelClickedAbortAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                            mViewModelClickedAbortAndroidViewViewOnClickListener = viewModelClickedAbortAndroidViewViewOnClickListener;
                        }
                        viewModelClickedAbortAndroidViewViewOnClickListener.setValue(viewModel);
                        // read (viewModel::changeFermentationStartDate)
                        viewModelChangeFermentationStartDateAndroidViewViewOnClickListener = mViewModelChangeFermentationStartDateAndroidViewViewOnClickListener;
                        if (viewModelChangeFermentationStartDateAndroidViewViewOnClickListener == null) {
                            viewModelChangeFermentationStartDateAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                            mViewModelChangeFermentationStartDateAndroidViewViewOnClickListener = viewModelChangeFermentationStartDateAndroidViewViewOnClickListener;
                        }
                        viewModelChangeFermentationStartDateAndroidViewViewOnClickListener.setValue(viewModel);
                    }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.btnAbort.setOnClickListener(viewModelClickedAbortAndroidViewViewOnClickListener);
            this.btnDone.setOnClickListener(viewModelClickedDoneAndroidViewViewOnClickListener);
            this.buttonFermentationDate.setOnClickListener(viewModelChangeFermentationStartDateAndroidViewViewOnClickListener);
            this.buttonFermentationTime.setOnClickListener(viewModelChangeFermentationStartTimeAndroidViewViewOnClickListener);
        }
        // Both labels derive from the same start value, so they are always written together.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonFermentationDate, valFermentationDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonFermentationTime, valFermentationTime);
        }
        // Runs only on a full refresh, such as the first pass after construction or after
        // invalidateAll, so the focus target and text watcher are not reattached on every property
        // change.
        if ((dirtyFlags & 0x8L) != 0) {

            // setNextFocusForwardId exists only from API level 11, so older platforms skip it.
            if(getBuildSdkInt() >= 11) {
                this.efName.setNextFocusForwardId(R.id.userTagTank);
            }
            // Installs efNameandroidTextAttrChanged as the only callback; that callback carries
            // user edits back to setNameText.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.efName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, efNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.efName, viewModelNameText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private pelvitia.o_app_yeast.viewModels.CreatePrimaryFragmentViewModel value;
        /**
         * Stores the model that onClick will call. It returns null when given null, but
         * executeBindings ignores the result and calls it only with a non-null model.
         */
        public OnClickListenerImpl setValue(pelvitia.o_app_yeast.viewModels.CreatePrimaryFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards both the click and the clicked view to the stored model.
            this.value.changeFermentationStartTime(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to clickedDone.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private pelvitia.o_app_yeast.viewModels.CreatePrimaryFragmentViewModel value;
        public OnClickListenerImpl1 setValue(pelvitia.o_app_yeast.viewModels.CreatePrimaryFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickedDone(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to clickedAbort.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private pelvitia.o_app_yeast.viewModels.CreatePrimaryFragmentViewModel value;
        public OnClickListenerImpl2 setValue(pelvitia.o_app_yeast.viewModels.CreatePrimaryFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickedAbort(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to changeFermentationStartDate.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private pelvitia.o_app_yeast.viewModels.CreatePrimaryFragmentViewModel value;
        public OnClickListenerImpl3 setValue(pelvitia.o_app_yeast.viewModels.CreatePrimaryFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changeFermentationStartDate(arg0); 
        }
    }
}
