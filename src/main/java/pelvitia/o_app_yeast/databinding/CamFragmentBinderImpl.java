/*
 * Connects the camera screen's layout to a CamFragmentViewModel. The constructor finds the five
 * views in the inflated tree once, and executeBindings later copies the model's task count text
 * and sharp-count visibility onto two TextViews. Callers set the model through setViewModel or
 * setVariable, which mark a dirty bit and request a rebind; the rebind runs executeBindings, which
 * clears the bits it uses. The model is not observed, so a changed value reaches the views only
 * after setViewModel or invalidateAll is called again.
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

public class CamFragmentBinderImpl extends CamFragmentBinder {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression; the values are their slots in the bindings
     * array, after the three tagged views in slots 0 to 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.viewCamera, 3);
        sViewsWithIds.put(R.id.btnTakePicture, 4);
    }

    public CamFragmentBinderImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root layout, 1 the task count, 2 the sharp count, 3 the camera view
        // and 4 the take-picture button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CamFragmentBinderImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (pelvitia.o_app_yeast.views.AutoFitTextureView) bindings[3]
            );
        // The tags were only needed to find the bound views while mapping, so they are cleared.
        this.fragmentCamera.setTag(null);
        this.tvSharpCount.setTag(null);
        this.tvTaskCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bits: 0x2 lies inside the 0x3 mask, so the next pass
                // rewrites both views even when there is no view model.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTaskCount = null;
        int viewModelSharpCountVisibility = 0;
        pelvitia.o_app_yeast.viewModels.CamFragmentViewModel viewModel = mViewModel;

        // With no view model, both views get defaults: visibility 0, which is View.VISIBLE, and
        // null text.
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
