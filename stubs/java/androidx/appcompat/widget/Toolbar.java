// Stand-in for androidx.appcompat.widget.Toolbar (Google Maven is not reachable): only the members the app calls.
// A horizontal bar with a title view and a menu whose item selections go to the OnMenuItemClickListener.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;

public class Toolbar extends LinearLayout {
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

    private TextView mTitleView;
    private MenuBuilder mMenu;
    private OnMenuItemClickListener mListener;

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTitle(CharSequence title) {
        if (mTitleView == null) {
            mTitleView = new TextView(getContext());
            addView(mTitleView, 0);
        }
        mTitleView.setText(title);
    }

    public Menu getMenu() {
        if (mMenu == null) {
            mMenu = new MenuBuilder(getContext());
            mMenu.setCallback(new MenuBuilder.Callback() {
                @Override
                public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                    return mListener != null && mListener.onMenuItemClick(item);
                }

                @Override
                public void onMenuModeChange(MenuBuilder menu) {
                }
            });
        }
        return mMenu;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mListener = listener;
    }
}
