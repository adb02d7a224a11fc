/*
 * Scores live preview frames passed as Mats for sharpness and edge density and posts the result on
 * the main thread. Each frame is converted from RGB to grey, halved in size and measured the same
 * way as a saved photo, with the central square chosen for either orientation. When several frames
 * are passed, the last one scored without error is returned, and each frame is released whatever
 * the outcome.
 */
package pelvitia.o_app_yeast.cv;

import android.os.AsyncTask;
import android.util.Log;

import pelvitia.o_app_yeast.events.ImageQualityCheckEvent;
import pelvitia.o_app_yeast.utils.BusHelper;

import org.acra.ACRA;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.MatOfKeyPoint;
import org.opencv.core.Rect;
import org.opencv.core.Size;
import org.opencv.features2d.FastFeatureDetector;
import org.opencv.imgproc.Imgproc;

public class OnlineImageCheckTask extends AsyncTask<Mat, Void, ImageQualityCheckEvent> {

    private static final String TAG = "OnlineQualityCheckTask";

    public OnlineImageCheckTask() {

    }

    @Override
    protected ImageQualityCheckEvent doInBackground(Mat... params) {
        // Zero scores are returned when no frame is given or when every frame fails.
        ImageQualityCheckEvent event = new ImageQualityCheckEvent(0.0, 0.0);
        for (Mat img : params) {
            try {
                event = calcSharpness(img);
            } catch (Exception e) {
                    ACRA.getErrorReporter().handleSilentException(e);
            } finally {
                // The task takes over the passed frames and releases each one, so callers must not
                // reuse them after execute.
                img.release();
            }
        }
        return event;
    }

    private ImageQualityCheckEvent calcSharpness(Mat mat) throws RuntimeException {
        int color_format;
        color_format = Imgproc.COLOR_RGB2GRAY;
        Imgproc.cvtColor(mat, mat, color_format);
        // Uses integer halving; for example, 1280x720 becomes 640x360.
        Size sz = new Size(mat.width() / 2, mat.height() / 2);
        Imgproc.resize(mat, mat, sz);
        int sharpness = getSharpness(mat);
        double density = getDensity(mat);
        mat.release();
        return new ImageQualityCheckEvent(sharpness, density);
    }


    private int getSharpness(Mat src) {
        // For portrait input this trims the top and bottom; for example, 360 columns by 640 rows
        // gives yOffset 140 and a 360x360 region.
        int yOffset = Math.max(0, (src.rows() - src.cols()) / 2);
        // Central square for landscape or portrait input.
        int xOffset = Math.max(0, (src.cols() - src.rows()) / 2);
        int maxKeypoints = 0;
        MatOfKeyPoint keypoints = new MatOfKeyPoint();
        Rect roi = new Rect(xOffset, yOffset, src.cols() - 2 * xOffset, src.rows() - 2 * yOffset);
        Mat ROI = new Mat(src, roi);
        Size gaussBlurSize = new Size(9, 9);
        Imgproc.GaussianBlur(ROI, ROI, gaussBlurSize, 0, 0, Core.BORDER_DEFAULT);
        // threshold 20, no non-maximum suppression
        FastFeatureDetector fastDetector = FastFeatureDetector.create(20, false, 2);
        fastDetector.detect(ROI, keypoints);
        int curKeypoints = keypoints.rows();
        if (curKeypoints > maxKeypoints) {
            maxKeypoints = curKeypoints;
        }
        Log.d(TAG, "Preview Sharpness score = " + maxKeypoints);
        keypoints.release();
        ROI.release();
        return maxKeypoints;
    }

    private double getDensity(final Mat src) {
        Mat edgeImg = new Mat();
        // Blurring src in place stacks this 5x5 blur on the 9x9 blur already applied to the
        // central square through ROI, before Canny reads it.
        Imgproc.GaussianBlur(src, src, new Size(5, 5), 0, 0, Core.BORDER_DEFAULT);
        Imgproc.Canny(src, edgeImg, 20, 60, 3, false);
        final double totalPixels = src.width() * src.height();
        final double density = Core.countNonZero(edgeImg) / totalPixels * 100;
        Log.d(TAG, "Preview density score = " + density);
        edgeImg.release();
        src.release();
        return density;
    }

    @Override
    protected void onPostExecute(ImageQualityCheckEvent result) {
        BusHelper.postOnMainThread(result);
    }
}
