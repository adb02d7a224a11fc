/*
 * Holds the ButterKnife bindings for ListPrimaryBatchesParentFragment: the constructor looks up
 * the pager and tab views in the source view and stores them in the fragment's fields, and unbind
 * sets those fields back to null. findRequiredViewAsType fails when no view has the id, and a
 * second unbind throws because target is already null.
 */
package pelvitia.o_app_yeast.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import pelvitia.o_app_yeast.R;

public class ListPrimaryBatchesParentFragment_ViewBinding implements Unbinder {
  private ListPrimaryBatchesParentFragment target;

  public ListPrimaryBatchesParentFragment_ViewBinding(ListPrimaryBatchesParentFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ListPrimaryBatchesParentFragment target = this.target;
    if (null == target) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
