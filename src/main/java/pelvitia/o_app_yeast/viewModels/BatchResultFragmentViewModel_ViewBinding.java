/*
 * Wires five views of a result layout, among them a bar chart, a tag view, a date text and a
 * warnings table, into a BatchResultFragmentViewModel, and releases them when unbind is called.
 */
package pelvitia.o_app_yeast.viewModels;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cunoraz.tagview.TagView;
import com.github.mikephil.charting.charts.BarChart;

import pelvitia.o_app_yeast.R;

public class BatchResultFragmentViewModel_ViewBinding implements Unbinder {
  private BatchResultFragmentViewModel target;

  @UiThread
  public BatchResultFragmentViewModel_ViewBinding(BatchResultFragmentViewModel target,
      View source) {
    this.target = target;

    // Several ids differ from the field names (linear for layout, chart for mChart, layoutWarning
    // for tableWarnings), so renaming either side needs both kept in step; a view absent from
    // source makes its lookup fail with the quoted field description.
    target.layout = Utils.findRequiredViewAsType(source, R.id.linear, "field 'layout'", LinearLayout.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", BarChart.class);
    target.tagView = Utils.findRequiredViewAsType(source, R.id.tagView, "field 'tagView'", TagView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tableWarnings = Utils.findRequiredViewAsType(source, R.id.layoutWarning, "field 'tableWarnings'", TableLayout.class);
  }

  @Override
  public void unbind() {
    BatchResultFragmentViewModel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above and throw.
    this.target = null;

    target.layout = null;
    target.mChart = null;
    target.tagView = null;
    target.tvDate = null;
    target.tableWarnings = null;
  }
}
