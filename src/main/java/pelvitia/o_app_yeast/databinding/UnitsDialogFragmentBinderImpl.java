/*
 * Keeps a set of radio buttons in step with a UnitsDialogViewModel through a bit mask of pending
 * work, mDirtyFlags, which is guarded by the binding's own lock. setViewModel and
 * onChangeViewModel only set bits and ask for a rebind. executeBindings later reads and clears the
 * mask and refreshes just the groups whose bits are set. Clicks travel the other way: each
 * button's callback calls _internalCallbackOnClick with the button's number, which picks the
 * matching setter on the current view model. The constructor must finish assigning views and
 * callbacks before its final invalidateAll, because the first pass is the one that installs the
 * listeners.
 */
package pelvitia.o_app_yeast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import pelvitia.o_app_yeast.BR;
import pelvitia.o_app_yeast.utils.BeerMath.CalculationMethod;
import pelvitia.o_app_yeast.utils.BeerMath.GravityUnit;
import pelvitia.o_app_yeast.utils.BeerMath.VolumeWortUnit;
import pelvitia.o_app_yeast.utils.BeerMath.VolumeYeastUnit;
import pelvitia.o_app_yeast.viewModels.UnitsDialogViewModel;

/**
 * Binds UnitsDialogViewModel to dialog_units: one radio button per choice, in four groups (wort
 * volume, yeast volume, gravity, calculation method). A button is checked when the view model
 * holds its value, and a click writes that value back through the view model's setter. Button
 * order follows the enum declarations, slots binding_1 to binding_18.
 */
public class UnitsDialogFragmentBinderImpl extends UnitsDialogFragmentBinder implements pelvitia.o_app_yeast.generated.callback.OnClickListener.Listener {

    /**
     * Null: the dialog layout includes no other bound layouts, so mapBindings has no nested
     * bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // No view has an id of its own: every bound view is found by its binding_N tag.
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * mboundViewN holds the view in binding slot N: 1 to 5 are wort volume, 6 to 14 yeast volume,
     * 15 and 16 gravity, 17 and 18 calculation method. The same N is used by mCallbackN and by the
     * case numbers in _internalCallbackOnClick.
     */
    @NonNull
    private final android.widget.RadioButton mboundView1;
    @NonNull
    private final android.widget.RadioButton mboundView2;
    @NonNull
    private final android.widget.RadioButton mboundView3;
    @NonNull
    private final android.widget.RadioButton mboundView4;
    @NonNull
    private final android.widget.RadioButton mboundView5;
    @NonNull
    private final android.widget.RadioButton mboundView6;
    @NonNull
    private final android.widget.RadioButton mboundView7;
    @NonNull
    private final android.widget.RadioButton mboundView8;
    @NonNull
    private final android.widget.RadioButton mboundView9;
    @NonNull
    private final android.widget.RadioButton mboundView10;
    @NonNull
    private final android.widget.RadioButton mboundView11;
    @NonNull
    private final android.widget.RadioButton mboundView12;
    @NonNull
    private final android.widget.RadioButton mboundView13;
    @NonNull
    private final android.widget.RadioButton mboundView14;
    @NonNull
    private final android.widget.RadioButton mboundView15;
    @NonNull
    private final android.widget.RadioButton mboundView16;
    @NonNull
    private final android.widget.RadioButton mboundView17;
    @NonNull
    private final android.widget.RadioButton mboundView18;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Like mCallback1 above, these hold one listener object per button for the life of the
     * binding, so a later full rebind reattaches the same instances instead of making new ones.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks the inflated tree and returns an array of 19 entries indexed by slot: the
     * root ScrollView in 0 and the 18 buttons in 1 to 18. The count has to cover the highest slot
     * used, or the casts in the private constructor would read past the array.
     */
    public UnitsDialogFragmentBinderImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the slot array from mapBindings. Each cast assumes the layout puts that view type in
     * that slot, and a mismatch throws ClassCastException while the binding is built.
     */
    private UnitsDialogFragmentBinderImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes the view model itself.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Each setTag(null) removes the binding_N tag, which served only for the lookup; from here
        // on the field holds the reference.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RadioButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RadioButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RadioButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RadioButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RadioButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RadioButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RadioButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RadioButton) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.RadioButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.RadioButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.RadioButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.RadioButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.RadioButton) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.RadioButton) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.RadioButton) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.RadioButton) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.RadioButton) bindings[18];
        this.mboundView18.setTag(null);
        // Links the root view to this binding so DataBindingUtil can return the binding from the
        // view later.
        setRootTag(root);
        // listeners
        mCallback1 = new pelvitia.o_app_yeast.generated.callback.OnClickListener(this, 1);
        // Each listener gets this binding and its button number. A click passes that number back
        // as sourceId, so the number given here must match both the button it is set on and the
        // case that handles it in _internalCallbackOnClick.
        mCallback2 = new pelvitia.o_app_yeast.generated.callback.OnClickListener(this, 2);
        mCallback3 = new pelvitia.o_app_yeast.generated.callback.OnClickListener(this, 3);
        mCallback4 = new pelvitia.o_app_yeast.generated.callback.OnClickListener(this, 4);
        mCallback5 = new pelvitia.o_app_yeast.generated.callback.OnClickListener(this, 5);
        mCallback6 = new pelvitia.o_app_yeast.generated.callback.OnClickListener(this, 6);
        mCallback7 = new pelvitia.o_app_yeast.generated.callback.OnClickListener(this, 7);
        mCallback8 = new pelvitia.o_app_yeast.generated.callback.OnClickListener(this, 8);
        mCallback9 = new pelvitia.o_app_yeast.generated.callback.OnClickListener(this, 9);
        mCallback10 = new pelvitia.o_app_yeast.generated.callback.OnClickListener(this, 10);
        mCallback11 = new pelvitia.o_app_yeast.generated.callback.OnClickListener(this, 11);
        mCallback12 = new pelvitia.o_app_yeast.generated.callback.OnClickListener(this, 12);
        mCallback13 = new pelvitia.o_app_yeast.generated.callback.OnClickListener(this, 13);
        mCallback14 = new pelvitia.o_app_yeast.generated.callback.OnClickListener(this, 14);
        mCallback15 = new pelvitia.o_app_yeast.generated.callback.OnClickListener(this, 15);
        mCallback16 = new pelvitia.o_app_yeast.generated.callback.OnClickListener(this, 16);
        mCallback17 = new pelvitia.o_app_yeast.generated.callback.OnClickListener(this, 17);
        mCallback18 = new pelvitia.o_app_yeast.generated.callback.OnClickListener(this, 18);
        // Runs last so the first pass finds every view and callback field already assigned. It
        // replaces the all-ones starting value of mDirtyFlags with 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which setters, property callbacks and the binding pass all
        // touch.
        synchronized(this) {
                // 0x20 means rebind everything; it is part of every mask in executeBindings and is
                // the only flag that installs the click listeners.
                mDirtyFlags = 0x20L;
        }
        // Only schedules a pass. The buttons change when executeBindings runs, not during this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means work that executeBindings has not done yet, since that
            // method clears the mask to 0 when it starts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 91 is the id of the viewModel variable; any other id is reported as not set.
        if (BR.viewModel == variableId) {
            setViewModel((UnitsDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller that this binding has no variable with that id, so the value
            // was dropped.
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UnitsDialogViewModel ViewModel) {
        // Observes the new view model as field 0, so its setters' notifications reach
        // onFieldChange, and drops the callback on the previous one.
        updateRegistration(0, ViewModel);
        // mViewModel is written before the flag, so the pass the flag triggers reads the new
        // model. A null model is allowed and leaves every button unchecked.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is part of all four group masks (0x23, 0x25, 0x29 and 0x31), so a new model
            // refreshes every group. It is not in 0x20, so the listeners are left as they are.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists: the view model registered in setViewModel. Any other id falls
        // through and reports no change. A true result is what makes the binding schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((UnitsDialogViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * One flag per property, so a change rebinds only its own group. fieldId 0 means all
     * properties changed and sets 0x1, which every mask includes.
     */
    private boolean onChangeViewModel(UnitsDialogViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.volumeWortUnit) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.volumeYeastUnit) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.gravityUnit) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.calculationMethod) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Properties not listed here leave the mask untouched and return false, so a change to
        // them causes no pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared in one locked step. A change made during this pass
        // therefore sets fresh bits for the next pass rather than being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied once so every group in this pass reads the same model, even if setViewModel runs
        // meanwhile.
        UnitsDialogViewModel viewModel = mViewModel;
        VolumeWortUnit viewModelVolumeWortUnit = null;
        VolumeYeastUnit viewModelVolumeYeastUnit = null;
        GravityUnit viewModelGravityUnit = null;
        CalculationMethod viewModelCalculationMethod = null;
        // Each of these stays false unless its group is refreshed below, and each setChecked block
        // reads only the values of its own group.
        boolean viewModelVolumeWortUnitVolumeWortUnitHECTOLITER = false;
        boolean viewModelVolumeWortUnitVolumeWortUnitBARREL = false;
        boolean viewModelVolumeWortUnitVolumeWortUnitMILILITER = false;
        boolean viewModelVolumeWortUnitVolumeWortUnitGALLON = false;
        boolean viewModelVolumeWortUnitVolumeWortUnitLITER = false;
        boolean viewModelVolumeYeastUnitVolumeYeastUnitLITER = false;
        boolean viewModelVolumeYeastUnitVolumeYeastUnitGALLON = false;
        boolean viewModelVolumeYeastUnitVolumeYeastUnitPOUND = false;
        boolean viewModelVolumeYeastUnitVolumeYeastUnitKILOGRAM = false;
        boolean viewModelVolumeYeastUnitVolumeYeastUnitMILILITER = false;
        boolean viewModelVolumeYeastUnitVolumeYeastUnitBARREL = false;
        boolean viewModelVolumeYeastUnitVolumeYeastUnitGRAM = false;
        boolean viewModelVolumeYeastUnitVolumeYeastUnitOUNCE = false;
        boolean viewModelVolumeYeastUnitVolumeYeastUnitHECTOLITER = false;
        boolean viewModelGravityUnitGravityUnitDEGREEPLATO = false;
        boolean viewModelGravityUnitGravityUnitSPECIFICGRAVITY = false;
        boolean viewModelCalculationMethodCalculationMethodWORTFIXEDVOLUME = false;
        boolean viewModelCalculationMethodCalculationMethodWORTFINALVOLUME = false;

        // With a null view model every value stays null, so no button is checked.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x23 is 0x20 (rebind everything) plus 0x2 (volumeWortUnit) plus 0x1 (new model), so
            // the wort group is read for any of those three reasons.
            if ((dirtyFlags & 0x23L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.volumeWortUnit
                        viewModelVolumeWortUnit = viewModel.getVolumeWortUnit();
                    }

                    // Enum constants compare by identity. At most one of these five can be true,
                    // and none is true when the getter returns null or the view model is null.
                    viewModelVolumeWortUnitVolumeWortUnitHECTOLITER = (viewModelVolumeWortUnit) == (VolumeWortUnit.HECTOLITER);
                    viewModelVolumeWortUnitVolumeWortUnitBARREL = (viewModelVolumeWortUnit) == (VolumeWortUnit.BARREL);
                    viewModelVolumeWortUnitVolumeWortUnitMILILITER = (viewModelVolumeWortUnit) == (VolumeWortUnit.MILILITER);
                    viewModelVolumeWortUnitVolumeWortUnitGALLON = (viewModelVolumeWortUnit) == (VolumeWortUnit.GALLON);
                    viewModelVolumeWortUnitVolumeWortUnitLITER = (viewModelVolumeWortUnit) == (VolumeWortUnit.LITER);
            }

            // 0x25 is the same 0x21 base plus 0x4, volumeYeastUnit.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.volumeYeastUnit
                        viewModelVolumeYeastUnit = viewModel.getVolumeYeastUnit();
                    }

                    // Nine VolumeYeastUnit constants are tested, one per button 6 to 14. A null
                    // value leaves all nine false.
                    viewModelVolumeYeastUnitVolumeYeastUnitLITER = (viewModelVolumeYeastUnit) == (VolumeYeastUnit.LITER);
                    viewModelVolumeYeastUnitVolumeYeastUnitGALLON = (viewModelVolumeYeastUnit) == (VolumeYeastUnit.GALLON);
                    viewModelVolumeYeastUnitVolumeYeastUnitPOUND = (viewModelVolumeYeastUnit) == (VolumeYeastUnit.POUND);
                    viewModelVolumeYeastUnitVolumeYeastUnitKILOGRAM = (viewModelVolumeYeastUnit) == (VolumeYeastUnit.KILOGRAM);
                    viewModelVolumeYeastUnitVolumeYeastUnitMILILITER = (viewModelVolumeYeastUnit) == (VolumeYeastUnit.MILILITER);
                    viewModelVolumeYeastUnitVolumeYeastUnitBARREL = (viewModelVolumeYeastUnit) == (VolumeYeastUnit.BARREL);
                    viewModelVolumeYeastUnitVolumeYeastUnitGRAM = (viewModelVolumeYeastUnit) == (VolumeYeastUnit.GRAM);
                    viewModelVolumeYeastUnitVolumeYeastUnitOUNCE = (viewModelVolumeYeastUnit) == (VolumeYeastUnit.OUNCE);
                    viewModelVolumeYeastUnitVolumeYeastUnitHECTOLITER = (viewModelVolumeYeastUnit) == (VolumeYeastUnit.HECTOLITER);
            }

            // 0x29 is the 0x21 base plus 0x8, gravityUnit.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gravityUnit
                        viewModelGravityUnit = viewModel.getGravityUnit();
                    }

                    viewModelGravityUnitGravityUnitDEGREEPLATO = (viewModelGravityUnit) == (GravityUnit.DEGREE_PLATO);
                    viewModelGravityUnitGravityUnitSPECIFICGRAVITY = (viewModelGravityUnit) == (GravityUnit.SPECIFIC_GRAVITY);
            }

            // 0x31 is the 0x21 base plus 0x10, calculationMethod.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.calculationMethod
                        viewModelCalculationMethod = viewModel.getCalculationMethod();
                    }

                    viewModelCalculationMethodCalculationMethodWORTFIXEDVOLUME = (viewModelCalculationMethod) == (CalculationMethod.WORT_FIXED_VOLUME);
                    viewModelCalculationMethodCalculationMethodWORTFINALVOLUME = (viewModelCalculationMethod) == (CalculationMethod.WORT_FINAL_VOLUME);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x23L) != 0) {

            // Uses the same mask as the read above, so a group's buttons are written only in a
            // pass that also computed their values. Otherwise they would all receive the false
            // defaults.
            CompoundButtonBindingAdapter.setChecked(this.mboundView1, viewModelVolumeWortUnitVolumeWortUnitHECTOLITER);
            CompoundButtonBindingAdapter.setChecked(this.mboundView2, viewModelVolumeWortUnitVolumeWortUnitBARREL);
            CompoundButtonBindingAdapter.setChecked(this.mboundView3, viewModelVolumeWortUnitVolumeWortUnitMILILITER);
            CompoundButtonBindingAdapter.setChecked(this.mboundView4, viewModelVolumeWortUnitVolumeWortUnitGALLON);
            CompoundButtonBindingAdapter.setChecked(this.mboundView5, viewModelVolumeWortUnitVolumeWortUnitLITER);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Buttons 6 to 14 take the VolumeYeastUnit results in the order they were tested
            // above.
            CompoundButtonBindingAdapter.setChecked(this.mboundView6, viewModelVolumeYeastUnitVolumeYeastUnitLITER);
            CompoundButtonBindingAdapter.setChecked(this.mboundView7, viewModelVolumeYeastUnitVolumeYeastUnitGALLON);
            CompoundButtonBindingAdapter.setChecked(this.mboundView8, viewModelVolumeYeastUnitVolumeYeastUnitPOUND);
            CompoundButtonBindingAdapter.setChecked(this.mboundView9, viewModelVolumeYeastUnitVolumeYeastUnitKILOGRAM);
            CompoundButtonBindingAdapter.setChecked(this.mboundView10, viewModelVolumeYeastUnitVolumeYeastUnitMILILITER);
            CompoundButtonBindingAdapter.setChecked(this.mboundView11, viewModelVolumeYeastUnitVolumeYeastUnitBARREL);
            CompoundButtonBindingAdapter.setChecked(this.mboundView12, viewModelVolumeYeastUnitVolumeYeastUnitGRAM);
            CompoundButtonBindingAdapter.setChecked(this.mboundView13, viewModelVolumeYeastUnitVolumeYeastUnitOUNCE);
            CompoundButtonBindingAdapter.setChecked(this.mboundView14, viewModelVolumeYeastUnitVolumeYeastUnitHECTOLITER);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Button 15 is degree Plato and button 16 is specific gravity, matching cases 15 and
            // 16 of the click handler.
            CompoundButtonBindingAdapter.setChecked(this.mboundView15, viewModelGravityUnitGravityUnitDEGREEPLATO);
            CompoundButtonBindingAdapter.setChecked(this.mboundView16, viewModelGravityUnitGravityUnitSPECIFICGRAVITY);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Button 17 is the fixed-volume method and button 18 is the final-volume method.
            CompoundButtonBindingAdapter.setChecked(this.mboundView17, viewModelCalculationMethodCalculationMethodWORTFIXEDVOLUME);
            CompoundButtonBindingAdapter.setChecked(this.mboundView18, viewModelCalculationMethodCalculationMethodWORTFINALVOLUME);
        }
        // The listeners do not depend on the view model: each callback reads mViewModel when
        // clicked. They are installed once, on the rebind-everything pass.
        if ((dirtyFlags & 0x20L) != 0) {

            // On a repeat full rebind, each button simply gets the same listener object again.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
            this.mboundView7.setOnClickListener(mCallback7);
            this.mboundView8.setOnClickListener(mCallback8);
            this.mboundView9.setOnClickListener(mCallback9);
            this.mboundView10.setOnClickListener(mCallback10);
            this.mboundView11.setOnClickListener(mCallback11);
            this.mboundView12.setOnClickListener(mCallback12);
            this.mboundView13.setOnClickListener(mCallback13);
            this.mboundView14.setOnClickListener(mCallback14);
            this.mboundView15.setOnClickListener(mCallback15);
            this.mboundView16.setOnClickListener(mCallback16);
            this.mboundView17.setOnClickListener(mCallback17);
            this.mboundView18.setOnClickListener(mCallback18);
        }
    }
    // callback impls
    /**
     * Routes a click on button N to the setter of its group with that button's value. A click
     * without a view model does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once, so the null test and the setter call below use the same model.
        UnitsDialogViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        // No default branch: a sourceId outside 1 to 18 does nothing.
        switch(sourceId) {
            case 1: {
                // Cases 1 to 5 set volumeWortUnit, in the same order as buttons 1 to 5 and the
                // checks in executeBindings.
                viewModel.setVolumeWortUnit(VolumeWortUnit.HECTOLITER);
                break;
            }
            case 2: {
                viewModel.setVolumeWortUnit(VolumeWortUnit.BARREL);
                break;
            }
            case 3: {
                viewModel.setVolumeWortUnit(VolumeWortUnit.MILILITER);
                break;
            }
            case 4: {
                viewModel.setVolumeWortUnit(VolumeWortUnit.GALLON);
                break;
            }
            case 5: {
                viewModel.setVolumeWortUnit(VolumeWortUnit.LITER);
                break;
            }
            case 6: {
                // Cases 6 to 14 set volumeYeastUnit, matching buttons 6 to 14.
                viewModel.setVolumeYeastUnit(VolumeYeastUnit.LITER);
                break;
            }
            case 7: {
                viewModel.setVolumeYeastUnit(VolumeYeastUnit.GALLON);
                break;
            }
            case 8: {
                viewModel.setVolumeYeastUnit(VolumeYeastUnit.POUND);
                break;
            }
            case 9: {
                viewModel.setVolumeYeastUnit(VolumeYeastUnit.KILOGRAM);
                break;
            }
            case 10: {
                viewModel.setVolumeYeastUnit(VolumeYeastUnit.MILILITER);
                break;
            }
            case 11: {
                viewModel.setVolumeYeastUnit(VolumeYeastUnit.BARREL);
                break;
            }
            case 12: {
                viewModel.setVolumeYeastUnit(VolumeYeastUnit.GRAM);
                break;
            }
            case 13: {
                viewModel.setVolumeYeastUnit(VolumeYeastUnit.OUNCE);
                break;
            }
            case 14: {
                viewModel.setVolumeYeastUnit(VolumeYeastUnit.HECTOLITER);
                break;
            }
            case 15: {
                // Cases 15 and 16 set gravityUnit.
                viewModel.setGravityUnit(GravityUnit.DEGREE_PLATO);
                break;
            }
            case 16: {
                viewModel.setGravityUnit(GravityUnit.SPECIFIC_GRAVITY);
                break;
            }
            case 17: {
                // Cases 17 and 18 set calculationMethod. A new button needs a case here as well as
                // a listener and a setChecked line.
                viewModel.setCalculationMethod(CalculationMethod.WORT_FIXED_VOLUME);
                break;
            }
            case 18: {
                // A click on a button that is already checked still calls the setter with the
                // value it already holds.
                viewModel.setCalculationMethod(CalculationMethod.WORT_FINAL_VOLUME);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.volumeWortUnit
        flag 2 (0x4L): viewModel.volumeYeastUnit
        flag 3 (0x8L): viewModel.gravityUnit
        flag 4 (0x10L): viewModel.calculationMethod
        flag 5 (0x20L): null
    flag mapping end*/
}
