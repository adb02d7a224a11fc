/*
 * Binds an ImagePopUpFragmentViewModel to its layout by looking up the image view and the keep
 * button in a source view and storing them in the target's fields; unbind() later drops both
 * references and the target.
 */
package pelvitia.o_app_yeast.viewModels;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pelvitia.o_app_yeast.R;

public class ImagePopUpFragmentViewModel_ViewBinding implements Unbinder {
  private ImagePopUpFragmentViewModel target;

  public ImagePopUpFragmentViewModel_ViewBinding(ImagePopUpFragmentViewModel target,
      View source) {
    this.target = target;

    // The required lookup throws if the id is missing from the source view or the view has a
    // different type, so binding fails at once.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.btnKeep = Utils.findRequiredViewAsType(source, R.id.btnKeep, "field 'btnKeep'", Button.class);
  }

  @Override
  public void unbind() {
    ImagePopUpFragmentViewModel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind() call hit the check above and throw.
    this.target = null;

    target.imageView = null;
    target.btnKeep = null;
  }
}
