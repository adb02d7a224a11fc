/*
 * Concrete binding for the activity-date list item. It shows an activity-date view model's
 * calendar week, activity count, month and button flag in three TextViews and a spacer, and passes
 * a batch view model on to an included item's binding. The two view models are observed in slots 0
 * and 1. A whole-object change to either one marks its values dirty, but single-property
 * notifications are ignored. executeBindings takes and clears the flags, updates only what is
 * dirty, then runs the included binding's own pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner are each forwarded to the included binding as well.
 */
package pelvitia.o_app_yeast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import pelvitia.o_app_yeast.BR;
import pelvitia.o_app_yeast.R;

public class LayoutListviewBatchActivityDateItemBindingImpl extends LayoutListviewBatchActivityDateItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is sized to the 6 binding slots. The include under the root view (index 0)
        // comes from layout_listview_batch_item, and its binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_listview_batch_item"},
            new int[] {5},
            new int[] {R.layout.layout_listview_batch_item});
        // Without an id table, views are located only through binding tags and the include entry.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The included batch item's binding, filled from slot 5.
     */
    @NonNull
    private final pelvitia.o_app_yeast.databinding.ListItemBatchBinder mboundView01;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public LayoutListviewBatchActivityDateItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutListviewBatchActivityDateItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed-field slots: 0 for activityDateViewModel and 1 for viewModel.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (pelvitia.o_app_yeast.databinding.ListItemBatchBinder) bindings[5];
        // Links the included binding to this one, so it is treated as part of this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Once the bound views have been mapped, their tags are reset to null.
        this.spaceUnderSyncerBtn.setTag(null);
        this.tvMonth.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 (0x4) is the full-rebind bit, and every mask below includes it. The
                // included binding is invalidated too, so the next pass refreshes both.
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the included item also counts as pending here.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activityDateViewModel == variableId) {
            setActivityDateViewModel((pelvitia.o_app_yeast.viewModels.ListItemActivityDateViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((pelvitia.o_app_yeast.viewModels.ListItemBatchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivityDateViewModel(@Nullable pelvitia.o_app_yeast.viewModels.ListItemActivityDateViewModel ActivityDateViewModel) {
        // Registers the new activity-date view model in slot 0, replacing the previous
        // registration.
        updateRegistration(0, ActivityDateViewModel);
        this.mActivityDateViewModel = ActivityDateViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activityDateViewModel);
        super.requestRebind();
    }
    public void setViewModel(@Nullable pelvitia.o_app_yeast.viewModels.ListItemBatchViewModel ViewModel) {
        // Slot 1 carries the batch view model that is passed on to the included item.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included item receives the same lifecycle owner, so both observe under one
        // lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 changes refresh the date row; slot 1 changes re-pass the batch view model to the
        // included item.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityDateViewModel((pelvitia.o_app_yeast.viewModels.ListItemActivityDateViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((pelvitia.o_app_yeast.viewModels.ListItemBatchViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification sets flag 0. Notifying a single property returns false and
     * triggers no rebind, so the row refreshes only when the whole object is reported changed.
     */
    private boolean onChangeActivityDateViewModel(pelvitia.o_app_yeast.viewModels.ListItemActivityDateViewModel ActivityDateViewModel, int fieldId) {
        // all properties
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Likewise, only BR._all on the batch view model sets flag 1.
     */
    private boolean onChangeViewModel(pelvitia.o_app_yeast.viewModels.ListItemBatchViewModel ViewModel, int fieldId) {
        // all properties
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String activityDateViewModelCalendarWeek = null;
        java.lang.String activityDateViewModelMonth = null;
        int activityDateViewModelIsBtnFalseVISIBLEGONE = 0;
        boolean activityDateViewModelIsBtn = false;
        pelvitia.o_app_yeast.viewModels.ListItemActivityDateViewModel activityDateViewModel = mActivityDateViewModel;
        pelvitia.o_app_yeast.viewModels.ListItemBatchViewModel viewModel = mViewModel;
        java.lang.String activityDateViewModelActivityCount = null;

        // 0x5 means the activity-date view model changed or a full rebind. With a null view model
        // all texts stay null and isBtn stays false, so the spacer becomes GONE.
        if ((dirtyFlags & 0x5L) != 0) {



                if (activityDateViewModel != null) {
                    // read activityDateViewModel.activityCount
                    activityDateViewModelActivityCount = activityDateViewModel.getActivityCount();
                    // read activityDateViewModel.isBtn
                    activityDateViewModelIsBtn = activityDateViewModel.getIsBtn();
                    // read activityDateViewModel.month
                    activityDateViewModelMonth = activityDateViewModel.getMonth();
                    // read activityDateViewModel.calendarWeek
                    activityDateViewModelCalendarWeek = activityDateViewModel.getCalendarWeek();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(activityDateViewModelIsBtn) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read activityDateViewModel.isBtn ? View.VISIBLE : View.GONE
                activityDateViewModelIsBtnFalseVISIBLEGONE = ((activityDateViewModelIsBtn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

                // api target 1

                mboundView01.setViewModel(viewModel);
        }
        // The three texts and the spacer are always updated together from one read of the view
        // model.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView3, activityDateViewModelCalendarWeek);
            TextViewBindingAdapter.setText(this.mboundView4, activityDateViewModelActivityCount);
            // The spacer takes up space only when isBtn is true. Otherwise it is GONE and
            // collapses out of the layout.
            this.spaceUnderSyncerBtn.setVisibility(activityDateViewModelIsBtnFalseVISIBLEGONE);
            TextViewBindingAdapter.setText(this.tvMonth, activityDateViewModelMonth);
        }
        // Runs last and on every pass, so a batch view model passed to the included item just
        // above appears in this same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activityDateViewModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): activityDateViewModel.isBtn ? View.VISIBLE : View.GONE
        flag 4 (0x10L): activityDateViewModel.isBtn ? View.VISIBLE : View.GONE
    flag mapping end*/
}
