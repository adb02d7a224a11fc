/*
 * Binds the dilution how-to dialog layout to a HowToDilutionDialogViewModel and drives the two
 * included dilution-block bindings from it. setViewModel and onFieldChange set bits in
 * mDirtyFlags. executeBindings then fetches the nested DilutionInPartsViewModel, starts observing
 * it, hands that same object to both blocks and runs each block's pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner are forwarded to both included bindings so parent and
 * children stay in step.
 */
package pelvitia.o_app_yeast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pelvitia.o_app_yeast.BR;
import pelvitia.o_app_yeast.R;

public class HowToDilutionDialogFragmentBinderImpl extends HowToDilutionDialogFragmentBinder  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots in total. The ConstraintLayout in slot 1 contains two includes of
        // layout_dilution_in_parts, whose bindings land in slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_dilution_in_parts", "layout_dilution_in_parts"},
            new int[] {2, 3},
            new int[] { R.layout.layout_dilution_in_parts,
                R.layout.layout_dilution_in_parts});
        // The three text views are found by id and placed in slots 4 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text1, 4);
        sViewsWithIds.put(R.id.text2, 5);
        sViewsWithIds.put(R.id.text3, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Bits: 0x1 is the nested dilution view model, 0x2 and 0x4 are the two included bindings, 0x8
     * is the dialog view model, and 0x10 is full invalidation.
     */
    private long mDirtyFlags = -1L;

    public HowToDilutionDialogFragmentBinderImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HowToDilutionDialogFragmentBinderImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observer slots: 0 is the nested view model, 1 and 2 are the included bindings, and
        // 3 is the dialog view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (pelvitia.o_app_yeast.databinding.LayoutDilutionInPartsBinding) bindings[2]
            , (pelvitia.o_app_yeast.databinding.LayoutDilutionInPartsBinding) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Registers each included binding as contained in this one, so a rebind the child requests
        // is routed through this parent.
        setContainedBinding(this.blockDilutionInParts);
        setContainedBinding(this.blockDilutionInParts2);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone passes both the 0x19 and the 0x10 tests in executeBindings, so the
                // fixed block settings and the nested view model are applied again.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated as well, so their own views are rewritten on the next pass.
        blockDilutionInParts.invalidateAll();
        blockDilutionInParts2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, because this binding's
        // executeBindings is what runs the children's bindings.
        if (blockDilutionInParts.hasPendingBindings()) {
            return true;
        }
        if (blockDilutionInParts2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((pelvitia.o_app_yeast.viewModels.HowToDilutionDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable pelvitia.o_app_yeast.viewModels.HowToDilutionDialogViewModel ViewModel) {
        // Slot 3 is the one handled by case 3 in onFieldChange.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 passes the 0x19 test, so the nested view model is fetched again, re-registered
            // and passed to both blocks.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children receive the same owner as this binding, so anything they observe through
        // it is tied to the same lifecycle.
        blockDilutionInParts.setLifecycleOwner(lifecycleOwner);
        blockDilutionInParts2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDilutionInPartsViewModel((pelvitia.o_app_yeast.viewModels.DilutionInPartsViewModel) object, fieldId);
            case 1 :
                return onChangeBlockDilutionInParts((pelvitia.o_app_yeast.databinding.LayoutDilutionInPartsBinding) object, fieldId);
            case 2 :
                return onChangeBlockDilutionInParts2((pelvitia.o_app_yeast.databinding.LayoutDilutionInPartsBinding) object, fieldId);
            case 3 :
                return onChangeViewModel((pelvitia.o_app_yeast.viewModels.HowToDilutionDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDilutionInPartsViewModel(pelvitia.o_app_yeast.viewModels.DilutionInPartsViewModel ViewModelDilutionInPartsViewModel, int fieldId) {
        // Only an all-properties notification from the nested view model counts; a single-property
        // id returns false and causes no rebind here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlockDilutionInParts(pelvitia.o_app_yeast.databinding.LayoutDilutionInPartsBinding BlockDilutionInParts, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlockDilutionInParts2(pelvitia.o_app_yeast.databinding.LayoutDilutionInPartsBinding BlockDilutionInParts2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(pelvitia.o_app_yeast.viewModels.HowToDilutionDialogViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.dilutionInPartsViewModel) {
            // When the dialog view model reports a new dilutionInPartsViewModel, it sets 0x1, the
            // same bit as a change inside the nested model, because both cases need the nested
            // object fetched and passed down again.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pelvitia.o_app_yeast.viewModels.DilutionInPartsViewModel viewModelDilutionInPartsViewModel = null;
        pelvitia.o_app_yeast.viewModels.HowToDilutionDialogViewModel viewModel = mViewModel;

        // 0x19 is 0x1 | 0x8 | 0x10. For example, with only 0x8 set, this fetches and re-registers
        // the nested model and gives it to both blocks, while the 0x10 block settings are skipped.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getDilutionInPartsViewModel()
                    viewModelDilutionInPartsViewModel = viewModel.getDilutionInPartsViewModel();
                }
                // Runs even when the result is null, so a previously observed nested model stops
                // being observed.
                updateRegistration(0, viewModelDilutionInPartsViewModel);
        }
        if ((dirtyFlags & 0x10L) != 0) {
                // Runs only on full invalidation: the first block gets YEAST_2_CONC and the second
                // YEAST_2_CONC_VIAB, and both are read-only with info hidden. These values never
                // change, so other passes skip them.
                blockDilutionInParts.setMethod(pelvitia.o_app_yeast.network.models.handler.ComputeMethod.YEAST_2_CONC);
                blockDilutionInParts.setIsEditable(false);
                blockDilutionInParts.setIsInfoVisible(false);
                blockDilutionInParts2.setMethod(pelvitia.o_app_yeast.network.models.handler.ComputeMethod.YEAST_2_CONC_VIAB);
                blockDilutionInParts2.setIsEditable(false);
                blockDilutionInParts2.setIsInfoVisible(false);
        }


        if ((dirtyFlags & 0x19L) != 0) {


                // Both blocks receive the same nested view model instance.
                blockDilutionInParts.setViewModel(viewModelDilutionInPartsViewModel);
                blockDilutionInParts2.setViewModel(viewModelDilutionInPartsViewModel);
        }
        // These calls run on every pass, so changes queued on the children, including the setters
        // just above, are applied in this same pass.
        executeBindingsOn(blockDilutionInParts);
        executeBindingsOn(blockDilutionInParts2);
    }
}
