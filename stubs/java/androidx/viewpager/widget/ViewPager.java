// Stand-in for androidx.viewpager.widget.ViewPager (Google Maven is not reachable): only the members the app calls.
// Instantiates the current page and its neighbours (offscreen limit) into itself and shows only the current page.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * Unlike the library's ViewPager, pages are stacked in this FrameLayout with all but the current
 * one GONE, there is no swiping or scroll animation, and pages once instantiated are never
 * destroyed outside the offscreen limit.
 */
public class ViewPager extends FrameLayout {
    /** Told when another page becomes the current one (the stand-in TabLayout listens). */
    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    private PagerAdapter mAdapter;
    private int mCurItem;
    private int mOffscreenLimit = 1;
    private final SparseArray<Object> mItems = new SparseArray<>();
    private final ArrayList<OnPageChangeListener> mListeners = new ArrayList<>();

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        mItems.clear();
        removeAllViews();
        mAdapter = adapter;
        mCurItem = 0;
        populate();
    }

    public PagerAdapter getAdapter() {
        return mAdapter;
    }

    public void setOffscreenPageLimit(int limit) {
        mOffscreenLimit = Math.max(1, limit);
        populate();
    }

    public void setCurrentItem(int item) {
        if (mAdapter == null || mAdapter.getCount() == 0) return;
        item = Math.max(0, Math.min(item, mAdapter.getCount() - 1));
        boolean changed = item != mCurItem;
        mCurItem = item;
        populate();
        if (changed) for (OnPageChangeListener l : new ArrayList<>(mListeners)) l.onPageSelected(item);
    }

    public int getCurrentItem() {
        return mCurItem;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        mListeners.add(listener);
    }

    private void populate() {
        if (mAdapter == null) return;
        int last = Math.min(mAdapter.getCount() - 1, mCurItem + mOffscreenLimit);
        for (int i = Math.max(0, mCurItem - mOffscreenLimit); i <= last; i++) {
            if (mItems.get(i) == null) mItems.put(i, mAdapter.instantiateItem(this, i));
        }
        mAdapter.finishUpdate(this);
        showCurrent();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        showCurrent();
    }

    private void showCurrent() {
        Object current = mItems.get(mCurItem);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(current != null && mAdapter.isViewFromObject(child, current) ? VISIBLE : GONE);
        }
    }
}
