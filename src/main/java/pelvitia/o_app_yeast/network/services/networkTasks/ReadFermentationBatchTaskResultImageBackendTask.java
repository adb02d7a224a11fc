/*
 * Downloads the result image of one task and can trigger a delayed batch re-read once every task
 * of the batch is finished. task() checks the stored batch and task, then fetches "result_image"
 * with a blocking call and saves it under a name keyed by the local task id. A main-looper Handler
 * runs run after READ_BATCH_DELAY; run reloads the batch and posts a
 * ReadFermentationBatchBackendTask unless the batch is RESULT_READY. Whenever the method gets past
 * its guards, it ends by posting ResultCompleteEvent if the task is finished, and an
 * ImageDownloadEvent.
 */
package pelvitia.o_app_yeast.network.services.networkTasks;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import pelvitia.o_app_yeast.events.BatchCompleteEvent;
import pelvitia.o_app_yeast.events.ImageDownloadEvent;
import pelvitia.o_app_yeast.events.ResultCompleteEvent;
import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.LocalState;
import pelvitia.o_app_yeast.network.models.handler.State;
import pelvitia.o_app_yeast.network.models.handler.Task;
import pelvitia.o_app_yeast.utils.BatchHelper;
import pelvitia.o_app_yeast.utils.BusHelper;
import pelvitia.o_app_yeast.utils.ImageHelper;
import pelvitia.o_app_yeast.utils.log.Log;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ReadFermentationBatchTaskResultImageBackendTask extends BaseBackendTask {

    private static final String TAG = "ReadWineReadTaskRetImg";
    private static final int READ_BATCH_DELAY = 10000;
    private final long localTaskId;
    /**
     * Set only through the second constructor; when true, a new download does not schedule the
     * batch re-read and does not post BatchCompleteEvent.
     */
    private boolean reReadImage = false;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reloads the batch when it fires, so a batch that was deleted or became RESULT_READY during
     * the delay is skipped.
     */
    private final Runnable run = () -> {
        Batch batch1;
        if ((batch1 = Batch.load(Batch.class, localBatchId)) != null) {
            if (batch1.state != State.RESULT_READY) {
                BusHelper.postOnMainThread(new ReadFermentationBatchBackendTask(localBatchId));
            }
        }
    };

    public ReadFermentationBatchTaskResultImageBackendTask(long localTaskId) {
        this.localTaskId = localTaskId;
        // The task must already exist locally with a batch attached, because both are dereferenced
        // here without a null check.
        localBatchId = Task.load(Task.class, localTaskId).batch.getId();
    }

    public ReadFermentationBatchTaskResultImageBackendTask(long localTaskId, boolean reReadImage) {
        this.reReadImage = reReadImage;
        this.localTaskId = localTaskId;
        localBatchId = Task.load(Task.class, localTaskId).batch.getId();
    }

    @Override
    public void task() {
        Batch batch = Batch.load(Batch.class, localBatchId);

        // if the batch had net_err don't retry
        if (batch.local_state == LocalState.NETWORK_ERROR)
            return;

        if (batch.externalId == null || batch.externalId.isEmpty()) {
            Log.d(TAG, "Batch not existing externally, rerun!");
            rerun();
            return;
        }

        final Task task = Task.load(Task.class, localTaskId);
        if (task.externalId == null || task.externalId.isEmpty()) {
            Log.e(TAG, "no input image provided, aborting");
            rerun();
            return;
        }

        // Runs before the early return below, so an existing image still schedules a re-read once
        // all tasks are finished; this path checks neither reReadImage nor allImagesDownloaded.
        if (task.result_jpeg != null && batch.allTasksFinished()) {
            Log.d(TAG, "starting Batch Read");
            handler.postDelayed(run, READ_BATCH_DELAY);
        }

        // Here null marks the image as missing, whereas the input-image tasks test for an empty
        // string.
        if (task.result_jpeg != null) {
            Log.e(TAG, "result_image already exists, returning.");
            return;
        }

        Call<ResponseBody> call = BatchHelper.manager()
                .handlerServiceInterface
                .readFermentationReadingTaskImage(
                        batch.externalId,
                        task.externalId,
                        "result_image");

        try {
            Response<ResponseBody> response = call.execute();
            if (response.isSuccessful()) {
                // Only the bare file name is stored in result_jpeg, for example result_42.jpg for
                // task 42, with no directory in front.
                String filename = "result_" + localTaskId + ".jpg";

                // a 22-byte body is not stored as an image
                if (response.body().contentLength() != 22) {
                    ImageHelper.writeImage(filename, response.body().bytes());
                    task.result_jpeg = filename;
                    task.save();

                    Log.d(TAG, "added result image to task " + task.result_jpeg);

                    // batch was loaded before the new image was saved, so whether
                    // allImagesDownloaded sees this image depends on how Batch reads its tasks.
                    if (!reReadImage && batch.allImagesDownloaded() && batch.allTasksFinished()) {
                        Log.d(TAG, "starting Batch Read");
                        handler.postDelayed(run, READ_BATCH_DELAY);
                    }

                    if (!reReadImage && batch.state == State.RESULT_READY)
                        sendBatchComplete();
                } else {
                    // The body is not read on this path, so it is closed explicitly to release the
                    // response.
                    response.body().close();
                }
            } else {
                Log.d(TAG, "Task failed: rerun");
                rerun();
            }
        } catch (IOException e) {
            e.printStackTrace();
            rerun();
        }

        // Reached after every download attempt, including the 22-byte and rerun paths, so
        // listeners are notified even when no image was written.
        if (task.isTaskFinished()) {
            BusHelper.postOnMainThread(new ResultCompleteEvent());
        }
        sendImageDownloadEvent();
    }

    private void sendImageDownloadEvent() {
        BusHelper.postOnMainThread(new ImageDownloadEvent(localTaskId));
    }

    private void sendBatchComplete() {
        BusHelper.postOnMainThread(new BatchCompleteEvent(localBatchId));
    }
}
