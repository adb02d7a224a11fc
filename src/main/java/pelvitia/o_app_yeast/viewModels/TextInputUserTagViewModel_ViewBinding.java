/*
 * Fills the efAutoComplete field of a TextInputUserTagViewModel with the AutoCompleteTextView of
 * that ID found inside the source view, and sets it back to null on unbind.
 */
package pelvitia.o_app_yeast.viewModels;

import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pelvitia.o_app_yeast.R;

public class TextInputUserTagViewModel_ViewBinding implements Unbinder {
  private TextInputUserTagViewModel target;

  public TextInputUserTagViewModel_ViewBinding(TextInputUserTagViewModel target, View source) {
    this.target = target;

    target.efAutoComplete = Utils.findRequiredViewAsType(source, R.id.efAutoComplete, "field 'efAutoComplete'", AutoCompleteTextView.class);
  }

  @Override
  public void unbind() {
    TextInputUserTagViewModel target = this.target;
    // Clearing target makes any second unbind call fail here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.efAutoComplete = null;
  }
}
