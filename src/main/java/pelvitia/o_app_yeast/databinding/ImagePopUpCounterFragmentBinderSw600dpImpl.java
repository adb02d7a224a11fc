/*
 * Connects an inflated counter layout to an ImagePopUpCounterFragmentViewModel. The constructor
 * pulls the views out of the layout into the inherited fields. setViewModel, invalidateAll and
 * view-model change events set bits in a shared dirty mask and ask for a rebind. executeBindings
 * later takes and clears that mask under the instance lock and pushes the view model's counts,
 * stain colour, loading visibility and button handlers onto the views. Small listener classes
 * forward clicks and long clicks to view model methods and are reused across rebinds.
 */
package pelvitia.o_app_yeast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pelvitia.o_app_yeast.BR;
import pelvitia.o_app_yeast.R;

/**
 * Fills the view fields and mViewModel inherited from ImagePopUpCounterFragmentBinder, and
 * supports exactly one layout variable, viewModel.
 */
public class ImagePopUpCounterFragmentBinderSw600dpImpl extends ImagePopUpCounterFragmentBinder {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression get fixed slots after the bound ones:
     * relativeLayout3 goes to slot 12 and relativeLayout to slot 13 of the 14-slot array the
     * constructor builds.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout3, 12);
        sViewsWithIds.put(R.id.relativeLayout, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    private OnClickListenerImpl mViewModelDoDiscardAndroidViewViewOnClickListener;
    /**
     * Each listener object is created on the first bind with a view model and then kept, so later
     * rebinds only repoint it at the current view model instead of allocating a new one.
     */
    private OnLongClickListenerImpl mViewModelDecOtherAndroidViewViewOnLongClickListener;
    private OnClickListenerImpl1 mViewModelIncAliveAndroidViewViewOnClickListener;
    private OnLongClickListenerImpl1 mViewModelDecAliveAndroidViewViewOnLongClickListener;
    private OnClickListenerImpl2 mViewModelDoKeepAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelIncDeadAndroidViewViewOnClickListener;
    private OnLongClickListenerImpl2 mViewModelDecDeadAndroidViewViewOnLongClickListener;
    private OnClickListenerImpl4 mViewModelIncOtherAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Collects the layout's views into a 14-slot array, with slot 0 holding the root layout and
     * slots 12 and 13 the two id-only layouts, then hands that array to the private constructor.
     */
    public ImagePopUpCounterFragmentBinderSw600dpImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ImagePopUpCounterFragmentBinderSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observed fields; setViewModel registers the only one,
        // at slot 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // mapBindings has already found these views through their layout tags, so the tags are
        // cleared here.
        this.btnCountAlive.setTag(null);
        this.btnCountDead.setTag(null);
        this.btnCountOther.setTag(null);
        this.btnNext.setTag(null);
        this.btnReset.setTag(null);
        this.imageView.setTag(null);
        this.imageView2.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar2.setTag(null);
        this.tvCountAlive.setTag(null);
        this.tvCountDead.setTag(null);
        this.tvCountOther.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // This first rebind runs with mViewModel still null unless setViewModel is called before
        // it executes. That leaves every listener null, the progress bar visible, the buttons and
        // images gone and the dead counter violet.
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x2 rather than OR-ing into it. 0x2 falls inside the 0x3 test in
     * executeBindings, so every view is rewritten on the next pass. The field's all-ones starting
     * value is overwritten by the constructor's call.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any mask bit is set, that is, between a change and the
        // executeBindings pass that clears it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Generic entry point for setting layout variables by id. It answers false for any id
        // other than BR.viewModel, so the caller can tell this layout has no such variable. An
        // object of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((pelvitia.o_app_yeast.viewModels.ImagePopUpCounterFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable pelvitia.o_app_yeast.viewModels.ImagePopUpCounterFragmentViewModel ViewModel) {
        // Moves the change listener from the old view model to the new one in slot 0, so later
        // property changes arrive through onFieldChange. Passing null just unregisters, and the
        // next pass then clears the bound values.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 is already set above, so observers of this binding's viewModel property are told
        // only after the rebind is guaranteed to cover the new model.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so a change from any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((pelvitia.o_app_yeast.viewModels.ImagePopUpCounterFragmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(pelvitia.o_app_yeast.viewModels.ImagePopUpCounterFragmentViewModel ViewModel, int fieldId) {
        // Only property id 0 sets the dirty bit. A change reported under any other id returns
        // false and leaves the views as they are until something else marks them dirty.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the mask in one locked step. A change arriving during this pass
        // therefore sets fresh bits and gets its own later rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDead = null;
        pelvitia.o_app_yeast.viewModels.ImagePopUpCounterFragmentViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelIncDeadAndroidViewViewOnClickListener = null;
        pelvitia.o_app_yeast.network.models.handler.Stain viewModelStain = null;
        boolean viewModelFinishedLoading = false;
        android.view.View.OnLongClickListener viewModelDecOtherAndroidViewViewOnLongClickListener = null;
        java.lang.String viewModelAlive = null;
        android.view.View.OnClickListener viewModelDoDiscardAndroidViewViewOnClickListener = null;
        android.view.View.OnLongClickListener viewModelDecAliveAndroidViewViewOnLongClickListener = null;
        int viewModelFinishedLoadingViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener viewModelIncAliveAndroidViewViewOnClickListener = null;
        boolean viewModelStainMethyleneBlue = false;
        android.view.View.OnLongClickListener viewModelDecDeadAndroidViewViewOnLongClickListener = null;
        android.view.View.OnClickListener viewModelDoKeepAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelIncOtherAndroidViewViewOnClickListener = null;
        int viewModelFinishedLoadingViewVISIBLEViewGONE1 = 0;
        int viewModelStainMethyleneBlueTvCountDeadColor = 0;
        int viewModelStainMethyleneBlueBtnCountDeadColor = 0;
        java.lang.String viewModelOther = null;

        // 0x3 covers both bits in use: 0x1 from setViewModel or a view-model change, and 0x2 from
        // invalidateAll. Either one recomputes every value below from scratch.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model every read is skipped. The strings stay null,
                // finishedLoading stays false, the stain stays null and every listener local stays
                // null, so the buttons lose their handlers.
                if (viewModel != null) {
                    // read viewModel.dead
                    viewModelDead = viewModel.getDead();
                    // read viewModel.decOther
                    viewModelDecOtherAndroidViewViewOnLongClickListener = (((mViewModelDecOtherAndroidViewViewOnLongClickListener == null) ? (mViewModelDecOtherAndroidViewViewOnLongClickListener = new OnLongClickListenerImpl()) : mViewModelDecOtherAndroidViewViewOnLongClickListener).setValue(viewModel));
                    // read viewModel.stain
                    viewModelStain = viewModel.getStain();
                    // read viewModel.alive
                    viewModelAlive = viewModel.getAlive();
                    // read viewModel.doDiscard
                    viewModelDoDiscardAndroidViewViewOnClickListener = (((mViewModelDoDiscardAndroidViewViewOnClickListener == null) ? (mViewModelDoDiscardAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelDoDiscardAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.decAlive
                    viewModelDecAliveAndroidViewViewOnLongClickListener = (((mViewModelDecAliveAndroidViewViewOnLongClickListener == null) ? (mViewModelDecAliveAndroidViewViewOnLongClickListener = new OnLongClickListenerImpl1()) : mViewModelDecAliveAndroidViewViewOnLongClickListener).setValue(viewModel));
                    // read viewModel.finishedLoading
                    viewModelFinishedLoading = viewModel.isFinishedLoading();
                    // read viewModel.incAlive
                    viewModelIncAliveAndroidViewViewOnClickListener = (((mViewModelIncAliveAndroidViewViewOnClickListener == null) ? (mViewModelIncAliveAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelIncAliveAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.decDead
                    viewModelDecDeadAndroidViewViewOnLongClickListener = (((mViewModelDecDeadAndroidViewViewOnLongClickListener == null) ? (mViewModelDecDeadAndroidViewViewOnLongClickListener = new OnLongClickListenerImpl2()) : mViewModelDecDeadAndroidViewViewOnLongClickListener).setValue(viewModel));
                    // read viewModel.other
                    viewModelOther = viewModel.getOther();
                    // read viewModel.doKeep
                    viewModelDoKeepAndroidViewViewOnClickListener = (((mViewModelDoKeepAndroidViewViewOnClickListener == null) ? (mViewModelDoKeepAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelDoKeepAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.incDead
                    viewModelIncDeadAndroidViewViewOnClickListener = (((mViewModelIncDeadAndroidViewViewOnClickListener == null) ? (mViewModelIncDeadAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelIncDeadAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.incOther
                    viewModelIncOtherAndroidViewViewOnClickListener = (((mViewModelIncOtherAndroidViewViewOnClickListener == null) ? (mViewModelIncOtherAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelIncOtherAndroidViewViewOnClickListener).setValue(viewModel));
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelFinishedLoading) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x100L;
                    }
                }
                // read viewModel.finishedLoading ? View.VISIBLE : View.GONE
                viewModelFinishedLoadingViewVISIBLEViewGONE = ((viewModelFinishedLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.finishedLoading ? View.GONE : View.VISIBLE
                viewModelFinishedLoadingViewVISIBLEViewGONE1 = ((viewModelFinishedLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.stain == Stain.METHYLENE_BLUE
                viewModelStainMethyleneBlue = (((viewModelStain) == (pelvitia.o_app_yeast.network.models.handler.Stain.METHYLENE_BLUE)) ? (true) : (false));

            if ((dirtyFlags & 0x3L) != 0) {

                    if(viewModelStainMethyleneBlue) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
            }
                // Methylene blue gives the dead counter's button tint and text the blue colour
                // resource; any other stain, including null, gives violet. Each colour is looked
                // up through the view it is applied to.
                viewModelStainMethyleneBlueBtnCountDeadColor = ((viewModelStainMethyleneBlue) ? (getColorFromResource(btnCountDead, R.color.blue)) : (getColorFromResource(btnCountDead, R.color.violet)));
            viewModelStainMethyleneBlueTvCountDeadColor = ((viewModelStainMethyleneBlue) ? (getColorFromResource(tvCountDead, R.color.blue)) : (getColorFromResource(tvCountDead, R.color.violet)));
        }

        // All view writes sit under the same 0x3 test, so a pass with no bits set touches nothing.
        if ((dirtyFlags & 0x3L) != 0) {

            // background tint needs API 21
            if (getBuildSdkInt() >= 21) {

                // setBackgroundTintList exists only from API 21. On older devices the dead button
                // keeps its layout background, while the dead text colour below still changes.
                this.btnCountDead.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelStainMethyleneBlueBtnCountDeadColor));
            }
            // Each counter button increases its count on a click and decreases it on a long click,
            // both handled by the view model.
            this.btnCountAlive.setOnClickListener(viewModelIncAliveAndroidViewViewOnClickListener);
            this.btnCountAlive.setOnLongClickListener(viewModelDecAliveAndroidViewViewOnLongClickListener);
            this.btnCountDead.setOnClickListener(viewModelIncDeadAndroidViewViewOnClickListener);
            this.btnCountDead.setOnLongClickListener(viewModelDecDeadAndroidViewViewOnLongClickListener);
            this.btnCountOther.setOnClickListener(viewModelIncOtherAndroidViewViewOnClickListener);
            this.btnCountOther.setOnLongClickListener(viewModelDecOtherAndroidViewViewOnLongClickListener);
            this.btnNext.setOnClickListener(viewModelDoKeepAndroidViewViewOnClickListener);
            // finishedLoading true shows the next and reset buttons and both images, and hides the
            // progress bar. False, including the null view model case, does the reverse.
            this.btnNext.setVisibility(viewModelFinishedLoadingViewVISIBLEViewGONE);
            this.btnReset.setOnClickListener(viewModelDoDiscardAndroidViewViewOnClickListener);
            this.btnReset.setVisibility(viewModelFinishedLoadingViewVISIBLEViewGONE);
            this.imageView.setVisibility(viewModelFinishedLoadingViewVISIBLEViewGONE);
            this.imageView2.setVisibility(viewModelFinishedLoadingViewVISIBLEViewGONE);
            this.progressBar2.setVisibility(viewModelFinishedLoadingViewVISIBLEViewGONE1);
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one, so an unchanged count causes no text update.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountAlive, viewModelAlive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountDead, viewModelDead);
            this.tvCountDead.setTextColor(viewModelStainMethyleneBlueTvCountDeadColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountOther, viewModelOther);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private pelvitia.o_app_yeast.viewModels.ImagePopUpCounterFragmentViewModel value;
        /**
         * Each stub keeps the view model it forwards to. setValue returns the stub for a non-null
         * model and null otherwise, so the result can go straight into a setter.
         */
        public OnClickListenerImpl setValue(pelvitia.o_app_yeast.viewModels.ImagePopUpCounterFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Reset button click, handed to doDiscard.
            this.value.doDiscard(view); 
        }
    }
    /**
     * Long-click stubs return whatever the view model method returns; for
     * View.OnLongClickListener, true means the event was consumed.
     */
    public static class OnLongClickListenerImpl implements android.view.View.OnLongClickListener{
        private pelvitia.o_app_yeast.viewModels.ImagePopUpCounterFragmentViewModel value;
        public OnLongClickListenerImpl setValue(pelvitia.o_app_yeast.viewModels.ImagePopUpCounterFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onLongClick(android.view.View view) {
            // Long click on the other-counter button, handed to decOther.
            return this.value.decOther(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private pelvitia.o_app_yeast.viewModels.ImagePopUpCounterFragmentViewModel value;
        public OnClickListenerImpl1 setValue(pelvitia.o_app_yeast.viewModels.ImagePopUpCounterFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Alive-counter button click, handed to incAlive.
            this.value.incAlive(view); 
        }
    }
    public static class OnLongClickListenerImpl1 implements android.view.View.OnLongClickListener{
        private pelvitia.o_app_yeast.viewModels.ImagePopUpCounterFragmentViewModel value;
        public OnLongClickListenerImpl1 setValue(pelvitia.o_app_yeast.viewModels.ImagePopUpCounterFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onLongClick(android.view.View view) {
            // Long click on the alive-counter button, handed to decAlive.
            return this.value.decAlive(view); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private pelvitia.o_app_yeast.viewModels.ImagePopUpCounterFragmentViewModel value;
        public OnClickListenerImpl2 setValue(pelvitia.o_app_yeast.viewModels.ImagePopUpCounterFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Next button click, handed to doKeep.
            this.value.doKeep(view); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private pelvitia.o_app_yeast.viewModels.ImagePopUpCounterFragmentViewModel value;
        public OnClickListenerImpl3 setValue(pelvitia.o_app_yeast.viewModels.ImagePopUpCounterFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Dead-counter button click, handed to incDead.
            this.value.incDead(view); 
        }
    }
    public static class OnLongClickListenerImpl2 implements android.view.View.OnLongClickListener{
        private pelvitia.o_app_yeast.viewModels.ImagePopUpCounterFragmentViewModel value;
        public OnLongClickListenerImpl2 setValue(pelvitia.o_app_yeast.viewModels.ImagePopUpCounterFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onLongClick(android.view.View view) {
            // Long click on the dead-counter button, handed to decDead.
            return this.value.decDead(view); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private pelvitia.o_app_yeast.viewModels.ImagePopUpCounterFragmentViewModel value;
        public OnClickListenerImpl4 setValue(pelvitia.o_app_yeast.viewModels.ImagePopUpCounterFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Other-counter button click, handed to incOther.
            this.value.incOther(view); 
        }
    }
}
