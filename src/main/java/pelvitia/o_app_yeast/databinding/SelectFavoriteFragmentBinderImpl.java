/*
 * Binds the dialog_favorites layout, whose only bound view is a root FrameLayout. The constructor
 * maps the view tree, clears the root's tag and marks everything dirty. invalidateAll,
 * onChangeViewModel and executeBindings then share mDirtyFlags under the instance lock.
 * setVariable routes the generic viewModel id to setViewModel, which stores the reference.
 * executeBindings writes nothing into views and only clears the flags.
 */
package pelvitia.o_app_yeast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pelvitia.o_app_yeast.BR;
import pelvitia.o_app_yeast.viewModels.SelectFavoriteDialogViewModel;

public class SelectFavoriteFragmentBinderImpl extends SelectFavoriteFragmentBinder  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout mboundView0;

    public SelectFavoriteFragmentBinderImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array with 1 slot. The layout has no includes and no
        // id-only views, so both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SelectFavoriteFragmentBinderImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        // Slot 0 is the root FrameLayout. Its binding tag is cleared once the view is mapped, and
        // setRootTag then records this binding on root so that bind can find it later.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x2 is the catch-all bit, so any pending viewModel
                // bit is folded into one full refresh.
                mDirtyFlags = 0x2L;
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
        // Returns false for every other id, so the caller can tell that the variable does not
        // belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((SelectFavoriteDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SelectFavoriteDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only slot, which matches the field count of 1 passed to super.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SelectFavoriteDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SelectFavoriteDialogViewModel ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) marks the view model dirty. Changes to single
        // properties return false and cause no rebind.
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
        synchronized(this) {
            // Nothing is read from the view model, so a rebind only clears pending work and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
