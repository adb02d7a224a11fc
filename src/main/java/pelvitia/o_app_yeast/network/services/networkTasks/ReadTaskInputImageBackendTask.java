/*
 * Downloads the input image of one task, writes it through ImageHelper, and stores the resulting
 * path on the local task. task() loads the batch and task, applies the network-error, missing-id
 * and already-downloaded guards, and then makes a blocking readImage call for "input_image". If
 * writing the image fails, it reruns and returns without posting events. On the other paths, it
 * posts ResultCompleteEvent for a finished task and an ImageDownloadEvent for the task on the main
 * thread.
 */
package pelvitia.o_app_yeast.network.services.networkTasks;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import pelvitia.o_app_yeast.events.ImageDownloadEvent;
import pelvitia.o_app_yeast.events.ResultCompleteEvent;
import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.LocalState;
import pelvitia.o_app_yeast.network.models.handler.State;
import pelvitia.o_app_yeast.network.models.handler.Task;
import pelvitia.o_app_yeast.utils.BatchHelper;
import pelvitia.o_app_yeast.utils.BusHelper;
import pelvitia.o_app_yeast.utils.FileDirHelper;
import pelvitia.o_app_yeast.utils.ImageHelper;
import pelvitia.o_app_yeast.utils.log.Log;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ReadTaskInputImageBackendTask extends BaseBackendTask {

    private static final String TAG = "ReadTaskInputImageBT";
    private static final int READ_BATCH_DELAY = 10000;
    private final long localTaskId;
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reloads the batch when it fires and queues a ReadBatchBackendTask only while the batch is
     * not RESULT_READY.
     */
    Runnable run = new Runnable() {
        @Override
        public void run() {
            if (Batch.load(Batch.class, localBatchId) != null) {
                if (Batch.load(Batch.class, localBatchId).state != State.RESULT_READY) {
                    BusHelper.postOnMainThread(new
                            ReadBatchBackendTask(localBatchId));
                }
            }

        }
    };

    public ReadTaskInputImageBackendTask(long localTaskId) {
        this.localTaskId = localTaskId;
        // The task must already exist locally with a batch attached, because both are dereferenced
        // here without a null check.
        localBatchId = Task.load(Task.class, localTaskId).batch.getId();
    }

    @Override
    public void task() {
        Log.d(TAG, "running");

        Batch batch = Batch.load(Batch.class, localBatchId);

        // if the batch had net_err don't retry
        if (batch.local_state == LocalState.NETWORK_ERROR)
            return;

        // A batch without an externalId cannot be addressed on the backend, so rerun() queues the
        // work again.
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

        // input_jpeg is expected to be non-null; an empty string means not yet downloaded, and any
        // other value ends the task.
        if (!task.input_jpeg.isEmpty()) {
            Log.e(TAG, "input_image already exists, returning.");
            return;
        }

        Call<ResponseBody> call = BatchHelper.manager().handlerServiceInterface
                .readImage(batch.externalId, task.externalId, "input_image");

        try {
            Response<ResponseBody> response = call.execute();
            if (response.isSuccessful()) {
                // The saved path is external storage plus a fixed folder plus the file name, while
                // writeImage is given only the file name.
                String base = FileDirHelper.manager().getExternalStorage().getPath();
                String imageDir = base + "/oculyzeBB2" +"/images/";
                // The name is keyed by the local task id, so task 42 gives input_42.jpg, and a
                // later download reuses that name.
                String filename = "input_" + localTaskId + ".jpg";

                try {
                    ImageHelper.writeImage(filename, response.body().bytes());
                    task.input_jpeg = imageDir + filename;
                    task.save();
                } catch (IOException e) {
                    e.printStackTrace();
                    rerun();
                    // Returning here skips the events below, so listeners are not told about an
                    // image that was not written.
                    return;
                }

                Log.d(TAG, "added result image to task " + task.input_jpeg);
            } else {
                Log.d(TAG, "Task failed: rerun");
                // After a non-2xx response the method reruns but still falls through to the events
                // below.
                rerun();
            }
        } catch (IOException e) {
            e.printStackTrace();
            rerun();
        }

        // Also reached after a failed request or an IOException, so listeners are notified even
        // when input_jpeg stayed empty.
        if (task.isTaskFinished()) {
            BusHelper.postOnMainThread(new ResultCompleteEvent());
        }
        sendImageDownloadEvent();
    }

    private void sendImageDownloadEvent() {
        BusHelper.postOnMainThread(new ImageDownloadEvent(localTaskId));
    }
}
