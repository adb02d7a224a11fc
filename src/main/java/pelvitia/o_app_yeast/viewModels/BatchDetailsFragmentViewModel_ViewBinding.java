/*
 * Binds four views found in a source view into fields of a BatchDetailsFragmentViewModel and
 * clears them again on unbind; the binding holds the target only until unbind runs.
 */
package pelvitia.o_app_yeast.viewModels;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cunoraz.tagview.TagView;

import pelvitia.o_app_yeast.R;

public class BatchDetailsFragmentViewModel_ViewBinding implements Unbinder {
  private BatchDetailsFragmentViewModel target;

  @UiThread
  public BatchDetailsFragmentViewModel_ViewBinding(BatchDetailsFragmentViewModel target,
      View source) {
    this.target = target;

    // Each lookup is by id and cast to the given type; a view missing from source fails here, with
    // the quoted field name in the error.
    target.layout = Utils.findRequiredViewAsType(source, R.id.linear, "field 'layout'", LinearLayout.class);
    target.tag_group = Utils.findRequiredViewAsType(source, R.id.tag_group, "field 'tag_group'", TagView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.autoCompleteTextView, "field 'tvTag'", AutoCompleteTextView.class);
    target.etLabel = Utils.findRequiredViewAsType(source, R.id.etLabel, "field 'etLabel'", EditText.class);
  }

  @Override
  public void unbind() {
    BatchDetailsFragmentViewModel target = this.target;
    // A second unbind call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.tag_group = null;
    target.tvTag = null;
    target.etLabel = null;
  }
}
