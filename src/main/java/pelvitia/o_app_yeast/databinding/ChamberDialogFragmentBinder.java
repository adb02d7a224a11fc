/*
 * Declares the view fields and the view model slot shared by bindings of the dialog_chamber
 * layout, and the static factories that create them. Every inflate overload ends in
 * inflateInternal with dialog_chamber, and the bind overloads wrap a view that is already
 * inflated. Both return the concrete binding cast to this type. Subclasses fill it by passing
 * views to the protected constructor, and they implement setViewModel.
 */
package pelvitia.o_app_yeast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ChamberDialogFragmentBinder extends ViewDataBinding {
    // views
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText efSquareSize;
    @NonNull
    public final android.widget.EditText etOtherHeight;
    @NonNull
    public final android.widget.RadioGroup radioGroupHeights;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilSquareSize;
    @NonNull
    public final android.widget.TextView tvHeightLabel;

    // variables
    @Bindable
    protected pelvitia.o_app_yeast.viewModels.ChamberDialogViewModel mViewModel;


    /**
     * Views are passed by position, so a subclass must pass them in this order; _localFieldCount
     * sets how many observable slots the base class can register.
     */
    protected ChamberDialogFragmentBinder(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputEditText efSquareSize
        , android.widget.EditText etOtherHeight
        , android.widget.RadioGroup radioGroupHeights
        , com.google.android.material.textfield.TextInputLayout tilSquareSize
        , android.widget.TextView tvHeightLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.efSquareSize = efSquareSize;
        this.etOtherHeight = etOtherHeight;
        this.radioGroupHeights = radioGroupHeights;
        this.tilSquareSize = tilSquareSize;
        this.tvHeightLabel = tvHeightLabel;
    }
    public abstract void setViewModel(@Nullable pelvitia.o_app_yeast.viewModels.ChamberDialogViewModel ViewModel);
    /**
     * Holds null until a model is stored in mViewModel.
     */
    @Nullable
    public pelvitia.o_app_yeast.viewModels.ChamberDialogViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * With a parent and attachToRoot false, the parent only supplies layout parameters; with true,
     * the new tree is added to it.
     */
    @NonNull
    public static ChamberDialogFragmentBinder inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChamberDialogFragmentBinder inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (ChamberDialogFragmentBinder)androidx.databinding.ViewDataBinding.inflateInternal(inflater, pelvitia.o_app_yeast.R.layout.dialog_chamber, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the root's layout attributes have no
     * container to apply to.
     */
    @NonNull
    public static ChamberDialogFragmentBinder inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChamberDialogFragmentBinder inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (ChamberDialogFragmentBinder)androidx.databinding.ViewDataBinding.inflateInternal(inflater, pelvitia.o_app_yeast.R.layout.dialog_chamber, null, false, component);
    }
    /**
     * Wraps an existing view of the dialog_chamber layout using the default binding component.
     */
    @NonNull
    public static ChamberDialogFragmentBinder bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChamberDialogFragmentBinder bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (ChamberDialogFragmentBinder)bind(component, view, pelvitia.o_app_yeast.R.layout.dialog_chamber);
    }
}
