package pelvitia.o_app_yeast.cv;

import android.os.AsyncTask;

import java.util.ArrayList;

import pelvitia.o_app_yeast.events.ImageCutEvent;
import pelvitia.o_app_yeast.network.models.handler.ComputeMethod;
import pelvitia.o_app_yeast.network.models.handler.Task;
import pelvitia.o_app_yeast.network.services.networkTasks.CreateTaskBackendTask;
import pelvitia.o_app_yeast.utils.BusHelper;
import pelvitia.o_app_yeast.utils.log.Log;

import org.opencv.core.Mat;
import org.opencv.core.MatOfInt;
import org.opencv.core.MatOfKeyPoint;
import org.opencv.core.Rect;
import org.opencv.features2d.FastFeatureDetector;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

/**
 * Crops input_jpeg once to the square of height-sized side that has the most FAST keypoints,
 * overwriting the file. Returns 1 after cutting, 0 if already cut.
 */
public class CutTask extends AsyncTask<Void, Integer, Integer> {

    private static final String TAG = "CutTask";
    private final Task mTask;

    public CutTask(Task task) {
        mTask = task;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        // isImageCut saves the flag before the cut starts, so an image is cropped at most once per
        // task.
        if (!isImageCut(mTask))
            return cutImage(mTask);
        else
            return 0;
    }

    /**
     * Requires cols >= rows; otherwise the offsets are negative and the sub-Mat constructor fails.
     * With d = (cols - rows) / 3, the squares start at 0, d, 2d and 3d. For 4000x3000 that is 0,
     * 333, 666 and 999, and the last ends at 3999.
     */
    private Integer cutImage(Task task) {
        // load Mat img
        Mat img = Imgcodecs.imread(task.input_jpeg);

        // use the height as side length to cut the image into four overlapping squares
        int minLength = img.rows();
        // threshold 10, no non-maximum suppression
        FastFeatureDetector fastDetector = FastFeatureDetector.create(10, false, 2);
        ArrayList<Mat> crops = new ArrayList<>();
        int xOffset = (img.cols() - img.rows()) / 3;

        // Rect roi for Region Of Interest: (Upper left corner x, y, width, height)
        Rect roi1 = new Rect(0, 0, minLength, minLength);
        Rect roi2 = new Rect(xOffset, 0, minLength, minLength);
        Rect roi3 = new Rect(xOffset * 2, 0, minLength, minLength);
        Rect roi4 = new Rect(xOffset * 3, 0, minLength, minLength);

        // These sub-Mats share img's pixel data; nothing is copied.
        crops.add( new Mat(img, roi1) );
        crops.add( new Mat(img, roi2) );
        crops.add( new Mat(img, roi3) );
        crops.add( new Mat(img, roi4) );

        int maxKeypoints = 0;
        int best = 0;
        // loop through the crops of the image and detect the crop with the highest amount of keypoints
        for (int i = 0; i < crops.size(); i++) {
            MatOfKeyPoint keypoints = new MatOfKeyPoint();
            Mat crop = crops.get(i);

            Mat crop_grey = new Mat();
            Imgproc.cvtColor(crop, crop_grey, Imgproc.COLOR_BGR2GRAY);
            fastDetector.detect(crop_grey, keypoints);

            int curKeypoints = keypoints.rows();
            keypoints.release();
            crop_grey.release();
            // Strict > keeps the earlier crop on ties; with no keypoints anywhere, crop 0 is
            // written.
            if (curKeypoints > maxKeypoints) {
                best = i;
                maxKeypoints = curKeypoints;
            }
        }
        Log.d(TAG, "keep crop " + best);
        // crop image by only specifying a new rectangle (keeping pointer of image)
        Mat crop = crops.get(best);
        MatOfInt params = new MatOfInt(Imgcodecs.IMWRITE_JPEG_QUALITY, 90);
        Imgcodecs.imwrite(task.input_jpeg, crop, params);
        params.release();
        for (Mat c : crops)
            c.release();
        img.release();

        return 1;
    }

    private boolean isImageCut(Task task) {
        if (task.image_cut) {
            Log.d(TAG, "image cut");
            return true;
        } else {
            Log.d(TAG, "image not cut");
            task.image_cut = true;
            task.save();
            return false;
        }
    }

    /**
     * Runs for both results, so an already cut task still posts its event again.
     */
    @Override
    protected void onPostExecute(Integer result) {

        // check if the task has been deleted from the activity:
        Task task = Task.load(Task.class, mTask.getId());
        // Flags are set on mTask rather than on the reloaded copy.
        if (task == null) {
            return;
        }
        // update flags
        mTask.image_cut_finished = true;
        mTask.save();

        if (ComputeMethod.isManual(mTask.batch.method)) {
            Log.d(TAG, "cutTask - manual Counting");
            // post mTask.input_jpeg to the ImageCutEvent
            BusHelper.manager().post(new ImageCutEvent(mTask.input_jpeg));
            Log.d(TAG, "image cut and upload started");
        }else {
            Log.d(TAG, "cutTask - standard Counting");
            BusHelper.manager().post(new CreateTaskBackendTask(mTask.getId(), 0));
            Log.d(TAG, "image cut and upload started");
        }
    }
}
