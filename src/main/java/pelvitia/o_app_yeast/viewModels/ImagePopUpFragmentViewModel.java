/*
 * View model for reviewing one captured image, in normal mode (0, from create) or calibration mode
 * (1, from createForCalibration). loadImage either runs CalibrateTask on a thread pool and turns
 * the keep button on or off by its outcome, or decodes the image with rotation and, when
 * btnVisible is false, a particle overlay. In calibration mode, doKeep opens a chamber dialog that
 * stores the measured square size and goes home. Otherwise it creates a Task, starts CutTask and
 * navigates by the batch's compute method and task count. Views must be bound and the activity set
 * through updateContext first.
 */
package pelvitia.o_app_yeast.viewModels;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;

import butterknife.BindView;

import java.io.File;
import java.util.ArrayList;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.activities.BaseActivity;
import pelvitia.o_app_yeast.cv.CalibrateTask;
import pelvitia.o_app_yeast.cv.CutTask;
import pelvitia.o_app_yeast.cv.ImageQualityCheckTask;
import pelvitia.o_app_yeast.dialogs.ChamberDialogFragment;
import pelvitia.o_app_yeast.events.TaskCreatedEvent;
import pelvitia.o_app_yeast.fragments.BatchDetailsFragment;
import pelvitia.o_app_yeast.fragments.HomeFragment;
import pelvitia.o_app_yeast.fragments.ImagePopUpCounterFragment;
import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.ComputeMethod;
import pelvitia.o_app_yeast.network.models.handler.Stain;
import pelvitia.o_app_yeast.network.models.handler.Task;
import pelvitia.o_app_yeast.ui.bitmap.BitmapHelper;
import pelvitia.o_app_yeast.ui.bitmap.BitmapPostProcessor;
import pelvitia.o_app_yeast.ui.bitmap.BitmapRotator;
import pelvitia.o_app_yeast.ui.bitmap.ParticlesOverlay;
import pelvitia.o_app_yeast.utils.BusHelper;
import pelvitia.o_app_yeast.utils.UserHelper;
import pelvitia.o_app_yeast.utils.log.Log;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.Transient;

@Parcel
public class ImagePopUpFragmentViewModel extends BaseObservable {
    private static final String TAG = "ImagePopUpFragVM";
    private static final String TAG_DIALOG_CHAMBER = "chamber_dialog";

    /**
     * A 1920 by 1080 target size, used both for decoding and as the CalibrateTask parameters.
     */
    private static final int IMAGE_WIDTH = 1920;
    private static final int IMAGE_HEIGHT = 1080;

    @BindView(R.id.imageView)
    @Transient
    protected ImageView imageView;
    @BindView(R.id.btnKeep)
    @Transient
    protected Button btnKeep;

    /**
     * These fields are final, so the Parcelable read path must go through the constructor.
     */
    protected final long batchId;

    protected String imagePath;

    protected boolean finishedLoading;

    protected boolean btnVisible;
    /**
     * Only the value 1 selects the calibration path; any other value is handled as normal mode.
     */
    protected final int mode;
    protected final String calibrationPath;
    @Transient
    private BaseActivity context;

    /**
     * Set only after a successful calibration and read by doKeep. Because it is Transient, a
     * restored model has it null, so doKeep then skips saving the calibration but still navigates
     * home.
     */
    @Transient
    private CalibrateTask calibrateTask;

    /**
     * Normal mode 0 with no calibration directory.
     */
    public static ImagePopUpFragmentViewModel create(long batchId, String image, boolean btnVisible) {
        return new ImagePopUpFragmentViewModel(batchId, image, btnVisible, 0, null);
    }

    /**
     * Uses batchId 0 and btnVisible true, so the calibration image is rotated and doDiscard
     * deletes its file.
     */
    public static ImagePopUpFragmentViewModel createForCalibration(String image, String calibrationDir) {
        return new ImagePopUpFragmentViewModel(0, image, true, 1, calibrationDir);
    }

    @ParcelConstructor
    protected ImagePopUpFragmentViewModel(long batchId, String image, boolean btnVisible, int mode, String calibrationDir) {
        this.batchId = batchId;
        this.imagePath = image;
        this.btnVisible = btnVisible;

        this.mode = mode;
        this.calibrationPath = calibrationDir;
    }

    public void updateImage(String image) {
        this.imagePath = image;
        loadImage();
    }

    public void updateContext(BaseActivity context) {
        if (this.context != context) {
            this.context = context;
        }
    }

    public boolean isBtnVisible() {
        return btnVisible;
    }

    public void loadImage() {
        Log.d(TAG, "loadImage:" + imagePath);
        if (imagePath == null)
            return;

        if (mode == 1) {
            // The anonymous subclass adds rotation and button handling. Per AsyncTask,
            // onPostExecute runs on the main thread.
            new CalibrateTask(imageView, imagePath, calibrationPath) {

                @Override
                protected void onPostExecute(Bitmap result) {
                    // A null result skips rotation. Otherwise a 90-degree Matrix rotation is
                    // applied with filtering, turning a 1920 by 1080 bitmap into 1080 by 1920.
                    if (isBtnVisible() && result != null) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(90);
                        result = Bitmap.createBitmap(result, 0, 0, result.getWidth(), result.getHeight(), matrix, true);
                    }
                    super.onPostExecute(result);
                    setFinishedLoading(true);
                    // On success the task is kept for doKeep and the keep button is enabled. On
                    // failure a toast is shown and the button is disabled.
                    if (isSuccess()) {
                        calibrateTask = this;
                        setBtnActive(true);
                    } else {
                        Toast.makeText(context, R.string.cameraCalibrationFailure, Toast.LENGTH_SHORT).show();
                        setBtnActive(false);
                    }
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, IMAGE_WIDTH, IMAGE_HEIGHT);
        } else {
            final BitmapPostProcessor[] pro;
            // When btnVisible is false, the overlay (an empty particle list with METHYLENE_VIOLET)
            // is applied before the 90-degree rotation, so the overlay rotates with the image.
            if (isBtnVisible())
                pro = new BitmapPostProcessor[]{
                        new BitmapRotator(90),
                };
            else
                pro = new BitmapPostProcessor[]{
                        new ParticlesOverlay(context, new ArrayList<>(), Stain.METHYLENE_VIOLET),
                        new BitmapRotator(90),
                };

            BitmapHelper.decodeBitmap(imagePath,
                    IMAGE_WIDTH, IMAGE_HEIGHT,
                    pro,
                    bitmap -> {
                        imageView.setImageBitmap(bitmap);
                        setFinishedLoading(true);
                    });
        }
    }

    public void doKeep(View view) {
        Log.d(TAG, "doKeep");
        // The batch is loaded before the path check and is used only in normal mode.
        Batch batch = Batch.load(Batch.class, batchId);

        if (imagePath == null) {
            Log.d(TAG, "No Image available, aborting.");
            return;
        }

        if (mode == 1) {
            // When the dialog calls onUpdate, the square size is stored only if calibration
            // succeeded; the view then goes home either way.
            new ChamberDialogFragment(3, new ChamberDialogFragment.ChamberDialogListener() {
                @Override
                public void onUpdate() {
                    Log.d(TAG, " Calibration confirmed");
                    if (calibrateTask != null && calibrateTask.isSuccess()) {
                        Toast.makeText(context, R.string.cameraCalibrated, Toast.LENGTH_SHORT).show();
                        UserHelper.manager().putChamberDetectedSquareSizePixels(calibrateTask.getResult());
                    }
                    HomeFragment fragment = HomeFragment.createInstance();
                    context.changeFragment(fragment, false);
                }
            }).show(context.getSupportFragmentManager(), TAG_DIALOG_CHAMBER);
        } else {
            // CutTask runs in the background, and the navigation below does not wait for it.
            Task task = new Task(batch, imagePath);

            new CutTask(task).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            // With a manual compute method the counter screen replaces this one, using the new
            // task's id. Otherwise the same threshold as the counter screen chooses between batch
            // details and TaskCreatedEvent.
            if (ComputeMethod.isManual(batch.method)) {
                ImagePopUpCounterFragment fragment = ImagePopUpCounterFragment.createInstance(batchId, task.getId(), imagePath);
                context.removeCurrentFragment();
                context.addFragment(fragment, false);
            } else if (batch.tasks().size() >= UserHelper.manager().getNumberOfImages()) {
                Log.d(TAG, " ready");
                BatchDetailsFragment fragment = BatchDetailsFragment.createInstance(batchId);
                context.changeFragment(fragment, false);
            } else {
                Log.d(TAG, " next");
                context.removeCurrentFragment();
                BusHelper.manager().post(new TaskCreatedEvent());
            }
        }
    }

    /**
     * The file is deleted only when btnVisible is true; the screen closes in every case.
     */
    public void doDiscard(View view) {
        if (btnVisible)
            deleteJPEGifExists();
        context.removeCurrentFragment();
    }


    private void deleteJPEGifExists() {
        if (imagePath != null && !imagePath.isEmpty()) {
            File fileRemove = new File(imagePath);
            if (fileRemove.exists()) {
                fileRemove.delete();
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(imagePath))));
            }
        }
    }

    public boolean isFinishedLoading() {
        return finishedLoading;
    }

    private void setFinishedLoading(boolean finishedLoading) {
        this.finishedLoading = finishedLoading;
        notifyChange();
    }

    /**
     * Checks the path given as the argument, not the imagePath field; the result is handled inside
     * ImageQualityCheckTask.
     */
    public void checkImageQuality(final String imagePath) {
        new ImageQualityCheckTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, imagePath);
    }

    public String getImagePath() {
        return imagePath;
    }

    /**
     * Enabled tints the keep button gray and disabled tints it gray_light. This needs btnKeep
     * bound and context set.
     */
    public void setBtnActive(boolean active) {
        btnKeep.setEnabled(active);
        btnKeep.getBackground().setTint(ContextCompat.getColor(context, active ? R.color.gray : R.color.gray_light));
    }
}
