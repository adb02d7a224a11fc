/*
 * Binds the uncompleted-batch row. It puts the view model's name into tvName and wires the model's
 * abortBatch and startUpload methods to the delete and upload buttons. setViewModel registers the
 * model as observable slot 0, sets dirty bit 0x1 and requests a rebind, and a whole-object change
 * from the model sets the same bit through onChangeViewModel. executeBindings copies and clears
 * mDirtyFlags under the lock. If bit 0x1 or 0x2 was set, it reads the model once and pushes the
 * text and listeners. Two cached listener objects are reused across rebinds, each retargeted at
 * the current model.
 */
package pelvitia.o_app_yeast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pelvitia.o_app_yeast.BR;
import pelvitia.o_app_yeast.viewModels.TableRowUncompletedBatchesViewModel;

public class TableRowUncompletedBatchesDataBinderImpl extends TableRowUncompletedBatchesDataBinder {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Cached across rebinds, so a new model only retargets this object through setValue and no new
     * listener is allocated.
     */
    @Nullable
    private OnClickListenerImpl mViewModelAbortBatchAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mViewModelStartUploadAndroidViewViewOnClickListener;

    public TableRowUncompletedBatchesDataBinderImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Four slots are filled from the layout tags: the row, the name text and the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TableRowUncompletedBatchesDataBinderImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots map as 0 row, 1 tvName, 2 upload, 3 delete. The 1 passed first is the single
        // observable slot, used by the view model.
        super(bindingComponent, root, 1
            , (Button) bindings[3]
            , (Button) bindings[2]
            , (TableRow) bindings[0]
            , (TextView) bindings[1]
            );
        // Clearing each tag removes the binding marker once the view has been captured in the
        // array.
        this.btnDelete.setTag(null);
        this.btnUpload.setTag(null);
        this.singleTableRow.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, but executeBindings tests the mask 0x3, so this refreshes all
                // three views just as a model change does.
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
            setViewModel((TableRowUncompletedBatchesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TableRowUncompletedBatchesViewModel ViewModel) {
        // Moves the change listener from any previous model to this one, so later changes arrive
        // in onFieldChange. A null model just unregisters the slot.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that viewModel changed, then schedules
        // executeBindings instead of running it immediately.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((TableRowUncompletedBatchesViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(TableRowUncompletedBatchesViewModel ViewModel, int fieldId) {
        // Only BR._all marks the model dirty. Any single-property id returns false and leaves the
        // row as it is.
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
            // Copying and then zeroing under the lock means a change that arrives during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        pelvitia.o_app_yeast.viewModels.TableRowUncompletedBatchesViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelAbortBatchAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelStartUploadAndroidViewViewOnClickListener = null;

        // Either bit triggers the update: after setViewModel the copy is 0x1, after invalidateAll
        // it is 0x2, and both give a nonzero result under 0x3.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all three locals stay null, so both buttons lose their
                // listeners and tvName gets null text.
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read (viewModel::abortBatch)
                    viewModelAbortBatchAndroidViewViewOnClickListener = (((mViewModelAbortBatchAndroidViewViewOnClickListener == null) ? (mViewModelAbortBatchAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelAbortBatchAndroidViewViewOnClickListener).setValue(viewModel));
                    // read (viewModel::startUpload)
                    viewModelStartUploadAndroidViewViewOnClickListener = (((mViewModelStartUploadAndroidViewViewOnClickListener == null) ? (mViewModelStartUploadAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelStartUploadAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // These views are only written in the same branch that computes their values, so they
            // never receive stale locals.
            this.btnDelete.setOnClickListener(viewModelAbortBatchAndroidViewViewOnClickListener);
            this.btnUpload.setOnClickListener(viewModelStartUploadAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.tvName, viewModelName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private TableRowUncompletedBatchesViewModel value;
        /**
         * Returns null for a null model, so the button gets no listener at all; otherwise it
         * returns itself so the result can be assigned directly.
         */
        public OnClickListenerImpl setValue(TableRowUncompletedBatchesViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the current model's abortBatch.
            this.value.abortBatch(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private TableRowUncompletedBatchesViewModel value;
        public OnClickListenerImpl1 setValue(TableRowUncompletedBatchesViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the current model's startUpload.
            this.value.startUpload(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
