// Stand-in for androidx.constraintlayout.widget.Barrier (Google Maven is not reachable): an invisible helper view.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Barrier extends View {
    public Barrier(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setVisibility(GONE);
    }
}
