// Stand-in for com.cunoraz.tagview.TagView (not served by a reachable registry): only the members the app calls. A flow
// layout of chips, one per Tag (its text, and a "×" delete control if deletable), calling the click and delete listeners.
package com.cunoraz.tagview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Lays chips out in left-to-right rows that wrap at the view's width, using a fixed 4 dp gap,
 * fixed chip padding, corner radius and text sizes. The XML attributes given to the constructor
 * only reach ViewGroup here, so the library's tag and line margin and text padding attributes have
 * no effect.
 */
public class TagView extends ViewGroup {

    public interface OnTagClickListener {
        void onTagClick(Tag tag, int position);
    }

    public interface OnTagDeleteListener {
        void onTagDeleted(TagView view, Tag tag, int position);
    }

    private OnTagClickListener clickListener;
    private OnTagDeleteListener deleteListener;
    private int usedWidth;

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addTag(Tag tag) {
        addView(createChip(tag));
    }

    public void remove(int position) {
        if (position >= 0 && position < getChildCount()) {
            removeViewAt(position);
        }
    }

    public void removeAll() {
        removeAllViews();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        clickListener = listener;
    }

    public void setOnTagDeleteListener(OnTagDeleteListener listener) {
        deleteListener = listener;
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    /** The position is the chip's index at click time, so it stays right after earlier chips are removed. */
    private View createChip(final Tag tag) {
        LinearLayout chip = new LinearLayout(getContext());
        chip.setOrientation(LinearLayout.HORIZONTAL);
        chip.setGravity(Gravity.CENTER_VERTICAL);
        chip.setPadding(dp(10), dp(5), dp(10), dp(5));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, rounded(tag.layoutColorPress));
        background.addState(new int[0], rounded(tag.layoutColor));
        chip.setBackground(background);
        TextView text = new TextView(getContext());
        text.setText(tag.text);
        text.setTextColor(tag.tagTextColor);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        chip.addView(text);
        chip.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onTagClick(tag, indexOfChild(chip));
            }
        });
        if (tag.isDeletable) {
            TextView delete = new TextView(getContext());
            delete.setText("×");
            delete.setTextColor(tag.deleteIndicatorColor);
            delete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            delete.setPadding(dp(8), 0, 0, 0);
            delete.setOnClickListener(v -> {
                if (deleteListener != null) {
                    deleteListener.onTagDeleted(this, tag, indexOfChild(chip));
                }
            });
            chip.addView(delete);
        }
        return chip;
    }

    private Drawable rounded(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp(12));
        return drawable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        measureChildren(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = flow(width, false);
        setMeasuredDimension(resolveSize(usedWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        flow(r - l, true);
    }

    /** Places the chips in rows that wrap at the width; returns the height used. */
    private int flow(int width, boolean layout) {
        int gap = dp(4), x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > width - getPaddingRight()) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            if (layout) {
                child.layout(x, y, x + w, y + h);
            }
            usedWidth = Math.max(usedWidth, x + w + getPaddingRight());
            x += w + gap;
            rowHeight = Math.max(rowHeight, h);
        }
        return y + rowHeight + getPaddingBottom();
    }
}
