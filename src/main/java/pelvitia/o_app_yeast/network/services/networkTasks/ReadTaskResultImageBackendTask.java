/*
 * Downloads the result image of one task in a batch, stores it as a file and records the file name
 * on the task, then schedules a delayed batch read once the batch looks complete. task() reloads
 * the batch and the task from the database on each run. It reruns while either one lacks an
 * external id, and it stops early when the batch is in network error or the image is already
 * stored. After a download attempt it posts events on the main thread. The delayed runnable runs
 * on the main looper and posts a ReadBatchBackendTask unless the batch is gone or already
 * RESULT_READY.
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

public class ReadTaskResultImageBackendTask extends BaseBackendTask {

    private static final String TAG = "ReadTaskResultImageBT";
    /**
     * Delay in milliseconds as used by Handler.postDelayed, so the batch read starts 10 seconds
     * after it is scheduled.
     */
    private static final int READ_BATCH_DELAY = 10000;

    /**
     * When true, a fresh download neither schedules the batch read nor posts BatchCompleteEvent;
     * only the per-task events at the end are sent.
     */
    private boolean reReadImage = false;
    private final long localTaskId;

    public ReadTaskResultImageBackendTask(long id) {
        localTaskId = id;
        // Resolves the owning batch once at construction by loading the task from the database;
        // task() later reloads both records by id.
        localBatchId = Task.load(Task.class, localTaskId).batch.getId();
    }

    public ReadTaskResultImageBackendTask(long id, boolean reReadImage) {
        this.reReadImage = reReadImage;
        localTaskId = id;
        localBatchId = Task.load(Task.class, localTaskId).batch.getId();
    }

    @Override
    public void task() {
        Batch batch = Batch.load(Batch.class, localBatchId);
        if (batch.local_state == LocalState.NETWORK_ERROR) {
            return;
        }

        if (batch.externalId == null || batch.externalId.isEmpty()) {
            Log.d(TAG, "Batch not existing externally, rerun!");
            rerun();
            return;
        }
        Task task = Task.load(Task.class, localTaskId);

        if (task.externalId == null || task.externalId.isEmpty()) {
            Log.e(TAG, "no input image provided, aborting");
            rerun();
            return;
        }

        //start a batch read if the result image exists and all tasks are finished
        if (task.result_jpeg != null && batch.allTasksFinished()) {
            Log.d(TAG, "starting Batch Read");
            // This path covers a run where the image was stored earlier, and it needs only all
            // tasks to be finished, not all images downloaded.
            handler.postDelayed(run, READ_BATCH_DELAY);
        }

        // Returning here skips ResultCompleteEvent and ImageDownloadEvent, so those are sent only
        // after a download attempt.
        if (task.result_jpeg != null) {
            Log.e(TAG, "result_image already exists, returning.");
            return;
        }

        Call<ResponseBody> networkCall = BatchHelper.manager().handlerServiceInterface.readImage(batch.externalId, task.externalId, "result_image");
        try {
            Response<ResponseBody> response = networkCall.execute();
            if (response.isSuccessful()) {
                String fileName = "result_" + localTaskId + ".jpg";
                // a body of 22 bytes is not treated as an image
                if (response.body().contentLength() != 22) {
                    ImageHelper.writeImage(fileName, response.body().bytes());
                    task.result_jpeg = fileName;
                    task.save();
                    Log.d(TAG, "added result image to task " + task.result_jpeg);
                    // Unlike the earlier check, this path also requires every image in the batch
                    // to be downloaded before it schedules the read.
                    if (! reReadImage && batch.allImagesDownloaded() && batch.allTasksFinished()) {
                        Log.d(TAG, "starting Batch Read");
                        handler.postDelayed(run, READ_BATCH_DELAY);
                    }

                    if (! reReadImage && batch.state == State.RESULT_READY) {
                        sendBatchComplete();
                    }
                } else {
                    // The skipped body is only closed. result_jpeg stays null and no rerun is
                    // requested, yet the events below are still posted.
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

        // Reached after a stored image, a skipped body, a failed response or an IOException, so
        // both events can fire even when a rerun was just requested.
        if(task.isTaskFinished())
            BusHelper.postOnMainThread(new ResultCompleteEvent());

        sendImageDownloadEvent();
    }

    private void sendImageDownloadEvent() {
        BusHelper.postOnMainThread(new ImageDownloadEvent(localTaskId));
    }

    private void sendBatchComplete() {
        BusHelper.postOnMainThread(new BatchCompleteEvent(localBatchId));
    }

    Handler handler = new Handler(Looper.getMainLooper());

    Runnable run = new Runnable() {
        @Override
        public void run() {
            // The batch is loaded twice, and the null check on the first load guards the state
            // read on the second.
            if (! (Batch.load(Batch.class, localBatchId) == null)
                    && ! (Batch.load(Batch.class, localBatchId).state == State.RESULT_READY)) {
                BusHelper.postOnMainThread(new ReadBatchBackendTask(localBatchId));
            }
        }
    };
}
