/*
 * Binds a dilution-in-parts form to a DilutionInPartsViewModel and to four plain variables:
 * isInfoVisible, method, nextFocusForward and isEditable. Each setter stores its value, sets one
 * bit in mDirtyFlags and requests a rebind. Property notifications from the view model set further
 * bits through onFieldChange. executeBindings later takes and clears the bits, computes only the
 * values that depend on dirty bits, and pushes them to four EditTexts, a help ImageView and a
 * Group. Text also flows back the other way: watchers installed on a full rebind call
 * InverseBindingListeners, which write edited text into the view model.
 */
package pelvitia.o_app_yeast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pelvitia.o_app_yeast.BR;
import pelvitia.o_app_yeast.R;

public class LayoutDilutionInPartsBindingImpl extends LayoutDilutionInPartsBinding  {

    /**
     * No layouts are included in this one, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvDilution, 7);
        sViewsWithIds.put(R.id.square, 8);
        sViewsWithIds.put(R.id.spacingWater, 9);
        sViewsWithIds.put(R.id.tvSampleLabel, 10);
        sViewsWithIds.put(R.id.tvWaterLabel, 11);
        sViewsWithIds.put(R.id.line, 12);
        sViewsWithIds.put(R.id.square2, 13);
        sViewsWithIds.put(R.id.tvDilSampleLabel, 14);
        sViewsWithIds.put(R.id.tvColWat, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The Group whose visibility follows whether the compute method is viability or manual.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView4;
    // utility class pieces
    private InverseBindingListener efColorandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.partsColorText
            //         is viewModel.setPartsColorText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(efColor);
            // localize variables for thread safety
            // viewModel
            pelvitia.o_app_yeast.viewModels.DilutionInPartsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // mViewModel is copied to a local first, so the null check and the call use the same
            // reference even if setViewModel runs meanwhile.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPartsColorText(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back as for efColor, targeting partsDilSampleText.
     */
    private InverseBindingListener efDilSampleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.partsDilSampleText
            //         is viewModel.setPartsDilSampleText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(efDilSample);
            // localize variables for thread safety
            // viewModel
            pelvitia.o_app_yeast.viewModels.DilutionInPartsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPartsDilSampleText(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back, targeting partsSampleText.
     */
    private InverseBindingListener efSampleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.partsSampleText
            //         is viewModel.setPartsSampleText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(efSample);
            // localize variables for thread safety
            // viewModel
            pelvitia.o_app_yeast.viewModels.DilutionInPartsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPartsSampleText(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back, targeting partsWaterText.
     */
    private InverseBindingListener efWaterandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.partsWaterText
            //         is viewModel.setPartsWaterText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(efWater);
            // localize variables for thread safety
            // viewModel
            pelvitia.o_app_yeast.viewModels.DilutionInPartsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPartsWaterText(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    // listeners
    private OnClickListenerImpl mViewModelShowHowToInputPartsDialogAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the view tree under root and fills an array of 16 slots, 0 to 15, that the
     * private constructor unpacks.
     */
    public LayoutDilutionInPartsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutDilutionInPartsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observed-field slot, index 0, which setViewModel registers. Each
        // array slot is cast to the view type the superclass constructor expects at that position.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Once the bound views have been mapped, their tags are reset to null.
        this.efColor.setTag(null);
        this.efDilSample.setTag(null);
        this.efSample.setTag(null);
        this.efWater.setTag(null);
        this.ivHowToDilution.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.Group) bindings[4];
        this.mboundView4.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes every value and installs
        // the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: flag 9 (0x200) replaces any pending bits. Every mask
                // in executeBindings includes 0x200, so the next pass redoes all work, including
                // the watcher setup that runs on no other bit.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is waiting for executeBindings to consume it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // BR holds the property ids of the five variables. Any other id returns false,
        // which tells the caller that this layout has no such variable.
        boolean variableSet = true;
        // The boolean and int casts unbox the Object argument, so passing null for isInfoVisible,
        // nextFocusForward or isEditable throws NullPointerException. method and viewModel accept
        // null.
        if (BR.isInfoVisible == variableId) {
            setIsInfoVisible((boolean) variable);
        }
        else if (BR.method == variableId) {
            setMethod((pelvitia.o_app_yeast.network.models.handler.ComputeMethod) variable);
        }
        else if (BR.nextFocusForward == variableId) {
            setNextFocusForward((int) variable);
        }
        else if (BR.isEditable == variableId) {
            setIsEditable((boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((pelvitia.o_app_yeast.viewModels.DilutionInPartsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each plain setter follows the same order: store the field, set its flag bit under the lock,
     * notify observers of this binding, then schedule a binding pass. This one uses flag 1 (0x2),
     * which drives the help icon's visibility.
     */
    public void setIsInfoVisible(boolean IsInfoVisible) {
        this.mIsInfoVisible = IsInfoVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isInfoVisible);
        super.requestRebind();
    }
    /**
     * Flag 2 (0x4) feeds both the Group visibility and efWater's focus target.
     */
    public void setMethod(@Nullable pelvitia.o_app_yeast.network.models.handler.ComputeMethod Method) {
        this.mMethod = Method;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.method);
        super.requestRebind();
    }
    /**
     * Flag 3 (0x8) affects efColor's focus target directly. It also affects efWater's focus target
     * when the method is neither viability nor manual.
     */
    public void setNextFocusForward(int NextFocusForward) {
        this.mNextFocusForward = NextFocusForward;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.nextFocusForward);
        super.requestRebind();
    }
    /**
     * Flag 4 (0x10) toggles the enabled state of all four edit fields together.
     */
    public void setIsEditable(boolean IsEditable) {
        this.mIsEditable = IsEditable;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isEditable);
        super.requestRebind();
    }
    /**
     * updateRegistration moves the property listener for slot 0 from the previous view model to
     * this one, so its notifications reach onFieldChange with localFieldId 0. Flag 0 (0x1) then
     * makes every value read from the view model be fetched again.
     */
    public void setViewModel(@Nullable pelvitia.o_app_yeast.viewModels.DilutionInPartsViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other id is ignored and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((pelvitia.o_app_yeast.viewModels.DilutionInPartsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each notified property to its own bit, so only the affected field is re-read. For
     * example, a partsWaterText notification sets 0x40, which matches only the 0x241 masks.
     * Returning true asks for a rebind; properties not listed return false and change nothing.
     */
    private boolean onChangeViewModel(pelvitia.o_app_yeast.viewModels.DilutionInPartsViewModel ViewModel, int fieldId) {
        // all properties
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.partsSampleText) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.partsWaterText) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.partsDilSampleText) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.partsColorText) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits in one locked step. A setter that runs during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int isInfoVisibleViewVISIBLEViewINVISIBLE = 0;
        int methodIsViabOrManualVISIBLEGONE = 0;
        boolean methodIsViabOrManual = false;
        boolean isInfoVisible = mIsInfoVisible;
        pelvitia.o_app_yeast.network.models.handler.ComputeMethod method = mMethod;
        int nextFocusForward = mNextFocusForward;
        int methodIsViabOrManualFocusEfDilSampleNextFocusForward = 0;
        boolean isEditable = mIsEditable;
        java.lang.String partsColorText = null;
        java.lang.String partsDilSampleText = null;
        pelvitia.o_app_yeast.viewModels.DilutionInPartsViewModel viewModel = mViewModel;
        java.lang.String partsWaterText = null;
        java.lang.String partsSampleText = null;
        android.view.View.OnClickListener viewModelShowHowToInputPartsDialogAndroidViewView = null;

        // 0x202 means isInfoVisible changed or a full rebind. INVISIBLE is used rather than GONE,
        // so the icon keeps its space in the layout when hidden.
        if ((dirtyFlags & 0x202L) != 0) {
            if((dirtyFlags & 0x202L) != 0) {
                if(isInfoVisible) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read isInfoVisible ? View.VISIBLE : View.INVISIBLE
                isInfoVisibleViewVISIBLEViewINVISIBLE = ((isInfoVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // 0x20c means method (0x4), nextFocusForward (0x8) or a full rebind. Both derived values
        // come from one isViabOrManual result. When it is true, the Group shows (0 is
        // View.VISIBLE) and efWater forwards focus to efDilSample. When it is false, the Group is
        // GONE (8) and efWater forwards to the caller's nextFocusForward id. A change to
        // nextFocusForward alone also re-evaluates isViabOrManual.
        if ((dirtyFlags & 0x20cL) != 0) {

                // read method.isViabOrManual()

                methodIsViabOrManual = pelvitia.o_app_yeast.network.models.handler.ComputeMethod.isViabOrManual(method);
            // Only a method change or a full rebind (0x204) can change the Group visibility; the
            // 0x8 bit alone cannot.
            if((dirtyFlags & 0x204L) != 0) {
                if(methodIsViabOrManual) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x20cL) != 0) {
                if(methodIsViabOrManual) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // read methodIsViabOrManual ? View.VISIBLE : View.GONE
            methodIsViabOrManualVISIBLEGONE = ((methodIsViabOrManual) ? (0) : (8));



                // read methodIsViabOrManual ? efDilSample : nextFocusForward
                methodIsViabOrManualFocusEfDilSampleNextFocusForward = ((methodIsViabOrManual) ? (R.id.efDilSample) : (nextFocusForward));
        }
        // The click listener object is created once and reused, and setValue points it at the
        // current view model. With a null view model the value stays null, so the later
        // setOnClickListener removes any previous listener.
        if ((dirtyFlags & 0x201L) != 0) {


            if (viewModel != null) {
                // read viewModel::showHowToInputPartsDialog
                viewModelShowHowToInputPartsDialogAndroidViewView = (((mViewModelShowHowToInputPartsDialogAndroidViewViewOnClickListener == null) ? (mViewModelShowHowToInputPartsDialogAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelShowHowToInputPartsDialogAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }
        // 0x281 means viewModel, partsDilSampleText or a full rebind. A null view model leaves the
        // text null for the setText call below.
        if ((dirtyFlags & 0x281L) != 0) {

            if (viewModel != null) {
                // read viewModel.partsDilSampleText
                partsDilSampleText = viewModel.getPartsDilSampleText();
            }
        }
        // 0x241 adds the partsWaterText bit 0x40 to the viewModel and full-rebind bits.
        if ((dirtyFlags & 0x241L) != 0) {

            if (viewModel != null) {
                // read viewModel.partsWaterText
                partsWaterText = viewModel.getPartsWaterText();
            }
        }
        // 0x221 adds the partsSampleText bit 0x20.
        if ((dirtyFlags & 0x221L) != 0) {

            if (viewModel != null) {
                // read viewModel.partsSampleText
                partsSampleText = viewModel.getPartsSampleText();
            }
        }
        // 0x301 adds the partsColorText bit 0x100.
        if ((dirtyFlags & 0x301L) != 0) {

            if (viewModel != null) {
                // read viewModel.partsColorText
                partsColorText = viewModel.getPartsColorText();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x210L) != 0) {
            // api target 1

            this.efColor.setEnabled(isEditable);
            // The four fields always share one enabled state taken from isEditable (0x10 or a full
            // rebind).
            this.efDilSample.setEnabled(isEditable);
            this.efSample.setEnabled(isEditable);
            this.efWater.setEnabled(isEditable);
        }
        // efColor forwards focus straight to nextFocusForward, while efWater uses the
        // method-dependent target at the 0x20c block. The SDK check guards setNextFocusForwardId,
        // which needs API level 11.
        if ((dirtyFlags & 0x208L) != 0) {
            // api target 11
            if(getBuildSdkInt() >= 11) {

                this.efColor.setNextFocusForwardId(nextFocusForward);
            }
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.efColor, partsColorText);
        }
        // The watchers are installed only on a full rebind (0x200), not each time a text changes.
        // Each watcher routes edits to the matching InverseBindingListener above.
        if ((dirtyFlags & 0x200L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.efColor, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, efColorandroidTextAttrChanged);
            // The remaining three fields get the same watcher setup, each with its own listener.
            TextViewBindingAdapter.setTextWatcher(this.efDilSample, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, efDilSampleandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.efSample, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, efSampleandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.efWater, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, efWaterandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.efDilSample, partsDilSampleText);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.efSample, partsSampleText);
        }
        if ((dirtyFlags & 0x20cL) != 0) {
            // api target 11
            if(getBuildSdkInt() >= 11) {

                // Uses the derived target computed from isViabOrManual, not nextFocusForward
                // directly.
                this.efWater.setNextFocusForwardId(methodIsViabOrManualFocusEfDilSampleNextFocusForward);
            }
        }
        if ((dirtyFlags & 0x241L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.efWater, partsWaterText);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            // api target 1

            this.ivHowToDilution.setVisibility(isInfoVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            // api target 1

            this.ivHowToDilution.setOnClickListener(viewModelShowHowToInputPartsDialogAndroidViewView);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // api target 1

            this.mboundView4.setVisibility(methodIsViabOrManualVISIBLEGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model whose showHowToInputPartsDialog receives the click.
         */
        private pelvitia.o_app_yeast.viewModels.DilutionInPartsViewModel value;
        /**
         * Returns null for a null value, so the caller binds no listener instead of one whose
         * onClick would dereference null.
         */
        public OnClickListenerImpl setValue(pelvitia.o_app_yeast.viewModels.DilutionInPartsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through and relies on setValue having received a non-null
            // view model.
            this.value.showHowToInputPartsDialog(arg0); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): isInfoVisible
        flag 2 (0x4L): method
        flag 3 (0x8L): nextFocusForward
        flag 4 (0x10L): isEditable
        flag 5 (0x20L): viewModel.partsSampleText
        flag 6 (0x40L): viewModel.partsWaterText
        flag 7 (0x80L): viewModel.partsDilSampleText
        flag 8 (0x100L): viewModel.partsColorText
        flag 9 (0x200L): invalidate all
        flag 10 (0x400L): method.isViabOrManual() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): method.isViabOrManual() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): isInfoVisible ? View.VISIBLE : View.INVISIBLE
        flag 13 (0x2000L): isInfoVisible ? View.VISIBLE : View.INVISIBLE
        flag 14 (0x4000L): method.isViabOrManual() ? R.id.efDilSample : nextFocusForward
        flag 15 (0x8000L): method.isViabOrManual() ? R.id.efDilSample : nextFocusForward
    flag mapping end*/
}
