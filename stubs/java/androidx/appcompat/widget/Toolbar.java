// Stand-in for androidx.appcompat.widget.Toolbar (Google Maven is not reachable): only the members the app calls.
// A horizontal bar: its child views, a white title, and a menu whose item selections go to the OnMenuItemClickListener.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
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

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTitle(CharSequence title) {
        if (mTitleView == null) {
            mTitleView = new TextView(getContext());
            mTitleView.setTextAppearance(android.R.style.TextAppearance_Material_Widget_Toolbar_Title);
            mTitleView.setTextColor(Color.WHITE); // on the bar's dark primary colour
            mTitleView.setGravity(Gravity.CENTER_VERTICAL);
            addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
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
