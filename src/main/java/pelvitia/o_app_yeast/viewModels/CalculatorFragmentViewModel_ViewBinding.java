/*
 * Attaches the four EditText fields of a CalculatorFragmentViewModel to views found under a root
 * View by id with Butter Knife, and releases them again. Each lookup fails if the id is missing or
 * the view is not an EditText. unbind nulls the fields and works only once.
 */
package pelvitia.o_app_yeast.viewModels;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pelvitia.o_app_yeast.R;

public class CalculatorFragmentViewModel_ViewBinding implements Unbinder {
  private CalculatorFragmentViewModel target;

  public CalculatorFragmentViewModel_ViewBinding(CalculatorFragmentViewModel target, View source) {
    this.target = target;

    target.tfTargetConcentration = Utils.findRequiredViewAsType(source, R.id.tfTargetConcentration, "field 'tfTargetConcentration'", EditText.class);
    target.tfWortVolume = Utils.findRequiredViewAsType(source, R.id.tfWortVolume, "field 'tfWortVolume'", EditText.class);
    target.tfP = Utils.findRequiredViewAsType(source, R.id.tfP, "field 'tfP'", EditText.class);
    target.tfPitchRate = Utils.findRequiredViewAsType(source, R.id.tfPitchRate, "field 'tfPitchRate'", EditText.class);
  }

  @Override
  public void unbind() {
    CalculatorFragmentViewModel target = this.target;
    // The target is nulled on the first call, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tfTargetConcentration = null;
    target.tfWortVolume = null;
    target.tfP = null;
    target.tfPitchRate = null;
  }
}
