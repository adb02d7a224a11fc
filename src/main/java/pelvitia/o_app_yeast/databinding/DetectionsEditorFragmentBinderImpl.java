/*
 * Keeps the views of a detection editor screen in step with a DetectionsEditorFragmentViewModel:
 * toolbar buttons, a class button, four seek bars for a box's X, Y, width and height, an image and
 * a loading progress bar. Property changes reported by the view model arrive in onFieldChange,
 * which sets one bit per property in the shared mDirtyFlags word. executeBindings takes and clears
 * that word under the object's lock, reads only the properties whose bits are set, derives
 * visibilities and colors from them, and pushes the results to the views. Seek bar drags flow the
 * other way through four InverseBindingListeners that write progress back into the view model, and
 * clicks go through small holder classes that each forward to one view model method. Until
 * setViewModel or setVariable supplies a view model, a pass shows only the loading bar.
 */
package pelvitia.o_app_yeast.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pelvitia.o_app_yeast.BR;
import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.ui.DataBindingAdapters;
import pelvitia.o_app_yeast.viewModels.DetectionsEditorFragmentViewModel;

public class DetectionsEditorFragmentBinderImpl extends DetectionsEditorFragmentBinder {

    /**
     * No other bound layouts are included, so mapBindings gets null for includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expressions to slots 20 to 28 of the bindings
     * array; mapBindings finds the views in the lower slots by their tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guidelineLeft, 20);
        sViewsWithIds.put(R.id.guidelineRight, 21);
        sViewsWithIds.put(R.id.guidelineBottom, 22);
        sViewsWithIds.put(R.id.tvLabelForX, 23);
        sViewsWithIds.put(R.id.tvLabelForY, 24);
        sViewsWithIds.put(R.id.tvLabelForWidth, 25);
        sViewsWithIds.put(R.id.tvLabelForHeight, 26);
        sViewsWithIds.put(R.id.barrierSeekBarsLabels, 27);
        sViewsWithIds.put(R.id.barrierTopToolbar, 28);
    }
    // views
    private final ConstraintLayout rootLayout;
    /**
     * Shown while the view model reports loading as unfinished; executeBindings always gives it
     * the opposite visibility of imageView.
     */
    private final ProgressBar loadingProgressBar;
    // listeners
    private OnClickListenerImpl saveEditedDetectionListener;
    /**
     * Each click holder below is created on first use in executeBindings and then reused, with
     * only its view model reference replaced.
     */
    private OnClickListenerImpl1 selectNextDetectionListener;
    private OnClickListenerImpl2 startEditListener;
    private OnClickListenerImpl3 discardEditedDetectionListener;
    private OnClickListenerImpl4 selectPreviousDetectionListener;
    private OnClickListenerImpl5 changeClassListener;
    private OnClickListenerImpl6 startAddingListener;
    private OnClickListenerImpl7 saveAndCloseListener;
    private OnClickListenerImpl8 removeEditedDetectionListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener seekBarHeightProgressListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.seekBarHeight
            //         is viewModel.setSeekBarHeight((int) seekBarHeight.getProgress())
            int seekBarHeightProgress = seekBarHeight.getProgress();
            // Reading the field once means the null check and the setter call use the same object
            // even if setViewModel runs in between.
            DetectionsEditorFragmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setSeekBarHeight(seekBarHeightProgress);
            }
        }
    };
    /**
     * Same write-back as the height listener, for seekBarWidth into setSeekBarWidth.
     */
    private InverseBindingListener seekBarWidthProgressListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.seekBarWidth
            //         is viewModel.setSeekBarWidth((int) seekBarWidth.getProgress())
            int seekBarWidthProgress = seekBarWidth.getProgress();
            DetectionsEditorFragmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setSeekBarWidth(seekBarWidthProgress);
            }
        }
    };
    /**
     * Same write-back as the height listener, for seekBarX into setSeekBarX.
     */
    private InverseBindingListener seekBarXProgressListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.seekBarX
            //         is viewModel.setSeekBarX((int) seekBarX.getProgress())
            int seekBarXProgress = seekBarX.getProgress();
            DetectionsEditorFragmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setSeekBarX(seekBarXProgress);
            }
        }
    };
    /**
     * Same write-back as the height listener, for seekBarY into setSeekBarY.
     */
    private InverseBindingListener seekBarYProgressListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.seekBarY
            //         is viewModel.setSeekBarY((int) seekBarY.getProgress())
            int seekBarYProgress = seekBarY.getProgress();
            DetectionsEditorFragmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setSeekBarY(seekBarYProgress);
            }
        }
    };
    /**
     * Bits 0x1 to 0x10000 mark the view model and its individual properties as stale, and 0x20000
     * asks for a full refresh. The constructor's invalidateAll replaces this all-ones start value
     * with 0x20000 alone.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DetectionsEditorFragmentBinderImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 29 slots, indices 0 to 28: slot 0 is the root layout, the expression-bound
        // views sit in the tagged slots, and slots 20 to 28 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private DetectionsEditorFragmentBinderImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects; the view model is the only one, held in local
        // field slot 0 by updateRegistration and matched by case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (Barrier) bindings[27]
            , (Barrier) bindings[28]
            , (Button) bindings[4]
            , (Button) bindings[14]
            , (Button) bindings[5]
            , (Button) bindings[16]
            , (Button) bindings[15]
            , (Button) bindings[17]
            , (ImageButton) bindings[6]
            , (ImageButton) bindings[3]
            , (Button) bindings[7]
            , (Group) bindings[1]
            , (Group) bindings[2]
            , (Guideline) bindings[22]
            , (Guideline) bindings[20]
            , (Guideline) bindings[21]
            , (ImageView) bindings[18]
            , (SeekBar) bindings[12]
            , (SeekBar) bindings[11]
            , (SeekBar) bindings[9]
            , (SeekBar) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[13]
            , (TextView) bindings[26]
            , (TextView) bindings[25]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            );
        // Clears the tags that mapBindings used to locate the bound views, which leaves the views'
        // tags free once the lookup is done.
        this.btnAdd.setTag(null);
        this.btnClass.setTag(null);
        this.btnEdit.setTag(null);
        this.btnEditDiscard.setTag(null);
        this.btnEditOk.setTag(null);
        this.btnEditRemove.setTag(null);
        this.btnNext.setTag(null);
        this.btnPrevious.setTag(null);
        this.btnSaveAndClose.setTag(null);
        this.groupDefaultToolbar.setTag(null);
        this.groupEditToolbar.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingProgressBar = (ProgressBar) bindings[19];
        this.loadingProgressBar.setTag(null);
        this.seekBarHeight.setTag(null);
        this.seekBarWidth.setTag(null);
        this.seekBarX.setTag(null);
        this.seekBarY.setTag(null);
        this.tvAddingInstructions.setTag(null);
        this.tvLabelForClass.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first pass with the full-refresh bit, which also attaches the seek bar
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x20000 is enough for a full refresh because every mask tested in
                // executeBindings contains that bit.
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any stale bit counts, whether it came from a property change, a new view model or a
            // full refresh.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any variable id other than BR.viewModel, which tells the caller that
        // this layout does not use that variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((DetectionsEditorFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(DetectionsEditorFragmentViewModel ViewModel) {
        // Moves observation in slot 0 from the previous view model to the new one, so later
        // property notifications from it reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 appears in every mask except the listener-attach one, so a new view model
            // re-reads every property and reassigns every click listener, but the seek bar
            // listeners stay as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object, so any other slot id is reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((DetectionsEditorFragmentViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id into its dirty bit and returns true, which makes the base class schedule
     * a rebind. BR._all sets the view model bit, so every property is re-read just as after
     * setViewModel. Ids not listed return false and trigger no pass.
     */
    private boolean onChangeViewModel(DetectionsEditorFragmentViewModel ViewModel, int fieldId) {
        // whole view model
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.finishedLoading) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.editing) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.adding) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.hasDetections) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.detectionSelected) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.hasChanged) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.seekBarXMax) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.seekBarX) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.seekBarYMax) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.seekBarY) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.seekBarWidth) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.seekBarHeight) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.canChangeClass) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.detectionClass) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.mode) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.bitmap) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a property that changes while this
        // pass runs sets a fresh bit and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model every read below is skipped and the defaults are applied. For
        // example, a full refresh with no view model hides the image, shows the progress bar,
        // hides both toolbars, disables the previous and next buttons and clears all click
        // listeners.
        DetectionsEditorFragmentViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelSaveEditedDetection = null;
        OnClickListenerImpl1 viewModelSelectNextDetection = null;
        OnClickListenerImpl2 viewModelStartEdit = null;
        OnClickListenerImpl3 viewModelDiscardEditedDetection = null;
        OnClickListenerImpl4 viewModelSelectPreviousDetection = null;
        OnClickListenerImpl5 viewModelChangeClass = null;
        OnClickListenerImpl6 viewModelStartAdding = null;
        OnClickListenerImpl7 viewModelSaveAndClose = null;
        OnClickListenerImpl8 viewModelRemoveEditedDetection = null;
        String viewModelDetectionClass = null;
        Bitmap viewModelBitmap = null;
        boolean viewModelHasDetections = false;
        boolean viewModelDetectionSelected = false;
        int previousForegroundColor = 0;
        int nextForegroundColor = 0;
        int editForegroundColor = 0;
        int viewModelSeekBarX = 0;
        int viewModelSeekBarY = 0;
        int viewModelSeekBarWidth = 0;
        int viewModelSeekBarHeight = 0;
        int viewModelSeekBarXMax = 0;
        int viewModelSeekBarYMax = 0;
        int addingInstructionsVisibility = 0;
        int imageVisibility = 0;
        int progressVisibility = 0;
        int removeVisibility = 0;
        int classVisibility = 0;
        int editToolbarVisibility = 0;
        int saveAndCloseVisibility = 0;
        int defaultToolbarVisibility = 0;

        // 0x3ffff covers bits 0 to 17, that is every bit that onFieldChange, setViewModel and
        // invalidateAll can set.
        if ((dirtyFlags & 0x3ffffL) != 0) {
            // Each getter is read only when its own bit, the view model bit 0x1 or the
            // full-refresh bit 0x20000 is set. The view is written under the same mask, so a
            // default 0 never reaches a seek bar. For example, a change to seekBarY alone (0x400)
            // skips this read and also skips the seekBarX update.
            if ((dirtyFlags & 0x20101L) != 0 && viewModel != null) {
                viewModelSeekBarX = viewModel.getSeekBarX();
            }
            // The click listeners are refreshed only when the view model itself changed or on a
            // full refresh, since each holder just points at the view model.
            if ((dirtyFlags & 0x20001L) != 0 && viewModel != null) {
                // read viewModel::saveEditedDetection
                if (saveEditedDetectionListener == null) {
                    saveEditedDetectionListener = new OnClickListenerImpl();
                }
                viewModelSaveEditedDetection = saveEditedDetectionListener.setValue(viewModel);
                // read viewModel::selectNextDetection
                if (selectNextDetectionListener == null) {
                    selectNextDetectionListener = new OnClickListenerImpl1();
                }
                viewModelSelectNextDetection = selectNextDetectionListener.setValue(viewModel);
                // read viewModel::startEdit
                if (startEditListener == null) {
                    startEditListener = new OnClickListenerImpl2();
                }
                viewModelStartEdit = startEditListener.setValue(viewModel);
                // read viewModel::discardEditedDetection
                if (discardEditedDetectionListener == null) {
                    discardEditedDetectionListener = new OnClickListenerImpl3();
                }
                viewModelDiscardEditedDetection = discardEditedDetectionListener.setValue(viewModel);
                // read viewModel::selectPreviousDetection
                if (selectPreviousDetectionListener == null) {
                    selectPreviousDetectionListener = new OnClickListenerImpl4();
                }
                viewModelSelectPreviousDetection = selectPreviousDetectionListener.setValue(viewModel);
                // read viewModel::changeClass
                if (changeClassListener == null) {
                    changeClassListener = new OnClickListenerImpl5();
                }
                viewModelChangeClass = changeClassListener.setValue(viewModel);
                // read viewModel::startAdding
                if (startAddingListener == null) {
                    startAddingListener = new OnClickListenerImpl6();
                }
                viewModelStartAdding = startAddingListener.setValue(viewModel);
                // read viewModel::saveAndClose
                if (saveAndCloseListener == null) {
                    saveAndCloseListener = new OnClickListenerImpl7();
                }
                viewModelSaveAndClose = saveAndCloseListener.setValue(viewModel);
                // read viewModel::removeEditedDetection
                if (removeEditedDetectionListener == null) {
                    removeEditedDetectionListener = new OnClickListenerImpl8();
                }
                viewModelRemoveEditedDetection = removeEditedDetectionListener.setValue(viewModel);
            }
            // Mask 0x20011 is full refresh, view model and the hasDetections bit.
            long hasDetectionsFlags = dirtyFlags & 0x20011L;
            if (hasDetectionsFlags != 0) {
                if (viewModel != null) {
                    viewModelHasDetections = viewModel.isHasDetections();
                }
                if (hasDetectionsFlags != 0) {
                    dirtyFlags |= viewModelHasDetections ? 0x800000L | 0x2000000000L : 0x400000L | 0x1000000000L;
                }
                // read viewModel.hasDetections ? 0 : R.color.white_transparent54
                previousForegroundColor = viewModelHasDetections ? 0 : getColorFromResource(btnPrevious, R.color.white_transparent54);
                nextForegroundColor = viewModelHasDetections ? 0 : getColorFromResource(btnNext, R.color.white_transparent54);
            }
            if ((dirtyFlags & 0x24001L) != 0 && viewModel != null) {
                viewModelDetectionClass = viewModel.getDetectionClass();
            }
            if ((dirtyFlags & 0x30001L) != 0 && viewModel != null) {
                viewModelBitmap = viewModel.getBitmap();
            }
            boolean viewModelHasChanged = false;
            boolean viewModelIsAdding = false;
            boolean notAdding = false;
            // Mask 0x2004f covers the inputs of both default-toolbar results: loading, editing,
            // adding and hasChanged.
            if ((dirtyFlags & 0x2004fL) != 0) {
                if (viewModel != null) {
                    viewModelHasChanged = viewModel.isHasChanged();
                    viewModelIsAdding = viewModel.isAdding();
                }
                notAdding = !viewModelIsAdding;
            }
            if ((dirtyFlags & 0x21001L) != 0 && viewModel != null) {
                viewModelSeekBarHeight = viewModel.getSeekBarHeight();
            }
            if ((dirtyFlags & 0x20401L) != 0 && viewModel != null) {
                viewModelSeekBarY = viewModel.getSeekBarY();
            }
            boolean viewModelIsFinishedLoading = false;
            // 0x2a04f is the union of every mask whose result depends on finishedLoading (0x20003,
            // 0x2000b, 0x28003, 0x2004f and 0x22007), so the value is fresh whenever any of those
            // results is recomputed.
            if ((dirtyFlags & 0x2a04fL) != 0) {
                if (viewModel != null) {
                    viewModelIsFinishedLoading = viewModel.isFinishedLoading();
                }
                if ((dirtyFlags & 0x20003L) != 0) {
                    dirtyFlags |= viewModelIsFinishedLoading ? 0x200000L | 0x8000000000L : 0x100000L | 0x4000000000L;
                }
                // Exactly one of image and progress bar is visible: loaded gives VISIBLE and GONE,
                // not loaded gives GONE and VISIBLE.
                if ((dirtyFlags & 0x20003L) != 0) {
                    // read viewModel.isFinishedLoading ? View.VISIBLE : View.GONE
                    imageVisibility = viewModelIsFinishedLoading ? View.VISIBLE : View.GONE;
                    // read viewModel.isFinishedLoading ? View.GONE : View.VISIBLE
                    progressVisibility = viewModelIsFinishedLoading ? View.GONE : View.VISIBLE;
                }
                // Mask 0x2000b covers full refresh, view model, finishedLoading and adding, the
                // inputs of the instructions text.
                long addingFlags = dirtyFlags & 0x2000bL;
                if (addingFlags != 0) {
                    // read viewModel.isFinishedLoading && viewModel.isAdding
                    boolean addingInstructionsShown = viewModelIsFinishedLoading & viewModelIsAdding;
                    if (addingFlags != 0) {
                        dirtyFlags |= addingInstructionsShown ? 0x80000L : 0x40000L;
                    }
                    addingInstructionsVisibility = addingInstructionsShown ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0x20801L) != 0 && viewModel != null) {
                viewModelSeekBarWidth = viewModel.getSeekBarWidth();
            }
            // Mask 0x28003 covers full refresh, view model, finishedLoading and mode.
            long modeFlags = dirtyFlags & 0x28003L;
            if (modeFlags != 0) {
                DetectionsEditorFragmentViewModel.Mode viewModelMode = null;
                if (viewModel != null) {
                    viewModelMode = viewModel.getMode();
                }
                // read viewModel.isFinishedLoading && viewModel.mode == Mode.EDIT
                boolean removeShown = viewModelIsFinishedLoading & viewModelMode == DetectionsEditorFragmentViewModel.Mode.EDIT;
                if (modeFlags != 0) {
                    dirtyFlags |= removeShown ? 0x2000000L : 0x1000000L;
                }
                removeVisibility = removeShown ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x20081L) != 0 && viewModel != null) {
                viewModelSeekBarXMax = viewModel.getSeekBarXMax();
            }
            long detectionSelectedFlags = dirtyFlags & 0x20021L;
            if (detectionSelectedFlags != 0) {
                if (viewModel != null) {
                    viewModelDetectionSelected = viewModel.isDetectionSelected();
                }
                if (detectionSelectedFlags != 0) {
                    dirtyFlags |= viewModelDetectionSelected ? 0x20000000L : 0x10000000L;
                }
                // read viewModel.isDetectionSelected ? 0 : R.color.white_transparent54
                editForegroundColor = viewModelDetectionSelected ? 0 : getColorFromResource(btnEdit, R.color.white_transparent54);
            }
            if ((dirtyFlags & 0x20201L) != 0 && viewModel != null) {
                viewModelSeekBarYMax = viewModel.getSeekBarYMax();
            }
            // canChangeClass is read under the same mask as the class visibility that uses it;
            // otherwise it stays false.
            boolean viewModelIsCanChangeClass = (dirtyFlags & 0x22007L) != 0 && viewModel != null ? viewModel.isCanChangeClass() : false;
            // 0x2204f joins the default-toolbar mask 0x2004f and the edit-toolbar mask 0x22007, so
            // editing is read when either result is needed.
            if ((dirtyFlags & 0x2204fL) != 0) {
                boolean viewModelIsEditing = false;
                if (viewModel != null) {
                    viewModelIsEditing = viewModel.isEditing();
                }
                if ((dirtyFlags & 0x2004fL) != 0) {
                    // read (viewModel.isFinishedLoading && !viewModel.isEditing) && !viewModel.isAdding
                    boolean defaultToolbarShown = viewModelIsFinishedLoading & !viewModelIsEditing & notAdding;
                    if ((dirtyFlags & 0x2000fL) != 0) {
                        dirtyFlags |= defaultToolbarShown ? 0x8000000L : 0x4000000L;
                    }
                    boolean saveAndCloseShown = defaultToolbarShown & viewModelHasChanged;
                    if ((dirtyFlags & 0x2004fL) != 0) {
                        dirtyFlags |= saveAndCloseShown ? 0x80000000L : 0x40000000L;
                    }
                    saveAndCloseVisibility = saveAndCloseShown ? View.VISIBLE : View.GONE;
                    // If only hasChanged is stale (0x40), this expression yields VISIBLE without
                    // looking at the toolbar state, but the group is updated only under mask
                    // 0x2000f, so that value is never applied.
                    defaultToolbarVisibility = (dirtyFlags & 0x2000fL) != 0 && !defaultToolbarShown ? View.GONE : View.VISIBLE;
                }
                if ((dirtyFlags & 0x22007L) != 0) {
                    // read viewModel.isFinishedLoading && viewModel.isEditing
                    boolean editToolbarShown = viewModelIsFinishedLoading & viewModelIsEditing;
                    if ((dirtyFlags & 0x20007L) != 0) {
                        dirtyFlags |= editToolbarShown ? 0x800000000L : 0x400000000L;
                    }
                    // For example, loaded and editing with canChangeClass false shows the edit
                    // toolbar but hides the class button and its label.
                    boolean classShown = editToolbarShown & viewModelIsCanChangeClass;
                    if ((dirtyFlags & 0x22007L) != 0) {
                        dirtyFlags |= classShown ? 0x200000000L : 0x100000000L;
                    }
                    classVisibility = classShown ? View.VISIBLE : View.GONE;
                    if ((dirtyFlags & 0x20007L) != 0) {
                        editToolbarVisibility = editToolbarShown ? View.VISIBLE : View.GONE;
                    }
                }
            }
        }

        // Each holder returns null for a null view model, but this block only gets non-null
        // holders from a non-null view model; otherwise the locals stay null and the listeners are
        // cleared.
        if ((dirtyFlags & 0x20001L) != 0) {
            this.btnAdd.setOnClickListener(viewModelStartAdding);
            this.btnClass.setOnClickListener(viewModelChangeClass);
            this.btnEdit.setOnClickListener(viewModelStartEdit);
            this.btnEditDiscard.setOnClickListener(viewModelDiscardEditedDetection);
            this.btnEditOk.setOnClickListener(viewModelSaveEditedDetection);
            this.btnEditRemove.setOnClickListener(viewModelRemoveEditedDetection);
            this.btnNext.setOnClickListener(viewModelSelectNextDetection);
            this.btnPrevious.setOnClickListener(viewModelSelectPreviousDetection);
            this.btnSaveAndClose.setOnClickListener(viewModelSaveAndClose);
        }
        // The class button and its label always share one visibility.
        if ((dirtyFlags & 0x22007L) != 0) {
            this.btnClass.setVisibility(classVisibility);
            this.tvLabelForClass.setVisibility(classVisibility);
        }
        if ((dirtyFlags & 0x24001L) != 0) {
            TextViewBindingAdapter.setText(this.btnClass, viewModelDetectionClass);
        }
        // The edit button is enabled only while a detection is selected and is dimmed by the
        // foreground color otherwise.
        if ((dirtyFlags & 0x20021L) != 0) {
            this.btnEdit.setEnabled(viewModelDetectionSelected);
            // View.setForeground is only available from API 23, so older devices get the enabled
            // state without the dimming overlay.
            if (getBuildSdkInt() >= 23) {
                this.btnEdit.setForeground(Converters.convertColorToDrawable(editForegroundColor));
            }
        }
        if ((dirtyFlags & 0x28003L) != 0) {
            this.btnEditRemove.setVisibility(removeVisibility);
        }
        // Previous and next are enabled and dimmed together, both driven by hasDetections.
        if ((dirtyFlags & 0x20011L) != 0) {
            this.btnNext.setEnabled(viewModelHasDetections);
            this.btnPrevious.setEnabled(viewModelHasDetections);
            if (getBuildSdkInt() >= 23) {
                this.btnNext.setForeground(Converters.convertColorToDrawable(nextForegroundColor));
                this.btnPrevious.setForeground(Converters.convertColorToDrawable(previousForegroundColor));
            }
        }
        if ((dirtyFlags & 0x2004fL) != 0) {
            this.btnSaveAndClose.setVisibility(saveAndCloseVisibility);
        }
        if ((dirtyFlags & 0x2000fL) != 0) {
            this.groupDefaultToolbar.setVisibility(defaultToolbarVisibility);
        }
        if ((dirtyFlags & 0x20007L) != 0) {
            this.groupEditToolbar.setVisibility(editToolbarVisibility);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            DataBindingAdapters.setImageBitmap(this.imageView, viewModelBitmap);
        }
        // Both views are written together under one mask so that they never show at the same time.
        if ((dirtyFlags & 0x20003L) != 0) {
            this.imageView.setVisibility(imageVisibility);
            this.loadingProgressBar.setVisibility(progressVisibility);
        }
        // Height and Y share the Y maximum, while width and X share the X maximum. Each maximum is
        // applied before the matching progress because a SeekBar clamps progress to its maximum.
        // For example, raising the max from 100 to 500 in the same pass as progress 300 keeps 300
        // instead of cutting it to 100.
        if ((dirtyFlags & 0x20201L) != 0) {
            this.seekBarHeight.setMax(viewModelSeekBarYMax);
            this.seekBarY.setMax(viewModelSeekBarYMax);
        }
        // SeekBarBindingAdapter.setProgress skips the call when the bar already has that progress,
        // which stops the inverse listener from echoing the same value back into the view model.
        if ((dirtyFlags & 0x21001L) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekBarHeight, viewModelSeekBarHeight);
        }
        // Only a full refresh attaches the listeners. They read mViewModel when they fire, so a
        // later setViewModel does not need to reattach them.
        if ((dirtyFlags & 0x20000L) != 0) {
            // Only the attribute-changed slot is filled: the adapter calls the
            // InverseBindingListener from onProgressChanged, and the three null callbacks are left
            // unused.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBarHeight, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, seekBarHeightProgressListener);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBarWidth, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, seekBarWidthProgressListener);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBarX, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, seekBarXProgressListener);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBarY, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, seekBarYProgressListener);
        }
        if ((dirtyFlags & 0x20081L) != 0) {
            this.seekBarWidth.setMax(viewModelSeekBarXMax);
            this.seekBarX.setMax(viewModelSeekBarXMax);
        }
        if ((dirtyFlags & 0x20801L) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekBarWidth, viewModelSeekBarWidth);
        }
        if ((dirtyFlags & 0x20101L) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekBarX, viewModelSeekBarX);
        }
        if ((dirtyFlags & 0x20401L) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekBarY, viewModelSeekBarY);
        }
        // The adding instructions show only when loading is done and adding is in progress.
        if ((dirtyFlags & 0x2000bL) != 0) {
            this.tvAddingInstructions.setVisibility(addingInstructionsVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Forwards clicks on btnEditOk to saveEditedDetection on the stored view model.
         */
        private DetectionsEditorFragmentViewModel value;
        public OnClickListenerImpl setValue(DetectionsEditorFragmentViewModel value) {
            this.value = value;
            // Returning null for a null view model lets executeBindings hand the view no listener
            // at all rather than one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.saveEditedDetection(view);
        }
    }
    /**
     * Forwards clicks on btnNext to selectNextDetection; setValue follows the same null rule as
     * the first holder.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private DetectionsEditorFragmentViewModel value;
        public OnClickListenerImpl1 setValue(DetectionsEditorFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.selectNextDetection(view);
        }
    }
    /**
     * Forwards clicks on btnEdit to startEdit; that button is enabled only while a detection is
     * selected.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private DetectionsEditorFragmentViewModel value;
        public OnClickListenerImpl2 setValue(DetectionsEditorFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.startEdit(view);
        }
    }
    /**
     * Forwards clicks on btnEditDiscard to discardEditedDetection.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private DetectionsEditorFragmentViewModel value;
        public OnClickListenerImpl3 setValue(DetectionsEditorFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.discardEditedDetection(view);
        }
    }
    /**
     * Forwards clicks on btnPrevious to selectPreviousDetection; that button is enabled only while
     * detections exist.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private DetectionsEditorFragmentViewModel value;
        public OnClickListenerImpl4 setValue(DetectionsEditorFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.selectPreviousDetection(view);
        }
    }
    /**
     * Forwards clicks on btnClass to changeClass; that button is visible only in the edit toolbar
     * when the class can be changed.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private DetectionsEditorFragmentViewModel value;
        public OnClickListenerImpl5 setValue(DetectionsEditorFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.changeClass(view);
        }
    }
    /**
     * Forwards clicks on btnAdd to startAdding.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private DetectionsEditorFragmentViewModel value;
        public OnClickListenerImpl6 setValue(DetectionsEditorFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.startAdding(view);
        }
    }
    /**
     * Forwards clicks on btnSaveAndClose to saveAndClose; that button is visible only with the
     * default toolbar and unsaved changes.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private DetectionsEditorFragmentViewModel value;
        public OnClickListenerImpl7 setValue(DetectionsEditorFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.saveAndClose(view);
        }
    }
    /**
     * Forwards clicks on btnEditRemove to removeEditedDetection; that button is visible only when
     * loading is done and the mode is EDIT.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private DetectionsEditorFragmentViewModel value;
        public OnClickListenerImpl8 setValue(DetectionsEditorFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.removeEditedDetection(view);
        }
    }
}
