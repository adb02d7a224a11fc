package pelvitia.o_app_yeast.viewModels;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pelvitia.o_app_yeast.R;

/**
 * Binds the list's RecyclerView to the view model. findRequiredViewAsType throws if the id is
 * missing or has another type.
 */
public class ListPrimaryBatchesFragmentViewModel_ViewBinding implements Unbinder {
  private ListPrimaryBatchesFragmentViewModel target;

  public ListPrimaryBatchesFragmentViewModel_ViewBinding(ListPrimaryBatchesFragmentViewModel target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ListPrimaryBatchesFragmentViewModel target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
