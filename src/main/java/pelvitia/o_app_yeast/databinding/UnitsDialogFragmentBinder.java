/*
 * Defines the binding type for the units dialog layout. It holds the bindable view model and
 * offers static factories that either inflate R.layout.dialog_units or bind an existing view. The
 * shorter inflate and bind forms pass DataBindingUtil's default component to the longer forms.
 * Subclasses must provide setViewModel.
 */
package pelvitia.o_app_yeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.viewModels.UnitsDialogViewModel;

public abstract class UnitsDialogFragmentBinder extends ViewDataBinding {

    // variables
    @Bindable
    protected UnitsDialogViewModel mViewModel;

    protected UnitsDialogFragmentBinder(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public UnitsDialogViewModel getViewModel() {
        // Returns null until a view model has been set.
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable UnitsDialogViewModel viewModel);

    @NonNull
    public static UnitsDialogFragmentBinder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UnitsDialogFragmentBinder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the binding for R.layout.dialog_units is of this type.
        return (UnitsDialogFragmentBinder)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_units, root, attachToRoot, component);
    }

    @NonNull
    public static UnitsDialogFragmentBinder inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UnitsDialogFragmentBinder inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller must add the root to a container
        // itself.
        return (UnitsDialogFragmentBinder)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_units, null, false, component);
    }

    public static UnitsDialogFragmentBinder bind(@NonNull View view) {
        // Binds an already inflated dialog_units view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UnitsDialogFragmentBinder bind(@NonNull View view, @Nullable Object component) {
        return (UnitsDialogFragmentBinder)bind(component, view, R.layout.dialog_units);
    }
}
