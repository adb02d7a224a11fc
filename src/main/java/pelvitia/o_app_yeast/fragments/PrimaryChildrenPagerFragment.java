package pelvitia.o_app_yeast.fragments;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.adapter.PrimaryPagesAdapter;
import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.PrimaryBatch;
import pelvitia.o_app_yeast.utils.log.Log;

/**
 * This fragment creates a page for each child batch of a primary batch.
 */

public class PrimaryChildrenPagerFragment extends BaseFragment {
  /**
   * Only the primary id goes into the arguments; batchId is held only in a field set by
   * createInstance.
   */
  private final static String ARG_PRIMARY_BATCH_ID = "ARG_PRIMARY_BATCH_ID";
  private final static String TAG = "PrimarChildrenPagerFrag";

  @BindView(R.id.viewPager)
  protected ViewPager viewPager;

  @BindView(R.id.tabLayout)
  protected TabLayout tabLayout;

  private long batchId;

  public static PrimaryChildrenPagerFragment createInstance(long primaryId, long batchId) {
    PrimaryChildrenPagerFragment fragment = new PrimaryChildrenPagerFragment(batchId);

    Bundle arguments = new Bundle();
    arguments.putLong(ARG_PRIMARY_BATCH_ID, primaryId);
    fragment.setArguments(arguments);

    return fragment;
  }

  /**
   * Used by the framework to recreate the fragment; batchId is then 0.
   */
  public PrimaryChildrenPagerFragment() {
  }

  /**
   * private constructor, force use of Factory method
   */
  private PrimaryChildrenPagerFragment(long batchId) {
    this.batchId = batchId;
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_primary_pages, container, false);

    ButterKnife.bind(this, view);

    final long primaryId = getArguments().getLong(ARG_PRIMARY_BATCH_ID);
    // The primary batch is loaded again each time the view is created.
    final PrimaryBatch primaryBatch = PrimaryBatch.load(PrimaryBatch.class, primaryId);

    viewPager.setAdapter(new PrimaryPagesAdapter(parentActivity, getChildFragmentManager(), primaryBatch));
    // Keeps one page on each side of the current one alive.
    viewPager.setOffscreenPageLimit(1);
    tabLayout.setupWithViewPager(viewPager);

    // Colour the tabs; on first creation only, show the page of batchId.
    {
      // Index i of this list is taken as tab i and pager page i. After recreation the tab colours
      // are set again and the pager keeps its restored page.
      final List<Batch> children = primaryBatch.childrenToDisplay();
      for (int i = 0; i < children.size(); ++i) {
        final Batch batch = children.get(i);
        final TabLayout.Tab tab = tabLayout.getTabAt(i);
        if (null != tab) {
          setupTab(tab, batch);
        }
        // If several children match, the last one is shown; if none matches, the pager stays on
        // page 0.
        if (null == savedInstanceState && batch.getId() == batchId) {
          viewPager.setCurrentItem(i);
          Log.d(TAG, "onCreateView(), showing Batch with ID = " + batchId + " at page index = " + i);
        }
      }
    }

    parentActivity.getSupportActionBar().setTitle(getPrimaryName(primaryBatch));
    return view;
  }

  /**
   * @return the name of the primary batch. If the primary doesn't have a name, then
   * returns a fallback Name.
   */
  public String getPrimaryName(PrimaryBatch primary) {
    if (TextUtils.isEmpty(primary.name)) {
      // Example: an unnamed primary with id 12 gets fallbackPrimaryNameFormat filled with 12.
      return getString(R.string.fallbackPrimaryNameFormat, primary.getId());
    }
    return primary.name;
  }

  private void setupTab(TabLayout.Tab tab, Batch batch) {
    // Walks the tab's child views from the last to the first; every TextView gets the enabled or
    // disabled colour, depending on batch.isActive().
    for (int j = tab.view.getChildCount() - 1; j >= 0; --j) {
      View child = tab.view.getChildAt(j);
      if (child instanceof TextView) {
        ColorStateList colorState;
        if (batch.isActive()) {
          colorState = getResources().getColorStateList(R.color.tab_text_wine_reading_enabled);
        } else {
          colorState = getResources().getColorStateList(R.color.tab_text_wine_reading_disabled);
        }

        ((TextView) child).setTextColor(colorState);
      }
    }
  }
}
