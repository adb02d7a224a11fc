/*
 * Holds the view references and the view-model slot shared by every layout variant of
 * fragment_wait. Its static inflate and bind methods return whichever variant binding the library
 * creates for the current configuration. Subclasses such as WaitFragmentBinderImpl pass the ten
 * views to the constructor and store the model in mViewModel from setViewModel. Each
 * non-deprecated method supplies the library's default component and delegates to the deprecated
 * overload that takes an explicit one.
 */
package pelvitia.o_app_yeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pelvitia.o_app_yeast.R;

/**
 * Base binding for the fragment_wait layout. The layout-specific subclasses supply the view
 * references and setViewModel.
 */
public abstract class WaitFragmentBinder extends ViewDataBinding {
    /**
     * Set once by the constructor. WaitFragmentBinderImpl binds only btnRetry, btnSendLater,
     * tvImageUp and tvResultDown; the others are found by id and exposed for callers.
     */
    @NonNull
    public final RelativeLayout barAndText;
    @NonNull
    public final Button btnRetry;
    @NonNull
    public final Button btnSendLater;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tVImageUpTitel;
    @NonNull
    public final TextView tvImageUp;
    @NonNull
    public final TextView tvResultDown;
    @NonNull
    public final TextView tvResultDownTitle;
    @NonNull
    public final TextView tvWaitMassage;
    @Bindable
    protected pelvitia.o_app_yeast.viewModels.WaitFragmentViewModel mViewModel;

    /**
     * Views must be passed in this (alphabetical) order.
     */
    protected WaitFragmentBinder(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout barAndText, Button btnRetry, Button btnSendLater, ImageView ivLogo
        , ProgressBar progressBar, TextView tVImageUpTitel, TextView tvImageUp
        , TextView tvResultDown, TextView tvResultDownTitle, TextView tvWaitMassage) {
        // _localFieldCount is the number of observable fields the subclass watches;
        // WaitFragmentBinderImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.barAndText = barAndText;
        this.btnRetry = btnRetry;
        this.btnSendLater = btnSendLater;
        this.ivLogo = ivLogo;
        this.progressBar = progressBar;
        this.tVImageUpTitel = tVImageUpTitel;
        this.tvImageUp = tvImageUp;
        this.tvResultDown = tvResultDown;
        this.tvResultDownTitle = tvResultDownTitle;
        this.tvWaitMassage = tvWaitMassage;
    }
    /**
     * In WaitFragmentBinderImpl this stores the model, marks it dirty and requests a rebind. Null
     * is accepted there.
     */
    public abstract void setViewModel(@Nullable pelvitia.o_app_yeast.viewModels.WaitFragmentViewModel viewModel);
    /**
     * Null until a view model has been set.
     */
    @Nullable
    public pelvitia.o_app_yeast.viewModels.WaitFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static WaitFragmentBinder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WaitFragmentBinder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because each variant binding for fragment_wait extends this class.
        return (WaitFragmentBinder)inflateInternal(inflater, R.layout.fragment_wait, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WaitFragmentBinder inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WaitFragmentBinder inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the returned root is not attached, and the caller has to add it to a
        // view tree.
        return (WaitFragmentBinder)inflateInternal(inflater, R.layout.fragment_wait, null, false, bindingComponent);
    }
    /**
     * Binds an already inflated view as fragment_wait using the default component.
     */
    @NonNull
    public static WaitFragmentBinder bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WaitFragmentBinder bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the library which binding class to build for the given view.
        return (WaitFragmentBinder)bind(bindingComponent, view, R.layout.fragment_wait);
    }
}
