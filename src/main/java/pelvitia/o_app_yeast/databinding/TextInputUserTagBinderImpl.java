/*
 * Two-way binds a tag text field to a TextInputUserTagViewModel. Going down, executeBindings
 * copies visibility, tag text, label, IME action and next-focus id into the two views, limited to
 * the parts whose dirty bits are set. Going up, a text watcher feeds each edit back to the view
 * model through setTagText. Dirty bit 0x1 is the view model, 0x2 its visibility, 0x4 its tag text
 * and 0x8 a full invalidation, and each view update tests its own mask of these bits.
 */
package pelvitia.o_app_yeast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pelvitia.o_app_yeast.BR;
import pelvitia.o_app_yeast.viewModels.TextInputUserTagViewModel;

public class TextInputUserTagBinderImpl extends TextInputUserTagBinder  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // Inverse Binding Event Handlers
    private InverseBindingListener efAutoCompleteandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in the field, via the watcher installed in executeBindings, and
        // copies the current text into the view model.
        @Override
        public void onChange() {
            // Inverse of viewModel.getTagText()
            //         is viewModel.setTagText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(efAutoComplete);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            TextInputUserTagViewModel viewModel = mViewModel;



            // With no view model the typed text is dropped rather than stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // If setTagText announces a tagText change, bit 0x4 leads to setText in
                // executeBindings, and TextViewBindingAdapter.setText leaves the view alone when
                // the text already matches, which stops an endless loop.
                viewModel.setTagText(((java.lang.String) callbackArg_0));
            }
        }
    };

    // General variables.
    private long mDirtyFlags = -1L;
    public TextInputUserTagBinderImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TextInputUserTagBinderImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root TextInputLayout is mapped at index 0 and the autocomplete field at index 1; one
        // slot is kept for the view model.
        super(bindingComponent, root, 1
            , (android.widget.AutoCompleteTextView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[0]
            );
        this.efAutoComplete.setTag(null);
        this.textInputLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the only one that installs the text watcher, so the watcher is
                // attached on the pass that follows a full invalidation, such as the one the
                // constructor triggers.
                mDirtyFlags = 0x8L;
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
            setViewModel((pelvitia.o_app_yeast.viewModels.TextInputUserTagViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable pelvitia.o_app_yeast.viewModels.TextInputUserTagViewModel ViewModel) {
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((pelvitia.o_app_yeast.viewModels.TextInputUserTagViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(pelvitia.o_app_yeast.viewModels.TextInputUserTagViewModel ViewModel, int fieldId) {
        // An all-properties change sets bit 0x1, which falls inside every view update mask except
        // the watcher's.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.visibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.tagText) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelVisibility = 0;
        java.lang.Integer viewModelNextFocusForward = null;
        java.lang.String viewModelTagText = null;
        java.lang.String viewModelLabel = null;
        boolean viewModelIsLast = false;
        pelvitia.o_app_yeast.viewModels.TextInputUserTagViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelNextFocusForward = 0;
        boolean viewModelLabelTextInputLayoutAndroidContext = false;
        int viewModelLastViewModelNextFocusForward = 0;

        // 0xf covers all four bits; the inner masks then choose what to read: 0xb for visibility,
        // 0xd for tag text and 0x9 for the label and focus values.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getVisibility()
                        viewModelVisibility = viewModel.getVisibility();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTagText()
                        viewModelTagText = viewModel.getTagText();
                    }
            }
            if ((dirtyFlags & 0x9L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLast()
                        viewModelIsLast = viewModel.isLast();
                        // read viewModel.getNextFocusForward()
                        viewModelNextFocusForward = viewModel.getNextFocusForward();
                        // read viewModel.getLabel(textInputLayout.getContext())
                        viewModelLabel = viewModel.getLabel(textInputLayout.getContext());
                    }


                    // read viewModel.isLast() ? 6 : 5
                    viewModelLastViewModelNextFocusForward = ((viewModelIsLast) ? (6) : (5));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getNextFocusForward())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelNextFocusForward = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNextFocusForward);
                // read (viewModel.getLabel(textInputLayout.getContext())) == (null)
                viewModelLabelTextInputLayoutAndroidContext = (viewModelLabel) == (null);
                // Bits 0x20 and 0x10 only record whether the label was null; they are set on the
                // local copy of the flags.
                if((dirtyFlags & 0x9L) != 0) {
                    if(viewModelLabelTextInputLayoutAndroidContext) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The SDK checks keep each setter from running on platform levels that lack it, 3 for
            // setImeOptions and 11 for setNextFocusForwardId.
            if (getBuildSdkInt() >= 3) {
                this.efAutoComplete.setImeOptions(viewModelLastViewModelNextFocusForward);
            }
            if (getBuildSdkInt() >= 11) {
                this.efAutoComplete.setNextFocusForwardId(androidxDatabindingViewDataBindingSafeUnboxViewModelNextFocusForward);
            }
            // A null label clears the hint.
            this.textInputLayout.setHint(viewModelLabelTextInputLayoutAndroidContext ? null : viewModelLabel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no view model the text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.efAutoComplete, viewModelTagText);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the inverse listener is passed; the before, on and after text callbacks are
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.efAutoComplete, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, efAutoCompleteandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Example: a visibility change alone sets flags to 0x2, which passes the 0xb mask here
            // but fails the 0x9 and 0xd masks, so only visibility is written.
            this.textInputLayout.setVisibility(viewModelVisibility);
        }
    }
}
