/*
 * Post-processing step that turns a decoded bitmap by a fixed angle and returns the turned copy.
 */
package pelvitia.o_app_yeast.ui.bitmap;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Rotates clockwise by the given degrees into a new bitmap.
 */
public class BitmapRotator implements BitmapPostProcessor {
    private final int degrees;

    public BitmapRotator(int degrees) {
        this.degrees = degrees;
    }

    @Override
    public Bitmap process(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Filtering is on, which smooths the result for angles that are not multiples of 90.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
