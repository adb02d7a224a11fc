/*
 * Declares the binding type for the home fragment layout. It holds final references to its
 * buttons, images, guidelines and text views, plus a bindable HomeFragmentViewModel. Subclasses
 * supply setViewModel and the actual view updates. The static inflate and bind methods all use
 * R.layout.fragment_home and cast the framework's result to this type. The overloads without a
 * component fill it in from DataBindingUtil.getDefaultComponent().
 */
package pelvitia.o_app_yeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.viewModels.HomeFragmentViewModel;

public abstract class HomeFragmentBinder extends ViewDataBinding {

    
    /**
     * Holds the current view model. It is read through getViewModel and assigned by the subclass's
     * setViewModel.
     */
    @Bindable
    protected HomeFragmentViewModel mViewModel;
    /**
     * Each view field is assigned once in the constructor from the mapped layout, so it points to
     * the same view for the binding's whole life.
     */
    public final Button btnContinueExistingFermentation;
    public final Button btnHistory;
    public final Button btnSingleMeasurement;
    public final Button btnStartNewFermentation;
    public final ImageView fermentationBody;
    public final ImageView fermentationHeading;
    public final View footer;
    public final Guideline guidelineCenter;
    public final Guideline guidelineLeft;
    public final Guideline guidelineRight;
    public final ImageView ivLogo;
    public final ImageView singleBody;
    public final ImageView singleHeading;
    public final TextView textFermentation;
    public final TextView textLoginStatus;
    public final TextView textSingle;
    public final TextView tvLicenseData;
    public final TextView tvVersion;
    
    /**
     * Called by the subclass with views already found in the inflated layout. The _localFieldCount
     * argument tells the base class how many observed fields to track.
     */
    protected HomeFragmentBinder(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnContinueExistingFermentation, Button btnHistory, Button btnSingleMeasurement
        , Button btnStartNewFermentation, ImageView fermentationBody, ImageView fermentationHeading
        , View footer, Guideline guidelineCenter, Guideline guidelineLeft
        , Guideline guidelineRight, ImageView ivLogo, ImageView singleBody, ImageView singleHeading
        , TextView textFermentation, TextView textLoginStatus, TextView textSingle
        , TextView tvLicenseData, TextView tvVersion
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinueExistingFermentation = btnContinueExistingFermentation;
        this.btnHistory = btnHistory;
        this.btnSingleMeasurement = btnSingleMeasurement;
        this.btnStartNewFermentation = btnStartNewFermentation;
        this.fermentationBody = fermentationBody;
        this.fermentationHeading = fermentationHeading;
        this.footer = footer;
        this.guidelineCenter = guidelineCenter;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.ivLogo = ivLogo;
        this.singleBody = singleBody;
        this.singleHeading = singleHeading;
        this.textFermentation = textFermentation;
        this.textLoginStatus = textLoginStatus;
        this.textSingle = textSingle;
        this.tvLicenseData = tvLicenseData;
        this.tvVersion = tvVersion;
    }

    /**
     * Subclasses store the model and schedule a rebind. A null model is allowed.
     */
    public abstract void setViewModel(@Nullable HomeFragmentViewModel viewModel);

    @Nullable
    public HomeFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static HomeFragmentBinder inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, using the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeFragmentBinder inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
        // Because the parent is null, layout parameters from the layout's root element are not
        // applied.
        return (HomeFragmentBinder)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, null, false, bindingComponent);
    }

    @NonNull
    public static HomeFragmentBinder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent lets the layout parameters apply, and attachToRoot decides whether the
        // view is also added to that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeFragmentBinder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (HomeFragmentBinder)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HomeFragmentBinder bind(@NonNull View view) {
        // Binds a view that was already inflated from fragment_home, instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeFragmentBinder bind(@NonNull View view, Object bindingComponent) {
        // Uses fragment_home as the expected layout for the given view.
        return (HomeFragmentBinder)bind(bindingComponent, view, R.layout.fragment_home);
    }

}
