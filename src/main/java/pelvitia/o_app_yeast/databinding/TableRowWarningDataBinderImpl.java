/*
 * Binds a table row that shows a warning icon and a warning text to a
 * TableRowWarningDataViewModel. Setting a view model, or an all-properties change from the one in
 * use, sets dirty bit 0x1, while invalidateAll sets bit 0x2. requestRebind then leads to
 * executeBindings, which reads the icon, text color and text through the text view's context and
 * writes them into the views. A null icon is replaced by a red drawable. Reads and writes of the
 * dirty flags are synchronized on the binding instance.
 */
package pelvitia.o_app_yeast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import pelvitia.o_app_yeast.BR;
import pelvitia.o_app_yeast.R;

public class TableRowWarningDataBinderImpl extends TableRowWarningDataBinder  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TableRow mboundView0;

    // General variables.
    private long mDirtyFlags = -1L;
    public TableRowWarningDataBinderImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for three views: the root row at index 0, the image view at 1 and
        // the text view at 2, matching the casts in the next constructor; the null includes and id
        // tables mean no included layouts and no extra id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TableRowWarningDataBinderImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved; slot 0 is the observable view model registered in
        // setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapping relied on; setRootTag then stores this binding on the root
        // so a later bind on the same view can find it.
        this.ivWarning.setTag(null);
        this.mboundView0 = (android.widget.TableRow) bindings[0];
        this.mboundView0.setTag(null);
        this.tvWarning.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so the default icon and empty text are applied even before any
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but either way executeBindings sees bit 0x2 inside its
                // 0x3 mask and refreshes every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the branch bits that only ever live in
            // executeBindings' local copy.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and leaves the binding
        // untouched, and a value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((pelvitia.o_app_yeast.viewModels.TableRowWarningDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable pelvitia.o_app_yeast.viewModels.TableRowWarningDataViewModel ViewModel) {
        // Moves the change listener in slot 0 from the old view model to the new one, so its later
        // notifications arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings rather than running it now, so several changes in a row
        // collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((pelvitia.o_app_yeast.viewModels.TableRowWarningDataViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(pelvitia.o_app_yeast.viewModels.TableRowWarningDataViewModel ViewModel, int fieldId) {
        // Only an all-properties notification marks the view model dirty; a change to any single
        // property returns false and triggers no rebind here.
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
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTextColor = 0;
        boolean viewModelIconIvWarningAndroidDrawableNull = false;
        java.lang.String viewModelText = null;
        android.graphics.drawable.Drawable androidxAppCompatResourcesGetDrawableIvWarningAndroidContent = null;
        boolean viewModelTextTvWarningAndroidContext = false;
        // mViewModel is read once into a local, so every value below comes from the same object
        // even if it is replaced meanwhile.
        pelvitia.o_app_yeast.viewModels.TableRowWarningDataViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelIcon = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model the icon stays null, the color stays 0 and the text stays
                // null.
                if (viewModel != null) {
                    // read viewModel.getIcon(context)
                    viewModelIcon = viewModel.getIcon(this.tvWarning.getContext());
                    // read viewModel.getTextColor(context)
                    viewModelTextColor = viewModel.getTextColor(this.tvWarning.getContext());
                    // read viewModel.getText(context)
                    viewModelText = viewModel.getText(this.tvWarning.getContext());
                }


                // read (viewModel.getIcon(context)) == (null)
                viewModelIconIvWarningAndroidDrawableNull = (viewModelIcon) == (null);
            // read (viewModel.getText(context)) == (null)
            viewModelTextTvWarningAndroidContext = (viewModelText) == (null);
            // Bits 0x20 and 0x10 record which icon branch applies, and 0x8 and 0x4 below do the
            // same for the text.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIconIvWarningAndroidDrawableNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelTextTvWarningAndroidContext) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // A null icon, which includes the no-view-model case, falls back to
                // ic_report_problem_red_24px loaded with the image view's context.
                if(viewModelIconIvWarningAndroidDrawableNull) {
                    // read androidx.appcompat.content.res.AppCompatResources.getDrawable(ivWarning.getContext(), R.drawable.ic_report_problem_red_24px)
                    androidxAppCompatResourcesGetDrawableIvWarningAndroidContent = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivWarning.getContext(), R.drawable.ic_report_problem_red_24px);
                }
                else {
                    // read viewModel.getIcon(context)
                    androidxAppCompatResourcesGetDrawableIvWarningAndroidContent = viewModelIcon;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example with no view model: the red drawable is shown, the text is set to null and
            // the color becomes 0, which as an ARGB int is fully transparent.
            ImageViewBindingAdapter.setImageDrawable(this.ivWarning, androidxAppCompatResourcesGetDrawableIvWarningAndroidContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWarning, viewModelTextTvWarningAndroidContext ? null : viewModelText);
            this.tvWarning.setTextColor(viewModelTextColor);
        }
    }
}
