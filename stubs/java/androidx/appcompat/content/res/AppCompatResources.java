// Stand-in for androidx.appcompat.content.res.AppCompatResources (Google Maven is not reachable): only the members the
// app calls.
package androidx.appcompat.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class AppCompatResources {
    private AppCompatResources() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
