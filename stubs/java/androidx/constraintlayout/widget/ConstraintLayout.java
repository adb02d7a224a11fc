// Stand-in for androidx.constraintlayout.widget.ConstraintLayout (Google Maven is not reachable): only the members the
// app calls. Constraints are not solved: the children are laid out top to bottom as in a vertical LinearLayout, with
// ConstraintLayout.LayoutParams; a 0dp ("match constraint") width becomes match_parent, a 0dp or match_parent height
// shares the height that the other children leave.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ConstraintLayout extends LinearLayout {
    public static class LayoutParams extends LinearLayout.LayoutParams {
        public int goneStartMargin = Integer.MIN_VALUE;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            if (width == 0) width = MATCH_PARENT;
            if (height == 0 || height == MATCH_PARENT) {
                height = 0;
                weight = 1;
            }
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }
}
