/*
 * Binds an edit-batch dialog layout to an EditBatchDialogViewModel in both directions: the sample
 * name and comment fields show the view model's text and write user edits back to it. An included
 * dilution-in-parts layout gets the view model's batch method and child view model.
 * Property-change callbacks set bits in mDirtyFlags, and executeBindings later reads and clears
 * those bits, refreshing only the views whose bits are set. Bit 0x20 marks the one-time setup
 * pass, and every update mask includes it, so a full invalidation refreshes everything.
 */
package pelvitia.o_app_yeast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pelvitia.o_app_yeast.BR;
import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.network.models.handler.ComputeMethod;
import pelvitia.o_app_yeast.viewModels.EditBatchDialogViewModel;

public class EditBatchDialogBinderImpl extends EditBatchDialogBinder {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills a 9-slot array. Slots 0–3 are tagged views in the layout, slot 4 is
        // the included binding, and slots 5–8 are the id-only views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The included dilution layout sits inside the view in slot 1, and its binding object goes
        // into slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"layout_dilution_in_parts"},
            new int[] {4},
            new int[] {R.layout.layout_dilution_in_parts});
        // These views have ids but no bound expressions, so they are only looked up, at fixed
        // slots 5–8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineLeft, 5);
        sViewsWithIds.put(R.id.guidelineRight, 6);
        sViewsWithIds.put(R.id.tvSample, 7);
        sViewsWithIds.put(R.id.tvComment, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etCommentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited comment back to the view model
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etComment);
            // localize variables for thread safety
            // viewModel
            EditBatchDialogViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model set, the edit is not stored anywhere, and the next rebind
            // overwrites the field.
            if (viewModelJavaLangObjectNull) {
                viewModel.setCommentText(callbackArg_0);
            }
        }
    };
    /**
     * Mirrors the comment listener for the sample name field. Both listeners are attached only
     * during the 0x20 setup pass in executeBindings.
     */
    private InverseBindingListener etSampleNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited sample name back to the view model
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etSampleName);
            // localize variables for thread safety
            // viewModel
            EditBatchDialogViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setSampleNameText(callbackArg_0);
            }
        }
    };

    /**
     * Public entry point: it maps the inflated hierarchy into the slot array and passes that array
     * to the private constructor.
     */
    public EditBatchDialogBinderImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private EditBatchDialogBinderImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields. Slot 0 is the child view model, slot 1 is
        // the included binding, and slot 2 is the main view model, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (pelvitia.o_app_yeast.databinding.LayoutDilutionInPartsBinding) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Registers the included binding as a child, so its pending work is tracked together with
        // this binding.
        setContainedBinding(this.blockDilutionInParts);
        this.etComment.setTag(null);
        this.etSampleName.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Here this.root is the ConstraintLayout from slot 1. The root parameter passed to
        // setRootTag is the inflated top view.
        this.root.setTag(null);
        setRootTag(root);
        // Resets the flags to 0x20 and schedules the first full bind, which attaches the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 replaces any earlier bits. Because every refresh mask in
                // executeBindings contains 0x20, the next pass rereads all values.
                mDirtyFlags = 0x20L;
        }
        // The included layout is invalidated too, because its own bindings are executed only
        // through executeBindingsOn.
        blockDilutionInParts.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for this binding.
        if (blockDilutionInParts.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id returns false and leaves the binding
        // unchanged.
        boolean variableSet = true;
        // 91: viewModel
        if (BR.viewModel == variableId) {
            setViewModel((EditBatchDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EditBatchDialogViewModel ViewModel) {
        // Moves the local field 2 observer to the new view model, so that model's property changes
        // arrive in onChangeViewModel. A null argument just stops observing.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in every refresh mask, so a new view model rereads all four values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any lifecycle-aware values there follow the
        // dialog's lifecycle.
        blockDilutionInParts.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local field slot used in updateRegistration. The return value tells
        // the framework whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDilutionInPartsViewModel((pelvitia.o_app_yeast.viewModels.DilutionInPartsViewModel) object, fieldId);
            case 1 :
                return onChangeBlockDilutionInParts((pelvitia.o_app_yeast.databinding.LayoutDilutionInPartsBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((pelvitia.o_app_yeast.viewModels.EditBatchDialogViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Any change on the child view model sets bit 0x1, which reruns the 0x25 mask and rebinds the
     * included layout's view model.
     */
    private boolean onChangeViewModelDilutionInPartsViewModel(pelvitia.o_app_yeast.viewModels.DilutionInPartsViewModel ViewModelDilutionInPartsViewModel, int fieldId) {
        // 0: any property
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2. Of the methods here, only hasPendingBindings reads that bit.
     */
    private boolean onChangeBlockDilutionInParts(pelvitia.o_app_yeast.databinding.LayoutDilutionInPartsBinding BlockDilutionInParts, int fieldId) {
        // 0: any property
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(pelvitia.o_app_yeast.viewModels.EditBatchDialogViewModel ViewModel, int fieldId) {
        // 0: any property
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 65: sampleNameText
        else if (fieldId == BR.sampleNameText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // 22: dilutionInPartsViewModel
        else if (fieldId == BR.dilutionInPartsViewModel) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 15: commentText
        else if (fieldId == BR.commentText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. Changes that arrive while this method runs
        // set fresh bits and cause a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.sampleNameText
        java.lang.String viewModelSampleNameText = null;
        // viewModel
        pelvitia.o_app_yeast.viewModels.EditBatchDialogViewModel viewModel = mViewModel;
        // viewModel.batchMethod
        ComputeMethod viewModelBatchMethod = null;
        // viewModel.dilutionInPartsViewModel
        pelvitia.o_app_yeast.viewModels.DilutionInPartsViewModel viewModelDilutionInPartsViewModel = null;
        // viewModel.commentText
        java.lang.String viewModelCommentText = null;

        // 0x3d covers every bit except 0x2, so a change only inside the included binding skips all
        // reads.
        if ((dirtyFlags & 0x3dL) != 0) {
                if ((dirtyFlags & 0x2cL) != 0) {
                    // When the view model is null, each value stays null and the views are cleared
                    // with null.
                    if (viewModel != null) {
                        // read viewModel.sampleNameText
                        viewModelSampleNameText = viewModel.getSampleNameText();
                    }
                }
                if ((dirtyFlags & 0x24L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.batchMethod
                        viewModelBatchMethod = viewModel.getBatchMethod();
                    }
                }
                if ((dirtyFlags & 0x25L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.dilutionInPartsViewModel
                        viewModelDilutionInPartsViewModel = viewModel.getDilutionInPartsViewModel();
                    }
                    // Re-registers slot 0 every time the child view model is read, so observation
                    // follows the current child or stops when it is null.
                    updateRegistration(0, viewModelDilutionInPartsViewModel);
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.commentText
                        viewModelCommentText = viewModel.getCommentText();
                    }
                }
        }
        // batch bindings
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on the setup pass: it sets fixed options on the included layout, moves
            // focus from it to etComment, and attaches the inverse listeners.
            this.blockDilutionInParts.setIsEditable(true);
            this.blockDilutionInParts.setIsInfoVisible(false);
            this.blockDilutionInParts.setNextFocusForward(R.id.etComment);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etComment, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCommentandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSampleName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSampleNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.blockDilutionInParts.setMethod(viewModelBatchMethod);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.blockDilutionInParts.setViewModel(viewModelDilutionInPartsViewModel);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // TextViewBindingAdapter.setText leaves the view unchanged when the text is equal.
            // This stops a write-back from the listener from resetting the cursor or looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etComment, viewModelCommentText);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSampleName, viewModelSampleNameText);
        }
        // Runs after the included binding's variables are set above, so it binds with the current
        // method and view model.
        executeBindingsOn(blockDilutionInParts);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
