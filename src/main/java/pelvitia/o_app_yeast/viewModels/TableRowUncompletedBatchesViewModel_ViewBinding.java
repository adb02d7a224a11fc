/*
 * Binds the singleTableRow view of a TableRowUncompletedBatchesViewModel. The constructor looks
 * the row up by id in the source view and stores it, and unbind clears it. unbind throws if called
 * a second time, because target is already null then.
 */
package pelvitia.o_app_yeast.viewModels;

import android.view.View;
import android.widget.TableRow;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pelvitia.o_app_yeast.R;

public class TableRowUncompletedBatchesViewModel_ViewBinding implements Unbinder {
  private TableRowUncompletedBatchesViewModel target;

  public TableRowUncompletedBatchesViewModel_ViewBinding(TableRowUncompletedBatchesViewModel target,
      View source) {
    this.target = target;

    target.singleTableRow = Utils.findRequiredViewAsType(source, R.id.singleTableRow, "field 'singleTableRow'", TableRow.class);
  }

  @Override
  public void unbind() {
    TableRowUncompletedBatchesViewModel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.singleTableRow = null;
  }
}
