// Stand-in for androidx.cardview.widget.CardView (Google Maven is not reachable): a FrameLayout (no shadow or corners).
package androidx.cardview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
