/*
 * Hosts a ViewPager with tabs whose pages come from HistoryPagesAdapter, and opens it on the page
 * given to createInstance. The page constants number two pages, completed first and ongoing
 * second. Back pops the back stack and shows the home screen.
 */
package pelvitia.o_app_yeast.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.adapter.HistoryPagesAdapter;

/**
 * Pager hosting the tabs for completed and ongoing fermentations.
 */

public class ListPrimaryBatchesParentFragment extends BaseFragment {
  private final static String TAG = "LstPrmBtchsParentFragment";

  @Retention(RetentionPolicy.SOURCE)
  public @interface Page {
    int COMPLETED_FERMENTATIONS = 0;
    int ONGOING_FERMENTATIONS = 1;
    int SIZE = 2;
  }

  @BindView(R.id.viewPager)
  protected ViewPager viewPager;

  @BindView(R.id.tabLayout)
  protected TabLayout tabLayout;

  /**
   * Page index selected when the view is created; it is 0, COMPLETED_FERMENTATIONS, for an
   * instance made through the public no-argument constructor, which the framework uses when it
   * recreates the fragment.
   */
  private int startPage;

  public ListPrimaryBatchesParentFragment() {
    startPage = 0;
  }

  public static ListPrimaryBatchesParentFragment createInstance(@Page int page) {
    return new ListPrimaryBatchesParentFragment(page);
  }

  private ListPrimaryBatchesParentFragment(@Page int page) {
    startPage = page;
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_list_primaries_parent, container, false);

    ButterKnife.bind(this, view);

    viewPager.setAdapter(new HistoryPagesAdapter(parentActivity, getChildFragmentManager()));
    // Keeps up to two pages on each side alive, so with only two pages both stay created while
    // switching tabs.
    viewPager.setOffscreenPageLimit(2);
    tabLayout.setupWithViewPager(viewPager);
    viewPager.setCurrentItem(startPage);

    return view;
  }

  @Override
  public void onBackPressed() {
    parentActivity.getManager().popBackStack();
    final HomeFragment fragment = HomeFragment.createInstance();
    parentActivity.changeFragment(fragment, false);
  }
}
