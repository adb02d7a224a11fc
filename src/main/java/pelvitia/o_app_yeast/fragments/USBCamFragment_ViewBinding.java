/*
 * Connects the fragment's annotated fields to views in its inflated layout. The constructor looks
 * up each id and assigns it, failing if any is missing, and unbind clears them once.
 */
package pelvitia.o_app_yeast.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pelvitia.o_app_yeast.R;

public class USBCamFragment_ViewBinding implements Unbinder {
  private USBCamFragment target;

  public USBCamFragment_ViewBinding(USBCamFragment target, View source) {
    this.target = target;

    // Each lookup checks both that the id is present and the view's type, so a layout change that
    // drops or retypes a view fails here.
    target.groupBrightnessControls = Utils.findRequiredViewAsType(source, R.id.groupBrightnessControls, "field 'groupBrightnessControls'", Group.class);
    target.mCaptureButton = Utils.findRequiredViewAsType(source, R.id.btnTakePicture, "field 'mCaptureButton'", Button.class);
    // Looked up as a plain View; the fragment casts it to CameraViewInterface later.
    target.mTextureView = Utils.findRequiredView(source, R.id.camera_view, "field 'mTextureView'");
    target.tvTaskCount = Utils.findRequiredViewAsType(source, R.id.tvTaskCount, "field 'tvTaskCount'", TextView.class);
    target.tvSharpCount = Utils.findRequiredViewAsType(source, R.id.tvSharpCount, "field 'tvSharpCount'", TextView.class);
  }

  @Override
  public void unbind() {
    USBCamFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupBrightnessControls = null;
    target.mCaptureButton = null;
    target.mTextureView = null;
    target.tvTaskCount = null;
    target.tvSharpCount = null;
  }
}
