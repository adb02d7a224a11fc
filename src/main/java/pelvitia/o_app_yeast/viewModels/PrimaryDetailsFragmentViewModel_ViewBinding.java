/*
 * Wires the views a PrimaryDetailsFragmentViewModel needs, three TableLayouts and a CombinedChart,
 * by looking each up by id in the source view and storing it in the target's fields. unbind clears
 * those fields again. The constructor runs once, and unbind may follow it only once.
 */
package pelvitia.o_app_yeast.viewModels;

import android.view.View;
import android.widget.TableLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;

import pelvitia.o_app_yeast.R;

public class PrimaryDetailsFragmentViewModel_ViewBinding implements Unbinder {
  private PrimaryDetailsFragmentViewModel target;

  public PrimaryDetailsFragmentViewModel_ViewBinding(PrimaryDetailsFragmentViewModel target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or the view has the wrong type, so a
    // layout missing any of these ids fails here.
    target.tableUserTags = Utils.findRequiredViewAsType(source, R.id.tableUserTags, "field 'tableUserTags'", TableLayout.class);
    target.tableWarnings = Utils.findRequiredViewAsType(source, R.id.tableWarnings, "field 'tableWarnings'", TableLayout.class);
    target.tableUncompletedBatches = Utils.findRequiredViewAsType(source, R.id.tableUncompletedBatches, "field 'tableUncompletedBatches'", TableLayout.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", CombinedChart.class);
  }

  @Override
  public void unbind() {
    PrimaryDetailsFragmentViewModel target = this.target;
    // A second unbind finds target already null and throws, so the fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableUserTags = null;
    target.tableWarnings = null;
    target.tableUncompletedBatches = null;
    target.chart = null;
  }
}
