/*
 * Finds a calibration square in a photo and records its height in pixels, off the main thread.
 * doInBackground takes a target width and height and reads the full-resolution image with OpenCV.
 * findSquare then searches each colour channel for the largest four-cornered contour with
 * near-right angles inside a central circle. When that contour's bounding box is over 100 pixels
 * on each side, the task sets success and squarePixelSize, overwrites the image file with the box
 * drawn on it, and writes the size as text to the calibration path. The file is then decoded at a
 * reduced sample size and shown in the ImageView if the view still exists.
 */
package pelvitia.o_app_yeast.cv;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.File;
import java.io.FileWriter;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import pelvitia.o_app_yeast.utils.log.Log;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfInt;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

public class CalibrateTask extends AsyncTask<Integer, Void, Bitmap> {

    private static final String TAG = "CalibrateTask";

    private final WeakReference<ImageView> imageViewReference;
    private final String mPath, mCalibrationPath;
    private int height, width;
    /**
     * Bounding-box height in pixels of the accepted square; stays 0 unless findSquare accepts one,
     * and is what getResult returns.
     */
    private int squarePixelSize;
    /**
     * Set true only by findSquare after it finds a box larger than 100 pixels each way; read
     * isSuccess and getResult once the task has completed.
     */
    private boolean success;

    public CalibrateTask(ImageView imageView, String path, String calibrationPath) {
        // Use a WeakReference to ensure the ImageView can be garbage collected
        imageViewReference = new WeakReference<>(imageView);
        mPath = path;
        mCalibrationPath = calibrationPath;
        Log.d(TAG, "CalibrateTask init with\npath = " + path + "\ncalibrationPath = " + calibrationPath);
    }

    public boolean isSuccess() {
        return success;
    }

    public int getResult() {
        return squarePixelSize;
    }

    @Override
    protected Bitmap doInBackground(Integer... params) {
        // params must hold at least two values, width first and then height; fewer throws
        // ArrayIndexOutOfBoundsException.
        width = params[0];
        height = params[1];
        return decodeSampledBitmapAndCalibrate(mPath, width, height);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        ImageView imageView = imageViewReference.get();
        // bitmap is null when decodeFile fails, and imageView is null once the view has been
        // collected; in either case the view is left untouched.
        if (bitmap != null && imageView != null)
            imageView.setImageBitmap(bitmap);
    }

    private Bitmap decodeSampledBitmapAndCalibrate(String path, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();

        //1st decoding, only decode the bounds
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile allocates no pixels and only fills outWidth and
        // outHeight, which calcScalingFactor needs.
        BitmapFactory.decodeFile(path, options);

        //calc scaling factor
        options.inSampleSize = calcScalingFactor(options, reqWidth, reqHeight);

        Log.d(TAG, path);
        // Detection runs on the full-resolution image read by OpenCV, whatever sample size is
        // picked for display.
        Mat image = Imgcodecs.imread(path);

        Log.d(TAG, "Image Size = " + image.cols() + " x " + image.rows());
        // findSquare may overwrite the file at path with the box drawn on it, so the decode after
        // this step shows the marked image when calibration succeeds.
        findSquare(image, path);

        //2nd decoding with proper scaling factor
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Returns a power of two. For example, 4000x3000 with a request of 1000x750 gives 2 from the
     * first loop. The pixel cap then gives 3,000,000 > 1,500,000, then 750,000 <= 1,500,000,
     * ending at 4.
     */
    private static int calcScalingFactor(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int scalingFactor = 1;
        final int height = options.outHeight;
        final int width = options.outWidth;

        // An image no larger than the request in both dimensions keeps factor 1.
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;

            while ((halfHeight / scalingFactor) > reqHeight
                    && (halfWidth / scalingFactor) > reqWidth) {
                scalingFactor *= 2;
            }

            long totalPixels = (long) width * height / ((long) scalingFactor * scalingFactor);
            long totalReqPixelsCap = reqWidth * reqHeight * 2;

            // Each doubling of the factor divides the pixel count by four, so the loop ends once
            // the decoded size is within twice the requested pixel count.
            while (totalPixels > totalReqPixelsCap) {
                scalingFactor *= 2;
                totalPixels /= 4;
            }
        }
        return scalingFactor;
    }

    /**
     * Returns the cosine of the angle at pt0 between the rays to pt1 and pt2. For pt0 (0,0), pt1
     * (10,0) and pt2 (0,10) the dot product is 0, giving 0 for a right angle. The 1e-10 keeps the
     * denominator above zero when a point coincides with pt0.
     */
    private static double angle(Point pt1, Point pt2, Point pt0) {
        double dx1 = pt1.x - pt0.x;
        double dy1 = pt1.y - pt0.y;
        double dx2 = pt2.x - pt0.x;
        double dy2 = pt2.y - pt0.y;
        return (dx1 * dx2 + dy1 * dy2) / Math.sqrt((dx1 * dx1 + dy1 * dy1) * (dx2 * dx2 + dy2 * dy2) + 1e-10);
    }

    private void findSquare(Mat mat, String path) {
        int thresh = 50, N = 5, CHANNEL_NUM = 3, posMax = -1;
        double maxArea = 0;
        Mat imgGray = new Mat();
        Mat tgray0 = new Mat();
        Mat tgray1 = new Mat();
        ArrayList<MatOfPoint> contours = new ArrayList<>();

        // Despite the name, imgGray stays three-channel: the conversion only swaps the first and
        // third channels, and each channel is searched separately below.
        Imgproc.cvtColor(mat, imgGray, Imgproc.COLOR_BGR2RGB);

        Mat blurred = imgGray.clone();
        // A 9-pixel median blur removes speckle before edge detection while keeping straight
        // edges.
        Imgproc.medianBlur(imgGray, blurred, 9);

        tgray0.create(blurred.size(), CvType.CV_8UC1);

        // gray is a mask: a filled white circle whose diameter is the shorter side, centred in the
        // image, so only regions inside it survive the AND below. For example, 4000x3000 gives
        // centre (2000,1500) and radius 1500.
        Mat gray = new Mat(mat.rows(), mat.cols(), CvType.CV_8UC1, Scalar.all(0.0));
        Point center = new Point(imgGray.cols() / 2, imgGray.rows() / 2);
        int radius = Math.min(imgGray.cols(), imgGray.rows()) / 2;
        Imgproc.circle(gray, center, radius, new Scalar(255.0), -1);

        //----------------------------------------------
        // create a list with the blurred image as element, called ppImgs
        List<Mat> ppImgs = new ArrayList<>();
        ppImgs.add(blurred);

        // another list is needed for mixing channels
        List<Mat> channels_0 = new ArrayList<>();
        channels_0.add(tgray0);

        // loop through the three different channels of the blurred image
        for (int channel_idx = 0; channel_idx < CHANNEL_NUM; channel_idx++) {

            // copy channel channel_idx of blurred into tgray0
            int[] fromto0 = { channel_idx, 0 };
            MatOfInt fromto = new MatOfInt(fromto0);
            Core.mixChannels(ppImgs, channels_0, fromto);

            //----------------------------------------------
            // find edges on the channels with canny operator
            // loop with increasing threshold
            for (int l = 0; l < 3; l++) {
                // canny + blurring
                Imgproc.bilateralFilter(tgray0.clone(), tgray1, 21, 17, 17);
                // The upper threshold takes the values 0, 50 and 100 as l grows, so each channel
                // yields three edge maps; the final true selects the L2 gradient norm.
                Imgproc.Canny(tgray0, tgray1, 20, thresh * l, 3,
                              true);
                // dilate sub-method to close gaps in edges
                Imgproc.dilate(tgray1, tgray1, Imgproc
                        .getStructuringElement(Imgproc.MORPH_RECT, new Size(9, 9)));
                // Dilating by 9x9 and then eroding by only 7x7 closes small gaps and leaves the
                // edges thicker than Canny drew them.
                Imgproc.erode(tgray1, tgray1, Imgproc
                        .getStructuringElement(Imgproc.MORPH_RECT, new Size(7, 7)));
                // Inverting turns edges black and enclosed regions white, so findContours traces
                // the regions bounded by edges, such as the inside of the square.
                Core.bitwise_not(tgray1, tgray1);

                // Zeroes every pixel outside the circular mask.
                Core.bitwise_and(tgray1, gray, tgray1);

                Bitmap bmp = Bitmap.createBitmap(tgray1.cols(), tgray1.rows(), Bitmap.Config.ARGB_8888);
                Utils.matToBitmap(tgray1, bmp);

                //----------------------------------------------
                // find the contours using canny output from before
                Mat hierarchy = new Mat();
                // RETR_LIST returns every contour without nesting, and CHAIN_APPROX_SIMPLE keeps
                // only the end points of straight runs.
                Imgproc.findContours(tgray1, contours, hierarchy, Imgproc.RETR_LIST, Imgproc.CHAIN_APPROX_SIMPLE);

                 // test each contour
                for (MatOfPoint cnt : contours) {
                    MatOfPoint2f cntMat2f = new MatOfPoint2f(cnt.toArray());
                    double area = Imgproc.contourArea(cnt);

                    // find the separated objects (edges), draw rect around them, and calculate their area
                    MatOfPoint2f approx = new MatOfPoint2f();
                    // Simplifies the contour to a closed polygon with a tolerance of 2% of its
                    // perimeter, so a slightly ragged square collapses to four vertices.
                    Imgproc.approxPolyDP(cntMat2f, approx,
                                         Imgproc.arcLength(cntMat2f, true) * 0.02, true);
                    // check the area and number of nodes
                    if (approx.total() == 4 && area >= maxArea) {
                        // calculate the rectangle angles
                        double maxCosine = 0;
                        List<Point> approxList = approx.toList();
                        // With N = 5, j runs from 2 to 4 and measures the corners at vertices 1, 2
                        // and 3, since pt0 is vertex j-1; j % 4 wraps j = 4 back to vertex 0.
                        for (int j = 2; j < N; j++) {
                            double cosine = Math.abs(angle(approxList.get(j % 4), approxList.get(j - 2), approxList.get(j - 1)));
                            maxCosine = Math.max(maxCosine, cosine);
                            // if cosines all are small enough, square is found
                        }
                        // A cosine below 0.30 keeps each tested corner within about 17.5 degrees
                        // of a right angle, and an area over 300 pixels drops tiny shapes. Because
                        // the area check above uses >=, a later candidate of equal area replaces
                        // an earlier one.
                        if (maxCosine < 0.30 && area > 300) {
                            maxArea = area;
                            posMax = contours.indexOf(cnt);
                        }
                    }
                }
            }
        }
        if (posMax >= 0) {
            Rect rect = Imgproc.boundingRect(contours.get(posMax));

            // Draws the bounding box in white, 6 pixels thick, onto the image that is saved below.
            Imgproc.rectangle(imgGray, rect.tl(), rect.br(), new Scalar(255.0, 255.0, 255.0, 0.8), 6);
            // A box of 100 pixels or less on either side is rejected, leaving success false and
            // the file unchanged.
            if (rect.width > 100 && rect.height > 100) {
                success = true;
                // The box height, not its width, is the calibration value; for example, a 420x410
                // box stores 410.
                squarePixelSize = rect.height;
                Log.d(TAG, "Rectangle width :" + rect.width + " Rectangle height :" + squarePixelSize);
                // Swapping the first and third channels again restores imread's channel order
                // before the image overwrites the original file at JPEG quality 90.
                Imgproc.cvtColor(imgGray, imgGray, Imgproc.COLOR_BGR2RGB);
                Imgcodecs.imwrite(path, imgGray, new MatOfInt(Imgcodecs.IMWRITE_JPEG_QUALITY, 90));
                // store calibration in file
                writeToFile(mCalibrationPath, String.valueOf(squarePixelSize));
            }
        }
    }

    /**
     * Writes content as the whole file at folderPath, replacing any earlier contents. A failure is
     * logged and not passed on, so success is unaffected by it.
     */
    private void writeToFile(String folderPath, String content) {
        File file = new File(folderPath, "");
        try {
            file = new File(file, "");
            FileWriter writer = new FileWriter(file);
            writer.append(content);
            writer.flush();
            writer.close();
            Log.d("Calib", "writing to file: " + folderPath);
        } catch (Exception e) {
            Log.d("Calib", "writing failed: " + folderPath);
            e.printStackTrace();
        }
    }
}
