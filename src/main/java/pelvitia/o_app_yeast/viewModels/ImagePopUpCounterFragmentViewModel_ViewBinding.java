/*
 * Wires the counter view model's five view fields from a layout and clears them again. The
 * constructor looks up each id in source, and each view must exist and have the expected type.
 * unbind nulls all five fields, and it can succeed only once per binding.
 */
package pelvitia.o_app_yeast.viewModels;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pelvitia.o_app_yeast.R;

public class ImagePopUpCounterFragmentViewModel_ViewBinding implements Unbinder {
  private ImagePopUpCounterFragmentViewModel target;

  public ImagePopUpCounterFragmentViewModel_ViewBinding(ImagePopUpCounterFragmentViewModel target,
      View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is missing or has
    // the wrong type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvCountAlive = Utils.findRequiredViewAsType(source, R.id.tvCountAlive, "field 'tvCountAlive'", TextView.class);
    target.tvCountDead = Utils.findRequiredViewAsType(source, R.id.tvCountDead, "field 'tvCountDead'", TextView.class);
    target.tvCountOther = Utils.findRequiredViewAsType(source, R.id.tvCountOther, "field 'tvCountOther'", TextView.class);
    target.btnCountAlive = Utils.findRequiredViewAsType(source, R.id.btnCountAlive, "field 'btnCountAlive'", Button.class);
  }

  @Override
  public void unbind() {
    ImagePopUpCounterFragmentViewModel target = this.target;
    // Once target has been cleared, a second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvCountAlive = null;
    target.tvCountDead = null;
    target.tvCountOther = null;
    target.btnCountAlive = null;
  }
}
