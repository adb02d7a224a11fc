// Stand-in for com.google.android.material.tabs.TabLayout (Google Maven is not reachable): only the members the app
// calls. setupWithViewPager makes one tab (a LinearLayout holding a TextView with the page title) per page; a tap
// switches the pager, and the pager's current page marks its tab selected.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    public static class Tab {
        public final LinearLayout view;

        Tab(LinearLayout view) {
            this.view = view;
        }
    }

    private final ArrayList<Tab> mTabs = new ArrayList<>();

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setupWithViewPager(final ViewPager viewPager) {
        removeAllViews();
        mTabs.clear();
        if (viewPager == null) return;
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            LinearLayout tabView = new LinearLayout(getContext());
            TextView text = new TextView(getContext());
            text.setText(adapter.getPageTitle(i));
            tabView.addView(text);
            final int position = i;
            tabView.setOnClickListener(v -> viewPager.setCurrentItem(position));
            addView(tabView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            mTabs.add(new Tab(tabView));
        }
        viewPager.addOnPageChangeListener(this::select);
        select(viewPager.getCurrentItem());
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < mTabs.size() ? mTabs.get(index) : null;
    }

    private void select(int position) {
        for (int i = 0; i < mTabs.size(); i++) mTabs.get(i).view.setSelected(i == position);
    }
}
