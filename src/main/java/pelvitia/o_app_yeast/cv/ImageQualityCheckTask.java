/*
 * Scores saved photos for sharpness and edge density in the background and posts the results on
 * the main thread. Each path is read, converted to grey and halved in size. getSharpness counts
 * FAST keypoints in the blurred central square, and getDensity reports the percentage of Canny
 * edge pixels. Results are collected in a map keyed by path; a missing file is reported silently
 * and left out of the map.
 */
package pelvitia.o_app_yeast.cv;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;

import pelvitia.o_app_yeast.events.ImageQualityCheckEvent;
import pelvitia.o_app_yeast.utils.BusHelper;
import pelvitia.o_app_yeast.utils.UserHelper;
import pelvitia.o_app_yeast.utils.log.Log;

import org.acra.ACRA;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.MatOfKeyPoint;
import org.opencv.core.Rect;
import org.opencv.core.Size;
import org.opencv.features2d.FastFeatureDetector;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

public class ImageQualityCheckTask extends AsyncTask<String, Void, HashMap<String, ImageQualityCheckEvent>> {

    private static final String TAG = "ImageQualityCheckTask";

    public ImageQualityCheckTask() {
    }

    @Override
    protected HashMap<String, ImageQualityCheckEvent> doInBackground(String... params) {
        HashMap<String, ImageQualityCheckEvent> map = new HashMap<>();
        // A path whose file is missing gets no entry, so callers must handle absent keys; the
        // silent report carries the user's email as custom data.
        for (String path : params) {
            try {
                map.put(path, calcSharpnessAndPercentEdges(path));
            } catch (FileNotFoundException e) {
                ACRA.getErrorReporter().putCustomData("USER_EMAIL", UserHelper.manager().getEmail());
                ACRA.getErrorReporter().handleSilentException(e);
            }
        }
        return map;
    }

    private ImageQualityCheckEvent calcSharpnessAndPercentEdges(String path) throws FileNotFoundException {
        if (!new File(path).exists()) {
            throw new FileNotFoundException("File not found for quality check under " + path);
        }
        Log.d(TAG, "Starting");
        Mat raw_image = Imgcodecs.imread(path);
        int color_format;
        color_format = Imgproc.COLOR_BGR2GRAY;
        Imgproc.cvtColor(raw_image, raw_image, color_format);
        Size sz = new Size(raw_image.width() / 2.0, raw_image.height() / 2.0);
        Imgproc.resize(raw_image, raw_image, sz);
        int sharpness = getSharpness(raw_image);
        double density = getDensity(raw_image);
        raw_image.release();
        return new ImageQualityCheckEvent(sharpness, density);
    }


    private int getSharpness(Mat src) {
        Log.d(TAG, "cols " + src.cols() + " rows " + src.rows());
        int yOffset = 0;
        // For a landscape image this selects the central square; for example, a 2000x1500
        // half-size image gives xOffset 250 and a 1500x1500 region.
        int xOffset = (src.cols() - src.rows()) / 2;
        int maxKeypoints = 0;
        MatOfKeyPoint keypoints = new MatOfKeyPoint();
        Rect roi = new Rect(xOffset, yOffset, src.cols() - 2 * xOffset, src.rows() - 2 * yOffset);
        // ROI shares pixels with src, so the in-place blur below also blurs the central square of
        // src, which getDensity then measures.
        Mat ROI = new Mat(src, roi);
        Size gaussBlurSize = new Size(9, 9);
        Imgproc.GaussianBlur(ROI, ROI, gaussBlurSize, 0, 0, Core.BORDER_DEFAULT);
        // threshold 20 for keypoints, no non-maximum suppression
        FastFeatureDetector fastDetector = FastFeatureDetector.create(20, false, 2);
        fastDetector.detect(ROI, keypoints);
        // Each detected keypoint is one row of the result, so the row count is the sharpness
        // score.
        int curKeypoints = keypoints.rows();
        if (curKeypoints > maxKeypoints) {
            maxKeypoints = curKeypoints;
        }
        Log.d(TAG, "Capture Sharpness score = " + maxKeypoints);
        keypoints.release();
        ROI.release();
        return maxKeypoints;
    }

    private double getDensity(final Mat src) {
        Mat edgeImg = new Mat();
        Imgproc.GaussianBlur(src, edgeImg, new Size(5, 5), 0, 0, Core.BORDER_DEFAULT);
        Imgproc.Canny(edgeImg, edgeImg, 20, 60, 3, false);
        final double totalPixels = src.width() * src.height();
        // Gives the percentage of pixels that Canny marks as edges; for example, 60,000 edge
        // pixels in a 1000x750 image give 8.0.
        final double density = Core.countNonZero(edgeImg) / totalPixels * 100;
        Log.d(TAG, "Capture density score = " + density);
        edgeImg.release();
        // Releases the caller's image, so it must not be used after this call.
        src.release();
        return density;
    }

    @Override
    protected void onPostExecute(HashMap<String, ImageQualityCheckEvent> result) {
        // Posts the whole map, not the individual events, on the main thread.
        BusHelper.postOnMainThread(result);
    }
}
