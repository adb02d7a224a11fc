/*
 * Connects a login screen layout to a LoginFragmentViewModel. The constructor maps the layout's
 * views. executeBindings pushes the view model's email and password into the two text fields and
 * installs listeners that forward clicks and editor actions to view-model methods. Two inverse
 * listeners copy edited text back through setEmail and setPassword. Pending work is kept as bits
 * in mDirtyFlags, guarded by synchronized(this): 0x1 marks a view-model change and 0x2 a full
 * invalidation. setViewModel and invalidateAll set bits and request a rebind, and executeBindings
 * snapshots and clears the bits, then refreshes only what they call for.
 */
package pelvitia.o_app_yeast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pelvitia.o_app_yeast.BR;
import pelvitia.o_app_yeast.R;

public class LoginFragmentBinderImpl extends LoginFragmentBinder  {

    /**
     * Stays null because this layout pulls in no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to their slots, 7 to 11, in the array
     * that mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 6 go to the root and the six views whose tags the constructor clears, so
        // these ids must not reuse those slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineLeft, 7);
        sViewsWithIds.put(R.id.guidelineRight, 8);
        sViewsWithIds.put(R.id.ImagePelvitiaLogo, 9);
        sViewsWithIds.put(R.id.viewBackground, 10);
        sViewsWithIds.put(R.id.bandTopBackground, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private pelvitia.o_app_yeast.databinding.LoginFragmentBinderImpl.OnClickListenerImpl3 mViewModelDoLoginAttemptAndroidViewViewOnClickListener;
    private pelvitia.o_app_yeast.databinding.LoginFragmentBinderImpl.OnClickListenerImpl2 mViewModelDoPasswordResetAndroidViewViewOnClickListener;
    private pelvitia.o_app_yeast.databinding.LoginFragmentBinderImpl.OnClickListenerImpl mViewModelFindOutMoreAndroidViewViewOnClickListener;
    private pelvitia.o_app_yeast.databinding.LoginFragmentBinderImpl.OnClickListenerImpl1 mViewModelChangePasswordVisibilityAndroidViewViewOnClickListener;
    private pelvitia.o_app_yeast.databinding.LoginFragmentBinderImpl.OnEditorActionListenerImpl mViewModelOnEditorActionAndroidWidgetTextViewOnEditorActionListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tfEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            //         is viewModel.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tfEmail);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            pelvitia.o_app_yeast.viewModels.LoginFragmentViewModel viewModel = mViewModel;



            // With no view model bound, the typed text is not stored anywhere, and the field keeps
            // it only until a rebind overwrites it.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setEmail(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * The password counterpart of the email listener: each edit in tfPassword is passed to
     * viewModel.setPassword when a view model is bound.
     */
    private androidx.databinding.InverseBindingListener tfPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            //         is viewModel.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tfPassword);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            pelvitia.o_app_yeast.viewModels.LoginFragmentViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPassword(((java.lang.String) callbackArg_0));
            }
        }
    };


    /**
     * mapBindings scans root into a 12-slot array, indices 0 to 11, and the private constructor
     * then picks each view out by index.
     */
    public LoginFragmentBinderImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LoginFragmentBinderImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; only the view model is registered, as
        // field 0, in setViewModel. The slot indices here and in sViewsWithIds must change
        // together if the layout changes.
        super(bindingComponent, root, 1
            , (android.widget.ToggleButton) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[11]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.view.View) bindings[10]
            );
        // The tags that mapBindings used to find slots 0 to 6 are cleared, and setRootTag then
        // marks root as belonging to this binding.
        this.BtnVisibility.setTag(null);
        this.btnFindOutMore.setTag(null);
        this.btnLogin.setTag(null);
        this.btnPWReset.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tfEmail.setTag(null);
        this.tfPassword.setTag(null);
        setRootTag(root);
        // The flag field's all-ones initializer runs before this body, so invalidateAll leaves
        // exactly 0x2. That makes the first executeBindings install the text watchers as well as
        // the values.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, dropping any pending 0x1. Since 0x2 alone passes the 0x3 mask,
     * view-model values are still refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Stays true from any setViewModel, BR._all notification or invalidateAll until
     * executeBindings clears the flags.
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
     * Returns false and changes nothing for any id other than BR.viewModel. For that id, a value
     * of another type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 91 is the binding id of the viewModel variable
            if (BR.viewModel == variableId) {
                setViewModel((pelvitia.o_app_yeast.viewModels.LoginFragmentViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable pelvitia.o_app_yeast.viewModels.LoginFragmentViewModel ViewModel) {
        // Ties local field 0 to the new view model so that its change notifications arrive at
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing keeps a pending 0x2, so a full invalidation requested earlier is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Only local field 0 exists, so any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((pelvitia.o_app_yeast.viewModels.LoginFragmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(pelvitia.o_app_yeast.viewModels.LoginFragmentViewModel ViewModel, int fieldId) {
        // Only a BR._all notification marks the binding dirty. A notification for a single
        // property, such as email, returns false and sets no flag.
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
        // Taking and zeroing the flags under the lock means changes that arrive while the views
        // are updated set fresh bits for a later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.email
        java.lang.String viewModelEmail = null;
        // viewModel.password
        java.lang.String viewModelPassword = null;
        // viewModel.doLoginAttempt(null)
        pelvitia.o_app_yeast.databinding.LoginFragmentBinderImpl.OnClickListenerImpl3 viewModelDoLoginAttemptAndroidViewViewOnClickListener = null;
        // viewModel.findOutMore(null)
        pelvitia.o_app_yeast.databinding.LoginFragmentBinderImpl.OnClickListenerImpl viewModelFindOutMoreAndroidViewViewOnClickListener = null;
        // viewModel.doPasswordReset(null)
        pelvitia.o_app_yeast.databinding.LoginFragmentBinderImpl.OnClickListenerImpl2 viewModelDoPasswordResetAndroidViewViewOnClickListener = null;
        // viewModel.changePasswordVisibility(null)
        pelvitia.o_app_yeast.databinding.LoginFragmentBinderImpl.OnClickListenerImpl1 viewModelChangePasswordVisibilityAndroidViewViewOnClickListener = null;
        // viewModel.onEditorAction(null, null, null)
        pelvitia.o_app_yeast.databinding.LoginFragmentBinderImpl.OnEditorActionListenerImpl viewModelOnEditorActionAndroidWidgetTextViewOnEditorActionListener = null;
        // viewModel
        pelvitia.o_app_yeast.viewModels.LoginFragmentViewModel viewModel = mViewModel;

        // 0x3 matches either a view-model change (0x1) or a full invalidation (0x2). For example,
        // with flags 0x1 this block runs but the watcher block below does not.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model every listener and text local stays null, so the next
                // block removes all listeners and passes null text to both fields.
                if (viewModel != null) {
                    // read viewModel.findOutMore(null)
                    viewModelFindOutMoreAndroidViewViewOnClickListener = ((mViewModelFindOutMoreAndroidViewViewOnClickListener == null) ? (mViewModelFindOutMoreAndroidViewViewOnClickListener = new pelvitia.o_app_yeast.databinding.LoginFragmentBinderImpl.OnClickListenerImpl()) : mViewModelFindOutMoreAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel.changePasswordVisibility(null)
                    viewModelChangePasswordVisibilityAndroidViewViewOnClickListener = ((mViewModelChangePasswordVisibilityAndroidViewViewOnClickListener == null) ? (mViewModelChangePasswordVisibilityAndroidViewViewOnClickListener = new pelvitia.o_app_yeast.databinding.LoginFragmentBinderImpl.OnClickListenerImpl1()) : mViewModelChangePasswordVisibilityAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel.onEditorAction(null, null, null)
                    viewModelOnEditorActionAndroidWidgetTextViewOnEditorActionListener = ((mViewModelOnEditorActionAndroidWidgetTextViewOnEditorActionListener == null) ? (mViewModelOnEditorActionAndroidWidgetTextViewOnEditorActionListener = new pelvitia.o_app_yeast.databinding.LoginFragmentBinderImpl.OnEditorActionListenerImpl()) : mViewModelOnEditorActionAndroidWidgetTextViewOnEditorActionListener).setValue(viewModel);
                    // read viewModel.doPasswordReset(null)
                    viewModelDoPasswordResetAndroidViewViewOnClickListener = ((mViewModelDoPasswordResetAndroidViewViewOnClickListener == null) ? (mViewModelDoPasswordResetAndroidViewViewOnClickListener = new pelvitia.o_app_yeast.databinding.LoginFragmentBinderImpl.OnClickListenerImpl2()) : mViewModelDoPasswordResetAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                    // read viewModel.doLoginAttempt(null)
                    viewModelDoLoginAttemptAndroidViewViewOnClickListener = ((mViewModelDoLoginAttemptAndroidViewViewOnClickListener == null) ? (mViewModelDoLoginAttemptAndroidViewViewOnClickListener = new pelvitia.o_app_yeast.databinding.LoginFragmentBinderImpl.OnClickListenerImpl3()) : mViewModelDoLoginAttemptAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // setValue returned the listener itself because viewModel was non-null here, or the
            // listener stayed null otherwise, so each view gets either a live listener or none.
            this.BtnVisibility.setOnClickListener(viewModelChangePasswordVisibilityAndroidViewViewOnClickListener);
            this.btnFindOutMore.setOnClickListener(viewModelFindOutMoreAndroidViewViewOnClickListener);
            this.btnLogin.setOnClickListener(viewModelDoLoginAttemptAndroidViewViewOnClickListener);
            this.btnPWReset.setOnClickListener(viewModelDoPasswordResetAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tfEmail, viewModelEmail);
            this.tfPassword.setOnEditorActionListener(viewModelOnEditorActionAndroidWidgetTextViewOnEditorActionListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tfPassword, viewModelPassword);
        }
        // Text watchers are installed only on full invalidation, not on each view-model swap. That
        // is enough because the inverse listeners read mViewModel at event time.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tfEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tfEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tfPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tfPasswordandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private pelvitia.o_app_yeast.viewModels.LoginFragmentViewModel value;
        /**
         * Returns null for a null value so that executeBindings installs no listener, and
         * otherwise returns this. Here onClick forwards the clicked view to findOutMore.
         */
        public OnClickListenerImpl setValue(pelvitia.o_app_yeast.viewModels.LoginFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.findOutMore(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to changePasswordVisibility; executeBindings
     * installs it on BtnVisibility.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private pelvitia.o_app_yeast.viewModels.LoginFragmentViewModel value;
        public OnClickListenerImpl1 setValue(pelvitia.o_app_yeast.viewModels.LoginFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changePasswordVisibility(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to doPasswordReset; executeBindings installs it on btnPWReset.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private pelvitia.o_app_yeast.viewModels.LoginFragmentViewModel value;
        public OnClickListenerImpl2 setValue(pelvitia.o_app_yeast.viewModels.LoginFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.doPasswordReset(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to doLoginAttempt; executeBindings installs it on btnLogin.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private pelvitia.o_app_yeast.viewModels.LoginFragmentViewModel value;
        public OnClickListenerImpl3 setValue(pelvitia.o_app_yeast.viewModels.LoginFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.doLoginAttempt(arg0); 
        }
    }
    /**
     * Installed only on tfPassword. Its result is the view model's boolean, which tells the
     * TextView whether the editor action was consumed.
     */
    public static class OnEditorActionListenerImpl implements android.widget.TextView.OnEditorActionListener{
        private pelvitia.o_app_yeast.viewModels.LoginFragmentViewModel value;
        public OnEditorActionListenerImpl setValue(pelvitia.o_app_yeast.viewModels.LoginFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(android.widget.TextView arg0, int arg1, android.view.KeyEvent arg2) {
            return this.value.onEditorAction(arg0, arg1, arg2); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
