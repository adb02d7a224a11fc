/*
 * Declares the abstract binding for the fragment_usbcam layout. It holds eleven view fields,
 * covering the camera texture view, the capture and brightness buttons, a brightness seek bar and
 * group, two count labels and two gray bars, along with the bindable USBCamFragmentViewModel. A
 * concrete subclass passes the views into the constructor and implements setViewModel. The static
 * inflate and bind factories pass the layout id to ViewDataBinding and cast the binding they get
 * back to this type.
 */
package pelvitia.o_app_yeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.serenegiant.usb.widget.UVCCameraTextureView;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.viewModels.USBCamFragmentViewModel;

public abstract class USBCamFragmentBinder extends ViewDataBinding {
    @NonNull
    public final Button btnBrightnessDown;
    @NonNull
    public final Button btnBrightnessUp;
    @NonNull
    public final Button btnTakePicture;
    @NonNull
    public final UVCCameraTextureView cameraView;
    @NonNull
    public final ConstraintLayout fragmentCamera;
    /**
     * A ConstraintLayout Group shows or hides all the views it references together, here the
     * brightness controls.
     */
    @NonNull
    public final Group groupBrightnessControls;
    @NonNull
    public final SeekBar seekBarBrightness;
    @NonNull
    public final TextView tvSharpCount;
    @NonNull
    public final TextView tvTaskCount;
    @NonNull
    public final View viewGrayBeamBottom;
    @NonNull
    public final View viewGrayBeamTop;
    /**
     * Written only by the subclass's setViewModel and returned unchanged by getViewModel, so it is
     * null until one is set.
     */
    @Bindable
    protected USBCamFragmentViewModel mViewModel;

    /**
     * _localFieldCount sets how many observable slots the base class keeps; the view arguments
     * come in the order the subclass maps them from the layout.
     */
    protected USBCamFragmentBinder(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnBrightnessDown, Button btnBrightnessUp, Button btnTakePicture
        , UVCCameraTextureView cameraView, ConstraintLayout fragmentCamera
        , Group groupBrightnessControls, SeekBar seekBarBrightness, TextView tvSharpCount, TextView tvTaskCount
        , View viewGrayBeamBottom, View viewGrayBeamTop
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBrightnessDown = btnBrightnessDown;
        this.btnBrightnessUp = btnBrightnessUp;
        this.btnTakePicture = btnTakePicture;
        this.cameraView = cameraView;
        this.fragmentCamera = fragmentCamera;
        this.groupBrightnessControls = groupBrightnessControls;
        this.seekBarBrightness = seekBarBrightness;
        this.tvSharpCount = tvSharpCount;
        this.tvTaskCount = tvTaskCount;
        this.viewGrayBeamBottom = viewGrayBeamBottom;
        this.viewGrayBeamTop = viewGrayBeamTop;
    }
    public abstract void setViewModel(@Nullable USBCamFragmentViewModel viewModel);
    @Nullable
    public USBCamFragmentViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static USBCamFragmentBinder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static USBCamFragmentBinder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root may be null only when attachToRoot is false; when it is true the inflated layout is
        // added to root.
        return (USBCamFragmentBinder)inflateInternal(inflater, R.layout.fragment_usbcam, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static USBCamFragmentBinder inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static USBCamFragmentBinder inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching, so no parent layout params are applied.
        return (USBCamFragmentBinder)inflateInternal(inflater, R.layout.fragment_usbcam, null, false, bindingComponent);
    }
    @NonNull
    public static USBCamFragmentBinder bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static USBCamFragmentBinder bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Finds or creates the binding for a view already inflated from fragment_usbcam and casts
        // it to this type.
        return (USBCamFragmentBinder)bind(bindingComponent, view, R.layout.fragment_usbcam);
    }
}
