// Stand-in for androidx.constraintlayout.widget.Group (Google Maven is not reachable): only the members the app calls.
// Its visibility is handed to the sibling views named in app:constraint_referenced_ids; it takes no room itself.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Group extends View {
    private String mReferencedIds;

    public Group(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("constraint_referenced_ids".equals(attrs.getAttributeName(i))) mReferencedIds = attrs.getAttributeValue(i);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        applyVisibility();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0); // a helper, not a box: it takes no room among the laid-out children
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        applyVisibility();
    }

    private void applyVisibility() {
        if (mReferencedIds == null || !(getParent() instanceof View)) return;
        View parent = (View) getParent();
        for (String name : mReferencedIds.split(",")) {
            int id = getResources().getIdentifier(name.trim(), "id", getContext().getPackageName());
            View view = id != 0 ? parent.findViewById(id) : null;
            if (view != null && view != this) view.setVisibility(getVisibility());
        }
    }
}
