// Stand-in for androidx.webkit.WebViewFeature (Google Maven is not reachable): only the member the served LicensesDialog
// calls. No WebView provider features are known here, so every feature reports unsupported.
package androidx.webkit;

public final class WebViewFeature {
    private WebViewFeature() {
    }

    public static boolean isFeatureSupported(String feature) {
        return false;
    }
}
