/*
 * Pages through the children of one primary batch, showing one result fragment per child and
 * titling each page by its 1-based position. The child list is fetched once in the constructor and
 * reused for both the count and the pages.
 */
package pelvitia.o_app_yeast.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import pelvitia.o_app_yeast.fragments.BatchResultFragment;
import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.PrimaryBatch;
import pelvitia.o_app_yeast.utils.UserHelper;

/**
 * Pager adapter for PrimaryBatch's children.
 */
public class PrimaryPagesAdapter extends FragmentStatePagerAdapter {

    private static final String TAG = "PrimaryPagesAdapter";

    private final PrimaryBatch primaryBatch;
    private final List<Batch> batches;
    private final Context appContext;

    public PrimaryPagesAdapter(Context context, FragmentManager manager, PrimaryBatch primaryBatchChild) {
        super(manager);
        // Holds the application context rather than the passed-in context.
        this.appContext = context.getApplicationContext();
        this.primaryBatch = primaryBatchChild;
        this.batches = primaryBatch.childrenToDisplay();
    }

    @Override
    public Fragment getItem(int position) {
        // Passes the child's id, 3 when wine warnings are enabled and 0 otherwise, and false.
        return BatchResultFragment.createInstance(batches.get(position).getId().longValue(),
                UserHelper.manager().getWineWarningsEnabled() ? 3 : 0, false);
    }

    @Override
    public int getCount() {
        return batches.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are 1-based; for example, position 0 shows "1".
        return String.valueOf(position + 1);
    }
}
