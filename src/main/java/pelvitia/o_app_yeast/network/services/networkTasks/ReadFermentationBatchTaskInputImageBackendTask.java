/*
 * Downloads the input image of one task, writes it through ImageHelper, and records its path on
 * the stored task. task() loads the batch and the task and returns early on a network error, a
 * missing id or an image that is already present. It then makes a blocking
 * readFermentationReadingTaskImage call for "input_image". After the download attempt, whether it
 * succeeded or not, it posts ResultCompleteEvent if the task is finished, and posts an
 * ImageDownloadEvent for the task.
 */
package pelvitia.o_app_yeast.network.services.networkTasks;

import java.io.IOException;

import pelvitia.o_app_yeast.events.ImageDownloadEvent;
import pelvitia.o_app_yeast.events.ResultCompleteEvent;
import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.LocalState;
import pelvitia.o_app_yeast.network.models.handler.Task;
import pelvitia.o_app_yeast.utils.BatchHelper;
import pelvitia.o_app_yeast.utils.BusHelper;
import pelvitia.o_app_yeast.utils.FileDirHelper;
import pelvitia.o_app_yeast.utils.ImageHelper;
import pelvitia.o_app_yeast.utils.log.Log;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ReadFermentationBatchTaskInputImageBackendTask extends BaseBackendTask {

    private static final String TAG = "ReadWineReadinTaskInImg";
    private static final int READ_BATCH_DELAY = 10000;
    private final long localTaskId;

    public ReadFermentationBatchTaskInputImageBackendTask(long localTaskId) {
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

        // A batch without an externalId cannot be addressed in the request, so rerun() queues the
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

        // input_jpeg is expected to be non-null; an empty string marks the image as missing, and
        // any other value counts as already downloaded.
        if (!task.input_jpeg.isEmpty()) {
            Log.e(TAG, "input_image already exists, returning.");
            return;
        }

        Call<ResponseBody> call = BatchHelper.manager()
                .handlerServiceInterface
                .readFermentationReadingTaskImage(
                        batch.externalId,
                        task.externalId,
                        "input_image");

        try {
            Response<ResponseBody> response = call.execute();
            if (response.isSuccessful()) {
                // The stored path is external storage plus a fixed folder plus the file name,
                // while writeImage receives only the file name.
                String base = FileDirHelper.manager().getExternalStorage().getPath();
                String imageDir = base + "/oculyzeBB2" + "/images/";
                // The name is keyed by the local task id, so task 42 gives input_42.jpg and
                // downloading it again writes to the same name.
                String filename = "input_" + localTaskId + ".jpg";

                try {
                    ImageHelper.writeImage(filename, response.body().bytes());
                    task.input_jpeg = imageDir + filename;
                    task.save();
                } catch (IOException e) {
                    e.printStackTrace();
                    rerun();
                }

                Log.d(TAG, "added result image to task " + task.input_jpeg);
            } else {
                // A non-2xx response triggers rerun(), and the events below are still posted for
                // this run.
                Log.d(TAG, "Task failed: rerun");
                rerun();
            }
        } catch (IOException e) {
            e.printStackTrace();
            rerun();
        }

        // Reached after every download attempt, including the rerun paths, so listeners are
        // notified even when no image was stored.
        if (task.isTaskFinished()) {
            BusHelper.postOnMainThread(new ResultCompleteEvent());
        }
        sendImageDownloadEvent();
    }

    private void sendImageDownloadEvent() {
        BusHelper.postOnMainThread(new ImageDownloadEvent(localTaskId));
    }
}
