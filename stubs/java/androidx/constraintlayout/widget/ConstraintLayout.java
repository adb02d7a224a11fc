// Stand-in for androidx.constraintlayout.widget.ConstraintLayout (Google Maven is not reachable): only the members the
// app calls. Lays its children out as a FrameLayout (constraints are not solved) and gives them
// ConstraintLayout.LayoutParams; a 0dp ("match constraint") size becomes match_parent.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {
    public static class LayoutParams extends FrameLayout.LayoutParams {
        public int goneStartMargin = Integer.MIN_VALUE;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            if (width == 0) width = MATCH_PARENT;
            if (height == 0) height = MATCH_PARENT;
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }
}
