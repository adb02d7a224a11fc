/*
 * Binds the user-tag row. It shows the view model's tags text in one view and, in the other, a
 * label the model computes from tvUserTagLabel's context. setViewModel and whole-object changes
 * from the registered model set dirty bit 0x1, and invalidateAll sets 0x2. executeBindings copies
 * and clears those bits under the lock, then reads the model once and writes both texts.
 */
package pelvitia.o_app_yeast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pelvitia.o_app_yeast.BR;
import pelvitia.o_app_yeast.viewModels.TableRowUserTagViewModel;

public class TableRowUserTagBinderImpl extends TableRowUserTagBinder  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final TableRow mboundView0;

    public TableRowUserTagBinderImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Three slots are filled from the layout tags: the row root, the label and the data view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TableRowUserTagBinderImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 2 is tvUserTagData and slot 1 is tvUserTagLabel. The 1 passed first is the single
        // observable slot.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // The root row is kept privately only so that its binding tag can be cleared. No value is
        // ever bound to it.
        this.mboundView0 = (TableRow) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUserTagData.setTag(null);
        this.tvUserTagLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 makes the next executeBindings pass the 0x3 mask and refresh both
                // texts.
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
        if (BR.viewModel == variableId) {
            setViewModel((TableRowUserTagViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TableRowUserTagViewModel ViewModel) {
        // Moves the change listener to the new model, so its whole-object changes reach
        // onFieldChange. A null model just unregisters the slot.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that viewModel changed, then schedules the rebind
        // instead of running it immediately.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((TableRowUserTagViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(TableRowUserTagViewModel ViewModel, int fieldId) {
        // Only BR._all marks the model dirty. A change to a single property returns false and
        // triggers no rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing inside the lock means a change that arrives during the pass sets new bits
            // and causes another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTags = null;
        boolean isTagsNull = false;
        java.lang.String viewModelGetUserTagLabelTvUserTagLabelAndroidContext = null;
        boolean isUserTagLabelNull = false;
        java.lang.String tagsText = null;
        java.lang.String userTagLabelText = null;
        pelvitia.o_app_yeast.viewModels.TableRowUserTagViewModel viewModel = mViewModel;

        // After setViewModel the copy is 0x1 and after invalidateAll it is 0x2. Both pass this
        // mask, so the model is read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no model both strings stay null, both null checks below come out true, and
                // both views receive null text.
                if (viewModel != null) {
                    // read viewModel.getUserTagLabel(tvUserTagLabel.getContext())
                    viewModelGetUserTagLabelTvUserTagLabelAndroidContext = viewModel.getUserTagLabel(tvUserTagLabel.getContext());
                    // read viewModel.tags
                    viewModelTags = viewModel.getTags();
                }


                // read viewModel.getUserTagLabel(tvUserTagLabel.getContext()) == null
                isUserTagLabelNull = viewModelGetUserTagLabelTvUserTagLabelAndroidContext == null;
                // read viewModel.tags == null
                isTagsNull = viewModelTags == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(isUserTagLabelNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isTagsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Each ternary returns null for null and otherwise the value itself, so tagsText ends up
        // equal to viewModelTags.
        if ((dirtyFlags & 0x3L) != 0) {

                // read (viewModel.tags == null) ? null : viewModel.tags
                tagsText = ((isTagsNull) ? (null) : (viewModelTags));
                // read (viewModel.getUserTagLabel(tvUserTagLabel.getContext()) == null) ? null : viewModel.getUserTagLabel(tvUserTagLabel.getContext())
                userTagLabelText = ((isUserTagLabelNull) ? (null) : (viewModelGetUserTagLabelTvUserTagLabelAndroidContext));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter skips setText when the new text equals the current one, so repeated
            // rebinds with unchanged values leave the views untouched.
            TextViewBindingAdapter.setText(this.tvUserTagData, tagsText);
            TextViewBindingAdapter.setText(this.tvUserTagLabel, userTagLabelText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
