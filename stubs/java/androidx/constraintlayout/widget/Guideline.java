// Stand-in for androidx.constraintlayout.widget.Guideline (Google Maven is not reachable): an invisible helper view.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Guideline extends View {
    public Guideline(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setVisibility(GONE);
    }
}
