package pelvitia.o_app_yeast.ui.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import pelvitia.o_app_yeast.network.models.handler.ComputeMethod;

import org.parceler.Parcel;
import org.parceler.Transient;

/**
 * Keeps a base bitmap and draws one highlighted detection box on a copy of it. Only the box is
 * parcelled; the bitmaps and the callback are set again after a restore, and the box reappears
 * once the base bitmap is back.
 */
@Parcel
public class BitmapPainter {

    public interface OnBitmapReadyCallback {
        void onBitmapReady(Bitmap bitmap);
    }

    // The box, as Detection fractions of the image before its 90 degree rotation when rotated is
    // set, or of the base bitmap itself otherwise.
    boolean hasBox;
    ComputeMethod boxMethod;
    double boxX;
    double boxY;
    double boxWidth;
    double boxHeight;
    int strokeColor;
    int dottedColor;
    boolean rotated;

    @Transient
    Bitmap baseBitmap;
    @Transient
    Bitmap bitmap;
    @Transient
    OnBitmapReadyCallback callback;

    public BitmapPainter() {
    }

    public void setOnBitmapReadyCallback(OnBitmapReadyCallback callback) {
        this.callback = callback;
    }

    /**
     * The base with the box drawn on it, the base itself without a box, or null before a base is
     * set.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBaseBitmap(Bitmap baseBitmap) {
        this.baseBitmap = baseBitmap;
        redraw();
    }

    public void setupBox(ComputeMethod method, double x, double y, double width, double height,
                         int strokeColor, int dottedColor, boolean rotated) {
        this.hasBox = true;
        this.boxMethod = method;
        this.boxX = x;
        this.boxY = y;
        this.boxWidth = width;
        this.boxHeight = height;
        this.strokeColor = strokeColor;
        this.dottedColor = dottedColor;
        this.rotated = rotated;
        redraw();
    }

    public void clearBox() {
        hasBox = false;
        redraw();
    }

    private void redraw() {
        if (baseBitmap == null || !hasBox) {
            bitmap = baseBitmap;
        } else {
            bitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
            final Canvas canvas = new Canvas(bitmap);
            final int w = canvas.getWidth();
            final int h = canvas.getHeight();
            final RectF box;
            if (rotated) {
                // A clockwise quarter turn maps the fractions (x, y) to (1 - y, x), so the box's
                // height becomes its width and the other way round.
                box = new RectF((float) ((1 - boxY - boxHeight) * w), (float) (boxX * h),
                        (float) ((1 - boxY) * w), (float) ((boxX + boxWidth) * h));
            } else {
                box = new RectF((float) (boxX * w), (float) (boxY * h),
                        (float) ((boxX + boxWidth) * w), (float) ((boxY + boxHeight) * h));
            }
            // Same look as ParticlesOverlay: 0.4% of the unrotated image width, an oval with a solid
            // and a dashed stroke, or a solid rectangle for brett.
            final float strokeWidth = (float) ((rotated ? h : w) * 0.004);
            final Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            if (ComputeMethod.isBrett(boxMethod)) {
                canvas.drawRect(box, paint);
            } else {
                canvas.drawOval(box, paint);
                paint.setColor(dottedColor);
                paint.setPathEffect(new DashPathEffect(new float[] { 8, 8 }, 0));
                canvas.drawOval(box, paint);
            }
        }
        if (callback != null) {
            callback.onBitmapReady(bitmap);
        }
    }
}
