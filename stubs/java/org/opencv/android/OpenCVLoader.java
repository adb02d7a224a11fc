// Stand-in for OpenCV's Android-only org.opencv.android.OpenCVLoader (not in the Maven Central OpenCV jars): loads the
// served native library of org.bytedeco opencv_java instead of the Android one.
package org.opencv.android;

public final class OpenCVLoader {
    private OpenCVLoader() {
    }

    /** Loads the OpenCV natives; false when they cannot be loaded. */
    public static boolean initDebug() {
        try {
            org.bytedeco.javacpp.Loader.load(org.bytedeco.opencv.opencv_java.class);
            return true;
        } catch (Throwable t) {
            android.util.Log.e("OpenCVLoader", "Cannot load OpenCV", t);
            return false;
        }
    }
}
