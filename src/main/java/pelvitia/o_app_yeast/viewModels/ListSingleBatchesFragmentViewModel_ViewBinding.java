/*
 * Looks up five required views in the inflated layout and assigns them into the view model's
 * fields, and unbind clears them again. It must be built after inflation and before updateUI, and
 * unbind may run only once.
 */
package pelvitia.o_app_yeast.viewModels;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cunoraz.tagview.TagView;

import pelvitia.o_app_yeast.R;

public class ListSingleBatchesFragmentViewModel_ViewBinding implements Unbinder {
	private ListSingleBatchesFragmentViewModel target;

	public ListSingleBatchesFragmentViewModel_ViewBinding(ListSingleBatchesFragmentViewModel target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is absent or the view has another type; the
		// message names the field.
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.tag_group = Utils.findRequiredViewAsType(source, R.id.tag_group, "field 'tag_group'", TagView.class);
		target.tvTag = Utils.findRequiredViewAsType(source, R.id.autoCompleteTextView, "field 'tvTag'", AutoCompleteTextView.class);
		target.etLabel = Utils.findRequiredViewAsType(source, R.id.etLabel, "field 'etLabel'", EditText.class);
		target.btnAddTag = Utils.findRequiredViewAsType(source, R.id.btnAddTag, "field 'btnAddTag'", Button.class);
	}

	@Override
	public void unbind() {
		ListSingleBatchesFragmentViewModel target = this.target;
		// target is nulled below, so a second unbind call fails here instead of clearing fields
		// twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
		target.tag_group = null;
		target.tvTag = null;
		target.etLabel = null;
		target.btnAddTag = null;
	}
}
