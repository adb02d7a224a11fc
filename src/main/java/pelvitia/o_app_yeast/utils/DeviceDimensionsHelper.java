package pelvitia.o_app_yeast.utils;

import android.content.Context;

public final class DeviceDimensionsHelper {

    private DeviceDimensionsHelper() {}

    /**
     * Width of the display in pixels, in the current orientation.
     */
    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
