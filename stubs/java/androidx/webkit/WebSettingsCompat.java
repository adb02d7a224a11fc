// Stand-in for androidx.webkit.WebSettingsCompat (Google Maven is not reachable): only the member the served
// LicensesDialog calls.
package androidx.webkit;

import android.webkit.WebSettings;

public final class WebSettingsCompat {
    private WebSettingsCompat() {
    }

    @SuppressWarnings("deprecation")
    public static void setForceDark(WebSettings settings, int forceDarkMode) {
        settings.setForceDark(forceDarkMode);
    }
}
