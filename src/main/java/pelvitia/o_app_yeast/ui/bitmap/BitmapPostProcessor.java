package pelvitia.o_app_yeast.ui.bitmap;

import android.graphics.Bitmap;

/**
 * One step applied to a decoded bitmap. It may draw in place and return the same bitmap, or
 * return a new one.
 */
public interface BitmapPostProcessor {
    Bitmap process(Bitmap bitmap);
}
