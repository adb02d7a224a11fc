/*
 * Implements the counter binding by keeping a bit set of pending changes and, on rebind, copying
 * the view model's counts, loading state and stain into the layout's views. setViewModel and
 * observer callbacks set bits under the instance lock and request a rebind. executeBindings later
 * takes and clears those bits under the same lock, reads the model once, then writes texts,
 * colors, visibilities and listeners. Click and long-click handlers are small cached objects that
 * forward to view model methods; each is created once and pointed at the current model on every
 * pass.
 */
package pelvitia.o_app_yeast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pelvitia.o_app_yeast.BR;
import pelvitia.o_app_yeast.R;

public class ImagePopUpCounterFragmentBinderImpl extends ImagePopUpCounterFragmentBinder {

    /**
     * No layouts are included, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no bound expression go to fixed slots in the bindings array, here 12
     * and 13, which the constructor passes on as relativeLayout3 and relativeLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout3, 12);
        sViewsWithIds.put(R.id.relativeLayout, 13);
    }

    /**
     * The root RelativeLayout, found at slot 0 of the bindings array; it has no public field.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Each listener object below is created the first time a non-null view model is bound and then
     * reused, with setValue pointing it at whichever model is current.
     */
    private OnLongClickListenerImpl1 mViewModelDecAliveAndroidViewViewOnLongClickListener;
    private OnLongClickListenerImpl2 mViewModelDecDeadAndroidViewViewOnLongClickListener;
    private OnLongClickListenerImpl mViewModelDecOtherAndroidViewViewOnLongClickListener;
    private OnClickListenerImpl mViewModelDoDiscardAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelDoKeepAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelIncAliveAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelIncDeadAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelIncOtherAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a new or changed view model and 0x2 a full invalidation. executeBindings acts
     * only if one of the two is set, and the constructor resets this field to 0x2 through
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ImagePopUpCounterFragmentBinderImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 14-slot array, placing tagged views by their
        // tag index and id-only views by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ImagePopUpCounterFragmentBinderImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 reserves local field id 0 for the view model observer registered in
        // setViewModel. The slot indices decide which view lands in which field, e.g. slot 8
        // becomes btnCountAlive and slot 1 becomes btnReset.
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
        // The binding tags that mapBindings used to locate these views are cleared now that the
        // views are held in fields.
        this.btnCountAlive.setTag(null);
        this.btnCountDead.setTag(null);
        this.btnCountOther.setTag(null);
        this.btnNext.setTag(null);
        this.btnReset.setTag(null);
        this.imageView.setTag(null);
        this.imageView2.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar2.setTag(null);
        this.tvCountAlive.setTag(null);
        this.tvCountDead.setTag(null);
        this.tvCountOther.setTag(null);
        // Stores this binding on the root view so a later bind or getBinding call on that view
        // finds it.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass, so the views show
        // defaults even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending 0x1 bit, which does no harm
                // because 0x2 alone makes executeBindings refresh everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means setViewModel, an observer callback or invalidateAll has queued work
            // that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable exists in this layout. Any other id returns false so the
        // caller knows it was not applied, and an object of the wrong type for viewModel throws
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((pelvitia.o_app_yeast.viewModels.ImagePopUpCounterFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable pelvitia.o_app_yeast.viewModels.ImagePopUpCounterFragmentViewModel ViewModel) {
        // Moves the observer from the previous model to this one, so that, if the model is
        // observable, its change notifications arrive in onFieldChange with local field id 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 makes the next pass reread every value from the new model.
            mDirtyFlags |= 0x1L;
        }
        // Tells anyone observing this binding that its viewModel property changed, then schedules
        // the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model; no other observed fields exist.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((pelvitia.o_app_yeast.viewModels.ImagePopUpCounterFragmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(pelvitia.o_app_yeast.viewModels.ImagePopUpCounterFragmentViewModel ViewModel, int fieldId) {
        // Only a whole-object change marks the binding dirty. Notifications for a single property
        // id return false and leave the views unchanged until something else triggers a rebind.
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
            // Reading and zeroing the flags in one locked step means changes arriving during this
            // pass set fresh bits and get their own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Views fed by this value get View.GONE (8) until loading finishes, then View.VISIBLE (0).
        // With a null view model isFinishedLoading stays false, so they stay hidden.
        int viewModelVisibleButtonsViewVISIBLEViewGONE = 0;
        java.lang.String viewModelDead = null;
        // Receives the blue-or-violet color applied as the text color of tvCountDead.
        int colorRedVal = 0;
        // The opposite of the button visibility: the progress bar is visible (0) while loading and
        // gone (8) once finished.
        int viewModelVisibleProgressViewGONEViewVISIBLE = 0;
        // Holds first a 1-or-0 result of the stain check, then is overwritten with the resolved
        // color int used as btnCountDead's background tint.
        int viewModelStain_METHYLENE_BLUEInt0ColorViolet = 0;
        pelvitia.o_app_yeast.viewModels.ImagePopUpCounterFragmentViewModel viewModel = mViewModel;
        pelvitia.o_app_yeast.network.models.handler.Stain viewModelStain = null;
        android.view.View.OnClickListener viewModelIncDeadAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelDoDiscardAndroidViewViewOnClickListener = null;
        android.view.View.OnLongClickListener viewModelDecAliveAndroidViewViewOnLongClickListener = null;
        android.view.View.OnLongClickListener viewModelDecDeadAndroidViewViewOnLongClickListener = null;
        android.view.View.OnLongClickListener viewModelDecOtherAndroidViewViewOnLongClickListener = null;
        android.view.View.OnClickListener viewModelIncAliveAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelDoKeepAndroidViewViewOnClickListener = null;
        boolean viewModelIsFinishedLoading = false;
        java.lang.String viewModelAlive = null;
        java.lang.String viewModelOther = null;
        android.view.View.OnClickListener viewModelIncOtherAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model every value keeps its default: texts and stain null,
                // listeners null so the buttons lose their handlers, and loading treated as
                // unfinished.
                if (viewModel != null) {
                    // read viewModel.isFinishedLoading
                    viewModelIsFinishedLoading = viewModel.isFinishedLoading();
                    // read viewModel::decOther
                    viewModelDecOtherAndroidViewViewOnLongClickListener = (((mViewModelDecOtherAndroidViewViewOnLongClickListener == null) ? (mViewModelDecOtherAndroidViewViewOnLongClickListener = new OnLongClickListenerImpl()) : mViewModelDecOtherAndroidViewViewOnLongClickListener).setValue(viewModel));
                    // read viewModel.dead
                    viewModelDead = viewModel.getDead();
                    // read viewModel.alive
                    viewModelAlive = viewModel.getAlive();
                    // read viewModel::doDiscard
                    viewModelDoDiscardAndroidViewViewOnClickListener = (((mViewModelDoDiscardAndroidViewViewOnClickListener == null) ? (mViewModelDoDiscardAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelDoDiscardAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::decAlive
                    viewModelDecAliveAndroidViewViewOnLongClickListener = (((mViewModelDecAliveAndroidViewViewOnLongClickListener == null) ? (mViewModelDecAliveAndroidViewViewOnLongClickListener = new OnLongClickListenerImpl1()) : mViewModelDecAliveAndroidViewViewOnLongClickListener).setValue(viewModel));
                    // read viewModel.stain
                    viewModelStain = viewModel.getStain();
                    // read viewModel::incAlive
                    viewModelIncAliveAndroidViewViewOnClickListener = (((mViewModelIncAliveAndroidViewViewOnClickListener == null) ? (mViewModelIncAliveAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelIncAliveAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::decDead
                    viewModelDecDeadAndroidViewViewOnLongClickListener = (((mViewModelDecDeadAndroidViewViewOnLongClickListener == null) ? (mViewModelDecDeadAndroidViewViewOnLongClickListener = new OnLongClickListenerImpl2()) : mViewModelDecDeadAndroidViewViewOnLongClickListener).setValue(viewModel));
                    // read viewModel.other
                    viewModelOther = viewModel.getOther();
                    // read viewModel::doKeep
                    viewModelDoKeepAndroidViewViewOnClickListener = (((mViewModelDoKeepAndroidViewViewOnClickListener == null) ? (mViewModelDoKeepAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelDoKeepAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::incDead
                    viewModelIncDeadAndroidViewViewOnClickListener = (((mViewModelIncDeadAndroidViewViewOnClickListener == null) ? (mViewModelIncDeadAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelIncDeadAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::incOther
                    viewModelIncOtherAndroidViewViewOnClickListener = (((mViewModelIncOtherAndroidViewViewOnClickListener == null) ? (mViewModelIncOtherAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelIncOtherAndroidViewViewOnClickListener).setValue(viewModel));
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsFinishedLoading) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read viewModel.isFinishedLoading ? View.VISIBLE : View.GONE
                viewModelVisibleButtonsViewVISIBLEViewGONE = ((viewModelIsFinishedLoading) ? (0x00000000) : (0x00000008));
                // read viewModel.isFinishedLoading ? View.GONE : View.VISIBLE
                viewModelVisibleProgressViewGONEViewVISIBLE = ((viewModelIsFinishedLoading) ? (0x00000008) : (0x00000000));


                        // read ViewModel.stain == Stain.METHYLENE_BLUE
                        viewModelStain_METHYLENE_BLUEInt0ColorViolet = ((viewModelStain == pelvitia.o_app_yeast.network.models.handler.Stain.METHYLENE_BLUE) ? (1) : (0));
                        // The stain is compared by reference against the enum constant, and a null
                        // stain counts as not METHYLENE_BLUE and yields violet. For example, stain
                        // METHYLENE_BLUE gives R.color.blue for both the dead button tint and the
                        // dead count text.
                        if((dirtyFlags & 0x3L) != 0) {
                            if(viewModelStain_METHYLENE_BLUEInt0ColorViolet != 0) {
                                    dirtyFlags |= 0x20L;
                                    dirtyFlags |= 0x80L;
                            } else {
                                    dirtyFlags |= 0x10L;
                                    dirtyFlags |= 0x40L;
                            }
                        }
                    // read ViewModel.stain == Stain.METHYLENE_BLUE ? @color/blue : @color/violet
                    viewModelStain_METHYLENE_BLUEInt0ColorViolet = ((viewModelStain == pelvitia.o_app_yeast.network.models.handler.Stain.METHYLENE_BLUE) ? (getColorFromResource(btnCountDead, R.color.blue)) : (getColorFromResource(btnCountDead, R.color.violet)));
                    // read ViewModel.stain == Stain.METHYLENE_BLUE ? @color/blue : @color/violet
                    colorRedVal = ((viewModelStain == pelvitia.o_app_yeast.network.models.handler.Stain.METHYLENE_BLUE) ? (getColorFromResource(tvCountDead, R.color.blue)) : (getColorFromResource(tvCountDead, R.color.violet)));
            }
        // Every view is rewritten on any pass that gets here, since only the combined 0x3 check
        // gates it. The values come from the locals above, so a null model pushes null texts and
        // null listeners.
        if ((dirtyFlags & 0x3L) != 0) {

            // A tap increments and a long press decrements each counter through the view model; a
            // tap on btnNext calls doKeep and a tap on btnReset calls doDiscard.
            this.btnCountAlive.setOnClickListener(viewModelIncAliveAndroidViewViewOnClickListener);
            this.btnCountAlive.setOnLongClickListener(viewModelDecAliveAndroidViewViewOnLongClickListener);
            this.btnCountDead.setOnClickListener(viewModelIncDeadAndroidViewViewOnClickListener);
            this.btnCountDead.setOnLongClickListener(viewModelDecDeadAndroidViewViewOnLongClickListener);
            this.btnCountOther.setOnClickListener(viewModelIncOtherAndroidViewViewOnClickListener);
            this.btnCountOther.setOnLongClickListener(viewModelDecOtherAndroidViewViewOnLongClickListener);
            this.btnNext.setOnClickListener(viewModelDoKeepAndroidViewViewOnClickListener);
            this.btnNext.setVisibility(viewModelVisibleButtonsViewVISIBLEViewGONE);
            this.btnReset.setOnClickListener(viewModelDoDiscardAndroidViewViewOnClickListener);
            this.btnReset.setVisibility(viewModelVisibleButtonsViewVISIBLEViewGONE);
            this.imageView.setVisibility(viewModelVisibleButtonsViewVISIBLEViewGONE);
            this.imageView2.setVisibility(viewModelVisibleButtonsViewVISIBLEViewGONE);
            this.progressBar2.setVisibility(viewModelVisibleProgressViewGONEViewVISIBLE);
            // TextViewBindingAdapter.setText skips the update when the new text has the same
            // contents as the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountAlive, viewModelAlive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountDead, viewModelDead);
            this.tvCountDead.setTextColor(colorRedVal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountOther, viewModelOther);
            // setBackgroundTintList exists only from API 21, so older devices keep the dead
            // button's default background.
            if(getBuildSdkInt() >= 21) {
                this.btnCountDead.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelStain_METHYLENE_BLUEInt0ColorViolet));
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model this handler forwards to, set through setValue before the handler is attached
         * to a view.
         */
        private pelvitia.o_app_yeast.viewModels.ImagePopUpCounterFragmentViewModel value;
        /**
         * Returns null for a null model, so executeBindings attaches no listener rather than one
         * that would dereference null on click.
         */
        public OnClickListenerImpl setValue(pelvitia.o_app_yeast.viewModels.ImagePopUpCounterFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Bound to btnReset, so a tap there discards through the model.
            this.value.doDiscard(view); 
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
            // Bound to btnCountAlive taps.
            this.value.incAlive(view); 
        }
    }
    public static class OnLongClickListenerImpl implements android.view.View.OnLongClickListener{
        private pelvitia.o_app_yeast.viewModels.ImagePopUpCounterFragmentViewModel value;
        public OnLongClickListenerImpl setValue(pelvitia.o_app_yeast.viewModels.ImagePopUpCounterFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onLongClick(android.view.View view) {
            // Bound to btnCountOther long presses. The model's boolean result is returned so
            // Android can tell whether the press was consumed.
            return this.value.decOther(view); 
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
            // Bound to btnCountDead long presses, returning the model's consumed flag.
            return this.value.decDead(view); 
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
            // Bound to btnCountAlive long presses, returning the model's consumed flag.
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
            // Bound to btnNext taps.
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
            // Bound to btnCountDead taps.
            this.value.incDead(view); 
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
            // Bound to btnCountOther taps. Like the other seven handlers, it is repointed at the
            // current model on every executeBindings pass.
            this.value.incOther(view); 
        }
    }
}
