/*
 * Binds a CamFragmentViewModel to the same five views, in the same way as the other camera binder.
 * The views are resolved once in the constructor, and each pass of executeBindings writes the task
 * count into tvTaskCount and the sharp-count visibility onto tvSharpCount. setViewModel sets bit
 * 0x1 and invalidateAll sets 0x2; either bit makes the next pass apply both values. No change
 * listener is registered on the model, so onFieldChange never schedules work, and new model values
 * need another setViewModel or invalidateAll.
 */
package pelvitia.o_app_yeast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pelvitia.o_app_yeast.BR;
import pelvitia.o_app_yeast.R;

public class CamFragmentBinderSw600dpImpl extends CamFragmentBinder {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.viewCamera, 3);
        sViewsWithIds.put(R.id.btnTakePicture, 4);
    }

    public CamFragmentBinderSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-entry array. Indexes 0 to 2 come from tagged views and 3 and 4
        // from sViewsWithIds, and the private constructor casts them in the order
        // CamFragmentBinder expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CamFragmentBinderSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (pelvitia.o_app_yeast.views.AutoFitTextureView) bindings[3]
            );
        this.fragmentCamera.setTag(null);
        this.tvSharpCount.setTag(null);
        this.tvTaskCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment drops any earlier bit and leaves only 0x2, which still falls
                // inside the 0x3 mask that executeBindings checks.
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
        // Only BR.viewModel is accepted; any other id returns false, so the caller knows this
        // layout has no such variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((pelvitia.o_app_yeast.viewModels.CamFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable pelvitia.o_app_yeast.viewModels.CamFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means that a setViewModel arriving
            // during a pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTaskCount = null;
        int viewModelSharpCountVisibility = 0;
        pelvitia.o_app_yeast.viewModels.CamFragmentViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.taskCount
                    viewModelTaskCount = viewModel.getTaskCount();
                    // read viewModel.sharpCountVisibility
                    viewModelSharpCountVisibility = viewModel.getSharpCountVisibility();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvSharpCount.setVisibility(viewModelSharpCountVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskCount, viewModelTaskCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
