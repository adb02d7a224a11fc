/*
 * Holds one process-wide dev-tools provider: init stores a BaseDevUtilsProvider built from the
 * application context, and provider returns it, null until init runs.
 */
package pelvitia.o_app_yeast.utils.dev;

import android.content.Context;

public final class DevUtils {
    private static BaseDevUtilsProvider provider;

    private DevUtils() {}

    public static void init(final Context context) {
        provider = createProvider(context.getApplicationContext());
    }

    public static BaseDevUtilsProvider provider() {
        return provider;
    }


    private static BaseDevUtilsProvider createProvider(Context context) {
        return new BaseDevUtilsProvider(context);
    }
}
