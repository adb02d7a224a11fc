/*
 * Keeps a ChamberDialogViewModel and the chamber dialog's views in step in both directions. From
 * model to views, property-change events from the registered model set one dirty bit per property,
 * and executeBindings reads only the properties whose bits are set and updates the views that
 * depend on them. From views to model, two inverse listeners, attached on the first pass, copy the
 * text of the square-size and height fields into the model as the user types. Clicks on a radio
 * button reach the model through a single reusable listener object.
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
import pelvitia.o_app_yeast.viewModels.ChamberDialogViewModel;

public class ChamberDialogFragmentBinderImpl extends ChamberDialogFragmentBinder {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Id-only views take slots 6 to 8; slots 0 to 5 hold views that carry binding expressions
        // and are found by their tags.
        sViewsWithIds.put(R.id.tilSquareSize, 6);
        sViewsWithIds.put(R.id.tvHeightLabel, 7);
        sViewsWithIds.put(R.id.radioGroupHeights, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Each Group shows or hides the views it references together, driven by visibleSquareSize or
     * visibleHeight.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group groupSquareSize;
    @NonNull
    private final androidx.constraintlayout.widget.Group groupHeight;
    @NonNull
    private final android.widget.RadioButton radioUserDefinedHeight;
    // listeners
    private OnClickListenerImpl mViewModelSelectUserDefinedHeightAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener efSquareSizeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes efSquareSize's text back to viewModel.chamberSquareSizeText
            String squareSizeText = TextViewBindingAdapter.getTextString(efSquareSize);
            // The model is read into a local once, so the null check and the write use the same
            // object; with no model set, the typed text is discarded.
            ChamberDialogViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setChamberSquareSizeText(squareSizeText);
            }
        }
    };
    /**
     * The same write-back for the height field, which calls setChamberHeightText on every text
     * change.
     */
    private InverseBindingListener etOtherHeightandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes etOtherHeight's text back to viewModel.chamberHeightText
            String heightText = TextViewBindingAdapter.getTextString(etOtherHeight);
            ChamberDialogViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setChamberHeightText(heightText);
            }
        }
    };

    public ChamberDialogFragmentBinderImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root FrameLayout, 1 the square-size group, 2 the square-size field,
        // 3 the height group, 4 the user-defined radio button, 5 the other-height field, then the
        // three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ChamberDialogFragmentBinderImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 reserves one observable slot, which setViewModel uses to register the view model
        // at index 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.RadioGroup) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.efSquareSize.setTag(null);
        this.etOtherHeight.setTag(null);
        // Views the base class does not expose are cast and held here, and their tags are cleared
        // like the others once mapping is done.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.groupSquareSize = (androidx.constraintlayout.widget.Group) bindings[1];
        this.groupSquareSize.setTag(null);
        this.groupHeight = (androidx.constraintlayout.widget.Group) bindings[3];
        this.groupHeight.setTag(null);
        this.radioUserDefinedHeight = (android.widget.RadioButton) bindings[4];
        this.radioUserDefinedHeight.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x40 is set. Every mask in executeBindings includes it, so the first
                // pass reads every property and also attaches the text watchers, which no other
                // bit does.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((pelvitia.o_app_yeast.viewModels.ChamberDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable pelvitia.o_app_yeast.viewModels.ChamberDialogViewModel ViewModel) {
        // Moves the slot-0 listener from the previous model to the new one, so property events
        // from the old model stop arriving.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every read mask, so a new model refreshes all bound values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, and its events are turned into dirty bits.
                return onChangeViewModel((pelvitia.o_app_yeast.viewModels.ChamberDialogViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id to its own bit. A true return makes the base class schedule a rebind,
     * while an unknown property returns false and changes nothing. BR._all stands for every
     * property and sets 0x1, the same bit as a new model, so all values are read again.
     */
    private boolean onChangeViewModel(pelvitia.o_app_yeast.viewModels.ChamberDialogViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.visibleSquareSize) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.chamberSquareSizeText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.visibleHeight) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.userDefinedHeight) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.chamberHeightText) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so bits set during the pass are kept for the next
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int groupSquareSizeVisibleSquareSizeViewGONEViewVISIBLE = 0;
        android.view.View.OnClickListener viewModelSelectUserDefinedHeightAndroidViewViewOnClickListener = null;
        boolean viewModelUserDefinedHeight = false;
        java.lang.String viewModelChamberSquareSizeText = null;
        java.lang.String viewModelChamberHeightText = null;
        int viewModelUserDefinedHeightEtOtherHeightAndroidColorBlackEtOtherHeightAndroidColorBlackTransparent26 = 0;
        int groupHeightVisibleHeightViewGONEViewVISIBLE = 0;
        // The locals start at false, null and 0 and keep those values when the model is null. A
        // missing model therefore hides both groups, clears both fields, unchecks the button and
        // removes its click listener.
        pelvitia.o_app_yeast.viewModels.ChamberDialogViewModel viewModel = mViewModel;
        boolean viewModelVisibleHeight = false;
        boolean viewModelVisibleSquareSize = false;

        // 0x7f covers the model bit, the five property bits and the 0x40 first-pass bit, so any
        // pending change enters the read block.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x49 combines the model, visibleHeight and first-pass bits. Example: a visibleHeight
            // event sets 0x8, and 0x8 & 0x49 = 0x8, so visibleHeight is read again, while 0x8 &
            // 0x45 = 0 leaves the square-size text alone.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visibleHeight
                        viewModelVisibleHeight = viewModel.isVisibleHeight();
                    }
                // Marks in the local copy which branch was taken: 0x400 for visible, 0x200 for
                // gone.
                if((dirtyFlags & 0x49L) != 0) {
                    if(viewModelVisibleHeight) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read viewModel.visibleHeight ? View.VISIBLE : View.GONE
                    groupHeightVisibleHeightViewGONEViewVISIBLE = ((viewModelVisibleHeight) ? (androidx.constraintlayout.widget.Group.VISIBLE) : (androidx.constraintlayout.widget.Group.GONE));
            }
            // 0x41 means only a new model or the first pass touches the click listener; property
            // events do not.
            if ((dirtyFlags & 0x41L) != 0) {

                    // One listener instance is created lazily and pointed at each new model, so
                    // replacing the model does not allocate another listener.
                    if (viewModel != null) {
                        // read viewModel::selectUserDefinedHeight
                        viewModelSelectUserDefinedHeightAndroidViewViewOnClickListener = (((mViewModelSelectUserDefinedHeightAndroidViewViewOnClickListener == null) ? (mViewModelSelectUserDefinedHeightAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelSelectUserDefinedHeightAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            // 0x51 adds the userDefinedHeight bit. That one boolean drives the field's enabled
            // state, its text color and the radio button's checked state.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userDefinedHeight
                        viewModelUserDefinedHeight = viewModel.isUserDefinedHeight();
                    }
                if((dirtyFlags & 0x51L) != 0) {
                    if(viewModelUserDefinedHeight) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewModel.userDefinedHeight ? @color/black : @color/black_transparent26
                    viewModelUserDefinedHeightEtOtherHeightAndroidColorBlackEtOtherHeightAndroidColorBlackTransparent26 = getColorFromResource(etOtherHeight, viewModelUserDefinedHeight ? R.color.black : R.color.black_transparent26);
            }
            // 0x61 covers chamberHeightText. The model value is read here, and edits flow back
            // through the etOtherHeight inverse listener.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chamberHeightText
                        viewModelChamberHeightText = viewModel.getChamberHeightText();
                    }
            }
            // 0x43 covers visibleSquareSize, which sets the square-size group to VISIBLE or GONE.
            if ((dirtyFlags & 0x43L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visibleSquareSize
                        viewModelVisibleSquareSize = viewModel.isVisibleSquareSize();
                    }
                if((dirtyFlags & 0x43L) != 0) {
                    if(viewModelVisibleSquareSize) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read viewModel.visibleSquareSize ? View.VISIBLE : View.GONE
                    groupSquareSizeVisibleSquareSizeViewGONEViewVISIBLE = ((viewModelVisibleSquareSize) ? (androidx.constraintlayout.widget.Group.VISIBLE) : (androidx.constraintlayout.widget.Group.GONE));
            }
            // When a user edit writes chamberSquareSizeText and the model reports it, this bit
            // comes back. TextViewBindingAdapter.setText leaves the field alone if its text
            // already matches, so typing is not interrupted.
            if ((dirtyFlags & 0x45L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chamberSquareSizeText
                        viewModelChamberSquareSizeText = viewModel.getChamberSquareSizeText();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.efSquareSize, viewModelChamberSquareSizeText);
        }
        // Runs only on the first pass, because only invalidateAll sets 0x40. From then on, the
        // watchers call the inverse listeners on every text change.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.efSquareSize, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, efSquareSizeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etOtherHeight, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etOtherHeightandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // When the value is false, the field is disabled, drawn in black_transparent26 and the
            // button is unchecked; when true, the field is enabled, drawn in black and the button
            // is checked.
            this.etOtherHeight.setEnabled(viewModelUserDefinedHeight);
            this.etOtherHeight.setTextColor(viewModelUserDefinedHeightEtOtherHeightAndroidColorBlackEtOtherHeightAndroidColorBlackTransparent26);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioUserDefinedHeight, viewModelUserDefinedHeight);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etOtherHeight, viewModelChamberHeightText);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            this.groupSquareSize.setVisibility(groupSquareSizeVisibleSquareSizeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.groupHeight.setVisibility(groupHeightVisibleHeightViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.radioUserDefinedHeight.setOnClickListener(viewModelSelectUserDefinedHeightAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks go to; setValue replaces it on each pass that reads a model.
         */
        private pelvitia.o_app_yeast.viewModels.ChamberDialogViewModel value;
        /**
         * Returns this for a model and null for null, so a binding with no model sets no click
         * listener.
         */
        public OnClickListenerImpl setValue(pelvitia.o_app_yeast.viewModels.ChamberDialogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model's selectUserDefinedHeight.
            this.value.selectUserDefinedHeight(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.visibleSquareSize
        flag 2 (0x4L): viewModel.chamberSquareSizeText
        flag 3 (0x8L): viewModel.visibleHeight
        flag 4 (0x10L): viewModel.userDefinedHeight
        flag 5 (0x20L): viewModel.chamberHeightText
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.userDefinedHeight ? @color/black : @color/black_transparent26
        flag 8 (0x100L): viewModel.userDefinedHeight ? @color/black : @color/black_transparent26
        flag 9 (0x200L): viewModel.visibleHeight ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.visibleHeight ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.visibleSquareSize ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.visibleSquareSize ? View.VISIBLE : View.GONE
    flag mapping end*/
}
