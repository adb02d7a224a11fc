/*
 * Declares the binding type for the dialog_measurements layout. It holds final references to five
 * buttons and the root ConstraintLayout, plus a bindable view model that concrete subclasses set
 * through setViewModel. The static inflate and bind methods create instances from
 * R.layout.dialog_measurements. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package pelvitia.o_app_yeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.viewModels.MeasurementsDialogViewModel;

public abstract class MeasurementsDialogBinder extends ViewDataBinding {
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnStartConc;
    @NonNull
    public final Button btnStartConcBrett;
    @NonNull
    public final Button btnStartManual;
    @NonNull
    public final Button btnStartViabConc;
    @NonNull
    public final ConstraintLayout root;
    /**
     * Starts null and is returned unchanged by getViewModel.
     */
    @Bindable
    protected MeasurementsDialogViewModel mViewModel;

    /**
     * _localFieldCount is handed straight to ViewDataBinding, and the views must be passed in the
     * order of the parameters they fill.
     */
    protected MeasurementsDialogBinder(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnCancel, Button btnStartConc, Button btnStartConcBrett, Button btnStartManual
        , Button btnStartViabConc, ConstraintLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnStartConc = btnStartConc;
        this.btnStartConcBrett = btnStartConcBrett;
        this.btnStartManual = btnStartManual;
        this.btnStartViabConc = btnStartViabConc;
        this.root = root;
    }
    public abstract void setViewModel(@Nullable MeasurementsDialogViewModel viewModel);
    @Nullable
    public MeasurementsDialogViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MeasurementsDialogBinder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MeasurementsDialogBinder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MeasurementsDialogBinder) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_measurements, root, attachToRoot, component);
    }
    @NonNull
    public static MeasurementsDialogBinder inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MeasurementsDialogBinder inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned
        // binding's root view to a hierarchy itself.
        return (MeasurementsDialogBinder) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_measurements, null, false, component);
    }
    /**
     * For a view already inflated from dialog_measurements; it wraps that view instead of
     * inflating a new one.
     */
    public static MeasurementsDialogBinder bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MeasurementsDialogBinder bind(@NonNull View view, @Nullable Object component) {
        return (MeasurementsDialogBinder)bind(component, view, pelvitia.o_app_yeast.R.layout.dialog_measurements);
    }
}
