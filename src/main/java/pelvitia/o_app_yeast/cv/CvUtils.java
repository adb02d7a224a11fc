/*
 * Loads the OpenCV native libraries through OpenCVLoader.initDebug at most once, using a static
 * flag so that later calls return at once.
 */
package pelvitia.o_app_yeast.cv;

import pelvitia.o_app_yeast.utils.log.Log;

import org.opencv.android.OpenCVLoader;

public class CvUtils {
    private static final String TAG = "CvUtils";
    private static boolean isOpenCVInitiated = false;

    private CvUtils() {
    }

    public static void initOpenCVIfNeeded() {
        if (!isOpenCVInitiated) {
            OpenCVLoader.initDebug();
            isOpenCVInitiated = true;
            Log.d(TAG, "initOpenCVIfNeeded(), initiating OpenCV took $time ms");
        }
    }

}
