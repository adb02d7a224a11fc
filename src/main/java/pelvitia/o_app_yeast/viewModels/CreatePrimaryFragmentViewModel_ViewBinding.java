/*
 * Connects CreatePrimaryFragmentViewModel's tag container to a view found by id, using
 * ButterKnife, and clears it in unbind. The groupTags id must exist in the source view, and unbind
 * works once.
 */
package pelvitia.o_app_yeast.viewModels;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pelvitia.o_app_yeast.R;

public class CreatePrimaryFragmentViewModel_ViewBinding implements Unbinder {
  private CreatePrimaryFragmentViewModel target;

  public CreatePrimaryFragmentViewModel_ViewBinding(CreatePrimaryFragmentViewModel target,
      View source) {
    this.target = target;

    target.groupTags = Utils.findRequiredViewAsType(source, R.id.groupTags, "field 'groupTags'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    CreatePrimaryFragmentViewModel target = this.target;
    // Because target is cleared after the first call, a second unbind throws IllegalStateException
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupTags = null;
  }
}
