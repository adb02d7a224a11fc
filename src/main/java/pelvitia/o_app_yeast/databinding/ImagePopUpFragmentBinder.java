/*
 * Declares the views of the fragment_image_popup layout and its single viewModel variable as an
 * abstract binding. A concrete subclass passes the views in through the protected constructor and
 * implements setViewModel. Every static inflate and bind method ends in a data binding library
 * call that picks the concrete class, and the overloads without a component pass DataBindingUtil's
 * default one.
 */
package pelvitia.o_app_yeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pelvitia.o_app_yeast.R;

public abstract class ImagePopUpFragmentBinder extends ViewDataBinding {
    @NonNull
    public final Button btnDelete;
    @NonNull
    public final Button btnKeep;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final View viewGrayBeam;
    @NonNull
    public final View viewGrayBeam2;
    /**
     * getViewModel returns this field as it is, so it stays null until something stores a model
     * here.
     */
    @Bindable
    protected pelvitia.o_app_yeast.viewModels.ImagePopUpFragmentViewModel mViewModel;

    /**
     * Stores the views handed over by the concrete binding; _localFieldCount is passed on to
     * ViewDataBinding as the number of observable fields it tracks.
     */
    protected ImagePopUpFragmentBinder(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnDelete, Button btnKeep, ImageView imageView, RelativeLayout relativeLayout
        , View viewGrayBeam, View viewGrayBeam2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.btnKeep = btnKeep;
        this.imageView = imageView;
        this.relativeLayout = relativeLayout;
        this.viewGrayBeam = viewGrayBeam;
        this.viewGrayBeam2 = viewGrayBeam2;
    }
    public abstract void setViewModel(@Nullable pelvitia.o_app_yeast.viewModels.ImagePopUpFragmentViewModel viewModel);
    @Nullable
    public pelvitia.o_app_yeast.viewModels.ImagePopUpFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ImagePopUpFragmentBinder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ImagePopUpFragmentBinder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ImagePopUpFragmentBinder)inflateInternal(inflater, R.layout.fragment_image_popup, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ImagePopUpFragmentBinder inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must add the returned
        // root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ImagePopUpFragmentBinder inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ImagePopUpFragmentBinder)inflateInternal(inflater, R.layout.fragment_image_popup, null, false, bindingComponent);
    }
    @NonNull
    public static ImagePopUpFragmentBinder bind(@NonNull View view) {
        // The view must come from fragment_image_popup, since the library's result is cast to this
        // binding type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ImagePopUpFragmentBinder bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ImagePopUpFragmentBinder)bind(bindingComponent, view, R.layout.fragment_image_popup);
    }
}
