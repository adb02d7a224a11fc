/*
 * Connects ChamberDialogViewModel's radio group and free-text height field to views found by id in
 * a source view, using ButterKnife, and clears them in unbind. Both ids must exist in the source.
 * unbind works once, and a repeated call throws IllegalStateException.
 */
package pelvitia.o_app_yeast.viewModels;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pelvitia.o_app_yeast.R;

public class ChamberDialogViewModel_ViewBinding implements Unbinder {
  private ChamberDialogViewModel target;

  public ChamberDialogViewModel_ViewBinding(ChamberDialogViewModel target, View source) {
    this.target = target;

    target.radioGroupHeights = Utils.findRequiredViewAsType(source, R.id.radioGroupHeights, "field 'radioGroupHeights'", RadioGroup.class);
    target.etOtherHeight = Utils.findRequiredViewAsType(source, R.id.etOtherHeight, "field 'etOtherHeight'", EditText.class);
  }

  @Override
  public void unbind() {
    ChamberDialogViewModel target = this.target;
    // Clearing target right after the check is what makes a second unbind detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroupHeights = null;
    target.etOtherHeight = null;
  }
}
