package pelvitia.o_app_yeast.ui.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import pelvitia.o_app_yeast.utils.log.Log;

public final class BitmapHelper {
    private static final String TAG = "BitmapHelper";

    public interface OnBitmapDecoded {
        void onBitmapDecoded(Bitmap bitmap);
    }

    private BitmapHelper() {}

    /**
     * Decodes the image file off the main thread, sub-sampled by a power of two so that it still
     * covers reqWidth x reqHeight, and mutable so processors can draw on it. The processors (may be
     * null) run in array order on the worker thread; the callback gets the result on the main
     * thread, null when the file could not be decoded.
     */
    public static void decodeBitmap(final String path, final int reqWidth, final int reqHeight,
                                    final BitmapPostProcessor[] postProcessors, final OnBitmapDecoded callback) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                Bitmap bitmap = decodeSampledBitmap(path, reqWidth, reqHeight);
                if (bitmap != null && postProcessors != null) {
                    for (BitmapPostProcessor processor : postProcessors) {
                        bitmap = processor.process(bitmap);
                    }
                }
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                callback.onBitmapDecoded(bitmap);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Keeps the aspect ratio, e.g. 1080x1920 scaled to width 400 gives 400x711. A null bitmap or a
     * non-positive width returns the bitmap unchanged.
     */
    public static Bitmap scaleToFitWidth(Bitmap bitmap, int width) {
        if (bitmap == null || width <= 0) return bitmap;
        int height = Math.max(1, Math.round((float) bitmap.getHeight() * width / bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    private static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        if (path == null) return null;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // 1st pass reads only the size
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            Log.w(TAG, "cannot decode " + path);
            return null;
        }
        int sampleSize = 1;
        while (reqWidth > 0 && reqHeight > 0
                && options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        options.inMutable = true;
        return BitmapFactory.decodeFile(path, options);
    }
}
