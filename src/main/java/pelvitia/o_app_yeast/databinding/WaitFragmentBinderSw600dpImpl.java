/*
 * Binds a WaitFragmentViewModel to the wait screen's layout for wide screens. Two text views show
 * the view model's image and result strings, and two buttons forward clicks to its doRetry and
 * showHistory. Setting the view model or invalidating sets bits in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the instance lock and pushes the
 * values to the views. The click listeners are small stubs that are reused and only retargeted on
 * each rebind.
 */
package pelvitia.o_app_yeast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pelvitia.o_app_yeast.BR;
import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.viewModels.WaitFragmentViewModel;

public class WaitFragmentBinderSw600dpImpl extends WaitFragmentBinder  {

    /**
     * There are no included layouts, so the only views collected are the tagged ones and those
     * listed in sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots 5 to 10 are filled by id,
        // while slots 0 to 4 hold the root and the views whose tags are cleared in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 5);
        sViewsWithIds.put(R.id.tvWaitMassage, 6);
        sViewsWithIds.put(R.id.barAndText, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
        sViewsWithIds.put(R.id.tVImageUpTitel, 9);
        sViewsWithIds.put(R.id.tvResultDownTitle, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private OnClickListenerImpl mViewModelDoRetryAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelShowHistoryAndroidViewViewOnClickListener;

    public WaitFragmentBinderSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout under root and fills an array of 11 views, which the
        // private constructor hands to the superclass slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WaitFragmentBinderSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here means no observable fields are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        // The tags on the bound views are cleared once they have been mapped. invalidateAll at the
        // end schedules the first bind, so the views get values even before a view model is set.
        this.btnRetry.setTag(null);
        this.btnSendLater.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvImageUp.setTag(null);
        this.tvResultDown.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This overwrites rather than ORs, so the field's starting value of all ones is replaced
        // by 0x2 alone. executeBindings tests the mask 0x3, so this bit by itself forces a full
        // rebind.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true between a set or invalidate and the next executeBindings, which resets the
        // flags to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id returns false, telling the caller the
        // variable does not belong to this layout. An object of the wrong type for viewModel
        // throws ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((WaitFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable WaitFragmentViewModel ViewModel) {
        // Null is allowed here; the next bind then clears both click listeners and sets both texts
        // to null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The field is written before the flag is set, so the bind that follows reads the new view
        // model.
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
        // The flags are copied and cleared in one locked step, so a change made while the views
        // are being updated sets new bits and leads to another pass. For example, invalidateAll
        // followed by setViewModel gives 0x2 | 0x1 = 0x3, which a single pass handles.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImagesUp = null;
        java.lang.String viewModelResultsDown = null;
        WaitFragmentViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelDoRetryAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelShowHistoryAndroidViewViewOnClickListener = null;

        // When viewModel is null, every local below stays null.
        if ((dirtyFlags & 0x3L) != 0) {

                // Each stub is created once and then retargeted with setValue, which returns the
                // stub itself for a non-null view model.
                if (viewModel != null) {
                    // read (viewModel::doRetry)
                    viewModelDoRetryAndroidViewViewOnClickListener = (((mViewModelDoRetryAndroidViewViewOnClickListener == null) ? (mViewModelDoRetryAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelDoRetryAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModelImagesUp
                    viewModelImagesUp = viewModel.getImagesUp();
                    // read viewModelResultsDown
                    viewModelResultsDown = viewModel.getResultsDown();
                    // read (viewModel::showHistory)
                    viewModelShowHistoryAndroidViewViewOnClickListener = (((mViewModelShowHistoryAndroidViewViewOnClickListener == null) ? (mViewModelShowHistoryAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelShowHistoryAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // Both checks use the same mask, so the listeners and the texts are always updated
        // together.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnRetry.setOnClickListener(viewModelDoRetryAndroidViewViewOnClickListener);
            this.btnSendLater.setOnClickListener(viewModelShowHistoryAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.tvImageUp, viewModelImagesUp);
            TextViewBindingAdapter.setText(this.tvResultDown, viewModelResultsDown);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model that a click is forwarded to; onClick calls its doRetry with the
         * clicked view.
         */
        private WaitFragmentViewModel value;
        public OnClickListenerImpl setValue(WaitFragmentViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller set no listener, rather than
            // one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.doRetry(arg0); 
        }
    }
    /**
     * Follows the same pattern as OnClickListenerImpl, but forwards clicks to showHistory.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private WaitFragmentViewModel value;
        public OnClickListenerImpl1 setValue(WaitFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showHistory(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
