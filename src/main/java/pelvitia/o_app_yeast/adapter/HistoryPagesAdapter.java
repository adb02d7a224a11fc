/*
 * Supplies a fixed two-page pager of batch list fragments. Page 0 is titled with the
 * completed-fermentations string and page 1 with the ongoing-fermentations string.
 */
package pelvitia.o_app_yeast.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.fragments.ListPrimaryBatchesFragment;
import pelvitia.o_app_yeast.utils.log.Log;

public class HistoryPagesAdapter extends FragmentPagerAdapter {
    private static final String TAG = "HistoryPagesAdapter";

    private final Context appContext;

    public HistoryPagesAdapter(Context context, FragmentManager fm) {
        super(fm);
        appContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment f;
        switch (position) {
            case 0:
                // Page 0 passes 1 to the list fragment and page 1 passes 0; this order must match
                // the titles in getPageTitle.
                f = ListPrimaryBatchesFragment.createInstance(1);
                break;
            case 1:
                f = ListPrimaryBatchesFragment.createInstance(0);
                break;
            default:
                // A position outside 0 and 1 is logged and yields null; getCount limits the pager
                // to the two valid pages.
                f = null;
                Log.e(TAG, "Unknown page index = " + position);
                break;
        }
        return f;
    }

    @Override
    public int getCount() {
        // The page count is fixed at two and must stay in step with both switch statements.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        int resId = 0;
        switch (position) {
            case 0:
                resId = R.string.completed_fermentations;
                break;
            case 1:
                resId = R.string.ongoing_fermentations;
                break;
            default:
                Log.e(TAG, "Unknown page position = " + position);
                break;
        }
        return appContext.getString(resId);
    }
}
