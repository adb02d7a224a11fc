/*
 * Draws an annotation overlay directly onto the bitmap it is given, which is changed in place and
 * then returned. process wraps the bitmap in a Canvas and draws the bounding ring first, so every
 * detection outline is painted on top of it. Detection coordinates are fractions of the canvas
 * size and are scaled to pixels here. The three Paint fields are built lazily on first use and
 * then reused, with only their colour reset on each call, so their stroke width comes from the
 * canvas that first needed them.
 */
package pelvitia.o_app_yeast.ui.bitmap;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.Log;

import java.util.List;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.network.models.handler.ComputeMethod;
import pelvitia.o_app_yeast.network.models.handler.Detection;
import pelvitia.o_app_yeast.network.models.handler.Stain;

public class ParticlesOverlay implements BitmapPostProcessor {
    private final Resources resources;
    private final List<Detection> detections;
    private final Stain stain;

    /**
     * Each Paint stays null until its getPaint method first runs, and is then shared by every
     * later draw of that kind.
     */
    private Paint paintCircle;
    private Paint paintStroke;
    private Paint paintDotted;

    public ParticlesOverlay(Context context, List<Detection> detections, Stain stain) {
        resources = context.getResources();
        this.detections = detections;
        this.stain = stain;
    }

    @Override
    public Bitmap process(Bitmap bitmap) {
        final Canvas canvas = new Canvas(bitmap);
        drawBoundingCircle(canvas);
        for (Detection detection : detections) {
            drawDetection(canvas, detection);
        }
        return bitmap;
    }

    /**
     * The ring is the oval inscribed in the full canvas, so it is a circle only when the bitmap is
     * square. Arc angles are in Canvas degrees, clockwise from the 3 o'clock direction because y
     * grows downward. The red arcs are each 45 degrees wide, centred on 0, 90, 180 and 270. For
     * example, the bottom arc runs from 67.5 to 112.5. The right arc straddles 0, so it is drawn
     * in two pieces, 0 to 22.5 and 337.5 to 360. The white shows between the red arcs.
     */
    private void drawBoundingCircle(Canvas canvas) {
        Log.d("Particles overlay", "drawing bounding circle");
        // draw white circle
        canvas.drawOval(0, 0, canvas.getWidth(), canvas.getHeight(), getPaintBoundingCircle(canvas,
                resources.getColor(R.color.white)));
        // red right part, lower half
        canvas.drawArc(0, 0, canvas.getWidth(), canvas.getHeight(), 0, 22.5f, false, getPaintBoundingCircle(canvas,
                resources.getColor(R.color.red)));
        // red bottom part
        canvas.drawArc(0, 0, canvas.getWidth(), canvas.getHeight(), 67.5f, 45, false, getPaintBoundingCircle(canvas,
                resources.getColor(R.color.red)));
        // red left part
        canvas.drawArc(0, 0, canvas.getWidth(), canvas.getHeight(), 157.5f, 45, false, getPaintBoundingCircle(canvas,
                resources.getColor(R.color.red)));
        // red top part
        canvas.drawArc(0, 0, canvas.getWidth(), canvas.getHeight(), 247.5f, 45, false, getPaintBoundingCircle(canvas,
                resources.getColor(R.color.red)));
        // red right part, upper half
        canvas.drawArc(0, 0, canvas.getWidth(), canvas.getHeight(), 337.5f, 22.5f, false, getPaintBoundingCircle(canvas,
                resources.getColor(R.color.red)));
    }

    /**
     * The detection's top-left corner is at (x, y), and width and height are fractions added on
     * top of it. For example, x = 0.25 and width = 0.1 on a canvas 1000 px wide give a left edge
     * at 250 px and a right edge at 350 px.
     */
    private void drawDetection(Canvas canvas, Detection detection) {
        final double x = detection.x * canvas.getWidth();
        final double y = detection.y * canvas.getHeight();

        // If the method that detected these particles was not brett, draw an ellipse, otherwise a rectangle
        if (!ComputeMethod.isBrett(detection.method)) {
            // These two passes trace the same oval. The solid stroke in the stain-dependent colour
            // goes first, then the dashed stroke in a second colour is drawn over it. The solid
            // colour therefore shows through the gaps in the dashes, and swapping the order would
            // hide the dashes.
            canvas.drawOval(((float) x), ((float) y), ((float) (x + detection.width * canvas.getWidth())), ((float) (y + detection.height * canvas.getHeight())),
                    getPaintStroke(canvas, resources.getColor(detection.getStrokeColorRes(stain))));
            canvas.drawOval(((float) x), ((float) y), ((float) (x + detection.width * canvas.getWidth())), ((float) (y + detection.height * canvas.getHeight())),
                    getPaintDotted(canvas, resources.getColor(detection.getDottedColorRes())));
        } else {
            // Brett detections get only a single solid rectangle in the stain colour, with no
            // dashed pass.
            canvas.drawRect(((float) x), ((float) y), ((float) (x + detection.width * canvas.getWidth())), ((float) (y + detection.height * canvas.getHeight())),
                    getPaintStroke(canvas, resources.getColor(detection.getStrokeColorRes(stain))));
        }
    }

    /**
     * Stroke width is 0.4% of canvas width, so a canvas 1250 px wide gives 5 px. The same Paint
     * object is returned for every colour, so each result must be used before the next call
     * recolours it; the draw calls here use it immediately.
     */
    private Paint getPaintBoundingCircle(Canvas canvas, int color) {
        if (paintCircle == null) {
            paintCircle = new Paint();
            paintCircle.setStyle(Paint.Style.STROKE);
            paintCircle.setStrokeWidth((float) (canvas.getWidth() * 0.004));
        }
        paintCircle.setColor(color);
        return paintCircle;
    }

    private Paint getPaintStroke(Canvas canvas, int color) {
        if (paintStroke == null) {
            paintStroke = new Paint();
            paintStroke.setStyle(Paint.Style.STROKE);
            paintStroke.setStrokeWidth((float) (canvas.getWidth() * 0.004));
        }
        paintStroke.setColor(color);
        return paintStroke;
    }

    private Paint getPaintDotted(Canvas canvas, int color) {
        if (paintDotted == null) {
            paintDotted = new Paint();
            paintDotted.setStyle(Paint.Style.STROKE);
            paintDotted.setStrokeWidth((float) (canvas.getWidth() * 0.004));
            // The dash pattern is 8 px drawn and 8 px skipped, with phase 0 so it starts at the
            // beginning of the path.
            paintDotted.setPathEffect(new DashPathEffect(new float[] { 8, 8 }, 0));
        }
        paintDotted.setColor(color);
        return paintDotted;
    }
}
