/*
 * Binds the sw600dp variant of the image pop-up layout to an ImagePopUpFragmentViewModel. Its
 * logic is identical to ImagePopUpFragmentBinderImpl. Click handlers for discard and keep go to
 * two buttons and, conditionally, to the image. Visibility of the buttons, the gray views, the
 * content container and the progress bar follows isBtnVisible and isFinishedLoading. Changes only
 * set bits in mDirtyFlags and request a rebind: 0x1 for the view model and 0x2 for everything.
 * executeBindings later consumes those bits and applies all view updates in one pass.
 */
package pelvitia.o_app_yeast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pelvitia.o_app_yeast.BR;
import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.viewModels.ImagePopUpFragmentViewModel;

public class ImagePopUpFragmentBinderSw600dpImpl extends ImagePopUpFragmentBinder  {

    /**
     * No included layouts. The relativeLayout id is the only view located by id, and it lands in
     * bindings slot 8 of 9.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout, 8);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final ProgressBar mboundView7;
    /**
     * Cached listener instances are reused on each pass and just given the current model, so
     * rebinding the same model does not create new listeners.
     */
    @Nullable
    private OnClickListenerImpl mViewModelDoDiscardAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mViewModelDoKeepAndroidViewViewOnClickListener;
    /**
     * The initial all-ones value never reaches executeBindings, because the constructor's
     * invalidateAll overwrites it with 0x2.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a nine-element array from the root's views. Slot indices here must agree
     * with the casts in the private constructor.
     */
    public ImagePopUpFragmentBinderSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ImagePopUpFragmentBinderSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observed slot 0 for the view model.
        super(bindingComponent, root, 1
            , (Button) bindings[5]
            , (Button) bindings[6]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[8]
            , (View) bindings[3]
            , (View) bindings[4]
            );
        // Clears the binding markers left on these views once mapBindings has located them.
        this.btnDelete.setTag(null);
        this.btnKeep.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.viewGrayBeam.setTag(null);
        this.viewGrayBeam2.setTag(null);
        // Invalidation runs after every view field is set, so the first binding pass never sees an
        // unassigned view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs: 0x2 by itself forces a full update, so no earlier bits need
        // keeping.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // setViewModel or whole-object change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted; any other id yields false with no side
        // effects.
        if (BR.viewModel == variableId) {
            setViewModel((ImagePopUpFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ImagePopUpFragmentViewModel ViewModel) {
        // Moves the observed-field registration at slot 0 to the new model, so that model's
        // notifications are routed to onFieldChange.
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
                return onChangeViewModel((ImagePopUpFragmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ImagePopUpFragmentViewModel ViewModel, int fieldId) {
        // Only BR._all counts as a change. Per-property notifications return false and do not
        // trigger a rebind.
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
        // Taking and clearing the flags atomically means a change arriving mid-pass marks new bits
        // for a following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl1 viewModelDoKeepAndroidViewViewOnClickListener = null;
        OnClickListenerImpl viewModelDoDiscardAndroidViewViewOnClickListener = null;
        OnClickListenerImpl imageViewOnClickListener = null;
        boolean viewModelIsFinishedLoading = false;
        boolean viewModelIsBtnVisible = false;
        boolean viewModelIsBtnHidden = false;
        int viewModelIsBtnVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsFinishedLoadingViewGONEViewVISIBLE = 0;
        int viewModelIsFinishedLoadingViewVISIBLEViewGONE = 0;
        // A single local read keeps this whole pass on one model, even if setViewModel is called
        // concurrently.
        ImagePopUpFragmentViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // When the model is null, every boolean stays false and both listeners stay null.
                // That hides the container, buttons and gray views, shows the progress bar, and
                // clears all click handlers.
                if (viewModel != null) {
                    // read viewModel.isFinishedLoading
                    viewModelIsFinishedLoading = viewModel.isFinishedLoading();
                    // read viewModel::doDiscard
                    viewModelDoDiscardAndroidViewViewOnClickListener = (((mViewModelDoDiscardAndroidViewViewOnClickListener == null) ? (mViewModelDoDiscardAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelDoDiscardAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::doKeep
                    viewModelDoKeepAndroidViewViewOnClickListener = (((mViewModelDoKeepAndroidViewViewOnClickListener == null) ? (mViewModelDoKeepAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelDoKeepAndroidViewViewOnClickListener).setValue(viewModel));
                    // read !viewModel.isBtnVisible
                    viewModelIsBtnHidden = !viewModel.isBtnVisible();
                    // read viewModel.isBtnVisible
                    viewModelIsBtnVisible = viewModel.isBtnVisible();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsBtnVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read viewModel.isFinishedLoading ? View.VISIBLE : View.GONE
                viewModelIsFinishedLoadingViewVISIBLEViewGONE = ((viewModelIsFinishedLoading) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.isFinishedLoading ? View.GONE : View.VISIBLE
                viewModelIsFinishedLoadingViewGONEViewVISIBLE = ((viewModelIsFinishedLoading) ? (View.GONE) : (View.VISIBLE));
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsFinishedLoading) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsBtnHidden) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read viewModel.isBtnVisible ? View.VISIBLE : View.GONE
                viewModelIsBtnVisibleViewVISIBLEViewGONE = ((viewModelIsBtnVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // tapping the image discards only while the buttons are hidden
        if ((dirtyFlags & 0x3L) != 0 && viewModelIsBtnHidden) {
            // When the buttons are shown, the image keeps a null listener, clearing whatever an
            // earlier pass installed.
            imageViewOnClickListener = viewModelDoDiscardAndroidViewViewOnClickListener;
        }
        // If neither 0x1 nor 0x2 was pending, this block is skipped and no view changes.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnDelete.setOnClickListener(viewModelDoDiscardAndroidViewViewOnClickListener);
            this.btnDelete.setVisibility(viewModelIsBtnVisibleViewVISIBLEViewGONE);
            this.btnKeep.setOnClickListener(viewModelDoKeepAndroidViewViewOnClickListener);
            this.btnKeep.setVisibility(viewModelIsBtnVisibleViewVISIBLEViewGONE);
            this.imageView.setOnClickListener(imageViewOnClickListener);
            this.mboundView1.setVisibility(viewModelIsFinishedLoadingViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(viewModelIsFinishedLoadingViewGONEViewVISIBLE);
            this.viewGrayBeam.setVisibility(viewModelIsBtnVisibleViewVISIBLEViewGONE);
            this.viewGrayBeam2.setVisibility(viewModelIsBtnVisibleViewVISIBLEViewGONE);
        }
    }
    /**
     * Returning null for a null model lets the caller install no listener at all when the model is
     * missing.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ImagePopUpFragmentViewModel value;
        public OnClickListenerImpl setValue(ImagePopUpFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to the model's doDiscard. This one instance backs btnDelete
            // and, while the buttons are hidden, the image.
            this.value.doDiscard(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private ImagePopUpFragmentViewModel value;
        public OnClickListenerImpl1 setValue(ImagePopUpFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to the model's doKeep; it is only ever installed on btnKeep.
            this.value.doKeep(arg0); 
        }
    }
}
