// Stand-in for com.google.android.material.navigation.NavigationView (Google Maven is not reachable): only the members
// the app calls. Inflates app:headerLayout and app:menu (with each item's actionLayout as its action view) and shows the
// header above one row per menu item: title plus action view; a row click performs the item.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

public class NavigationView extends FrameLayout {
    private final MenuBuilder mMenu;
    private final LinearLayout mContent;
    private View mHeader;
    private final ArrayList<MenuItem> mRowItems = new ArrayList<>();
    private final ArrayList<View> mRows = new ArrayList<>();

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMenu = new MenuBuilder(context);
        mContent = new LinearLayout(context);
        mContent.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(mContent);
        addView(scroll);
        int header = 0, menu = 0;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("headerLayout".equals(attrs.getAttributeName(i))) header = attrs.getAttributeResourceValue(i, 0);
            if ("menu".equals(attrs.getAttributeName(i))) menu = attrs.getAttributeResourceValue(i, 0);
        }
        if (header != 0) {
            mHeader = LayoutInflater.from(context).inflate(header, mContent, false);
            mContent.addView(mHeader);
        }
        if (menu != 0) inflateMenu(menu);
    }

    /**
     * A missing header throws IndexOutOfBoundsException here, while the library's NavigationView
     * returns null for an index that has no header view.
     */
    public View getHeaderView(int index) {
        if (index != 0 || mHeader == null) throw new IndexOutOfBoundsException("No header view " + index);
        return mHeader;
    }

    public Menu getMenu() {
        return mMenu;
    }

    private void inflateMenu(int menuRes) {
        new MenuInflater(getContext()).inflate(menuRes, mMenu);
        // The framework inflater reads only android:actionLayout; app:actionLayout is read here.
        try (XmlResourceParser parser = getResources().getXml(menuRes)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG || !"item".equals(parser.getName())) continue;
                int id = 0, layout = 0;
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    if ("id".equals(parser.getAttributeName(i))) id = parser.getAttributeResourceValue(i, 0);
                    if ("actionLayout".equals(parser.getAttributeName(i))) layout = parser.getAttributeResourceValue(i, 0);
                }
                MenuItem item = id != 0 ? mMenu.findItem(id) : null;
                if (item != null && layout != 0 && item.getActionView() == null) item.setActionView(layout);
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read menu " + getResources().getResourceName(menuRes), e);
        }
        addRows(mMenu);
        syncRows();
    }

    private void addRows(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            // Rows show no icon, unlike the library's menu rows, which show each item's icon; here
            // only the title and any action view appear.
            LinearLayout row = new LinearLayout(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            TextView title = new TextView(getContext());
            row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            View action = item.getActionView();
            if (action != null) {
                if (action.getParent() instanceof ViewGroup) ((ViewGroup) action.getParent()).removeView(action);
                row.addView(action);
            }
            // A click only performs the item; the library also marks a checkable item checked
            // after a handled click, which this stub never does.
            row.setOnClickListener(v -> mMenu.performItemAction(item, 0));
            mContent.addView(row);
            mRowItems.add(item);
            mRows.add(row);
            if (item.hasSubMenu()) addRows(item.getSubMenu());
        }
    }

    // Rows follow later changes of their items' titles and visibility.
    private void syncRows() {
        for (int i = 0; i < mRows.size(); i++) {
            MenuItem item = mRowItems.get(i);
            ((TextView) ((ViewGroup) mRows.get(i)).getChildAt(0)).setText(item.getTitle());
            mRows.get(i).setVisibility(item.isVisible() ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Titles and visibility are read again only here, so a change shows on the next measure
        // pass; the library's menu view updates when the menu reports a change.
        syncRows();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
