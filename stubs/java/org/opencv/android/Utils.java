// Stand-in for OpenCV's Android-only org.opencv.android.Utils (its natives exist only on Android): copies pixels from a
// Mat to a Bitmap through Bitmap.setPixels; only the member the app calls.
package org.opencv.android;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public final class Utils {
    private Utils() {
    }

    /** Copies a CV_8UC1 (grey), CV_8UC3 (RGB) or CV_8UC4 (RGBA) Mat of the bitmap's size into the bitmap. */
    public static void matToBitmap(Mat mat, Bitmap bitmap) {
        int w = mat.cols();
        int h = mat.rows();
        int type = mat.type();
        if (bitmap == null || bitmap.getWidth() != w || bitmap.getHeight() != h) {
            throw new IllegalArgumentException("Bitmap must be " + w + "x" + h);
        }
        if (type != CvType.CV_8UC1 && type != CvType.CV_8UC3 && type != CvType.CV_8UC4) {
            throw new IllegalArgumentException("Mat type must be CV_8UC1, CV_8UC3 or CV_8UC4");
        }
        int ch = mat.channels();
        byte[] data = new byte[w * h * ch];
        mat.get(0, 0, data);
        int[] pixels = new int[w * h];
        for (int p = 0, i = 0; p < pixels.length; p++, i += ch) {
            int r = data[i] & 0xff;
            int g = ch == 1 ? r : data[i + 1] & 0xff;
            int b = ch == 1 ? r : data[i + 2] & 0xff;
            int a = ch == 4 ? data[i + 3] & 0xff : 0xff;
            pixels[p] = Color.argb(a, r, g, b);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }
}
