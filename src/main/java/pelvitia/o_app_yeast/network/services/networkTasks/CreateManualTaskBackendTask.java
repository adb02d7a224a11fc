/*
 * Uploads a task's input image and manual count to an already-created batch, then schedules
 * follow-up reads. The constructor loads the task once and derives the batch id from it. task()
 * may sleep, reloads the batch, and either returns or calls rerun() depending on batch and task
 * state. Otherwise it sends a multipart request through createManualTask. On success the server
 * task, marked UPLOADED, is passed to update(), an ImageUploadEvent is posted, and a runnable
 * requests the task image 30 s later. For manual methods, a second runnable on the main looper
 * posts a ReadBatchBackendTask after 30 s unless the batch is RESULT_READY.
 */
package pelvitia.o_app_yeast.network.services.networkTasks;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;

import pelvitia.o_app_yeast.events.ImageUploadEvent;
import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.ComputeMethod;
import pelvitia.o_app_yeast.network.models.handler.LocalState;
import pelvitia.o_app_yeast.network.models.handler.State;
import pelvitia.o_app_yeast.network.models.handler.Task;
import pelvitia.o_app_yeast.utils.BatchHelper;
import pelvitia.o_app_yeast.utils.BusHelper;
import pelvitia.o_app_yeast.utils.ImageHelper;
import pelvitia.o_app_yeast.utils.TaskImageUtil;
import pelvitia.o_app_yeast.utils.TextUtils;
import pelvitia.o_app_yeast.utils.log.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class CreateManualTaskBackendTask extends BaseBackendTask {

    private static final String TAG = "CreateTaskBackendTask";
    /**
     * Delays are in milliseconds; both follow-up reads fire 30 s after a successful upload.
     */
    private static final int READ_TASK_DELAY = 30000;
    private static final int READ_BATCH_DELAY = 30000;
    private final long localTaskId;
    /**
     * Snapshot taken in the constructor; task() checks this object, while the runnable reloads the
     * task by id.
     */
    private final Task localTask;
    private int uploadDelay;

    /**
     * Handler() with no argument uses the constructing thread's Looper, so construction must
     * happen on a thread that has one.
     */
    private final Handler handler = new Handler();
    private final Runnable run = new Runnable() {
        @Override
        public void run() {
            Log.d(TAG, "reading running " + TextUtils.toStringWithName(localTask.state));
            Batch localBatch = Batch.load(Batch.class, localBatchId);
            Task localTask = Task.load(Task.class, localTaskId);
            // Rows deleted during the delay load as null and skip the image request.
            if (localBatch != null && localTask != null) {
                TaskImageUtil.requestImageLoadIfNeeded(localBatch, localTask, false);
            }
        }
    };

    /**
     * Runs runBatchResults on the main thread regardless of which thread called task().
     */
    private final Handler handlerBatchResults = new Handler(Looper.getMainLooper());
    private final Runnable runBatchResults = new Runnable() {
        @Override
        public void run() {
            Batch localBatch = Batch.load(Batch.class, localBatchId);
            // Once the batch is RESULT_READY there is nothing left to fetch, so no read is posted;
            // any other state, or a row still present, triggers one.
            if (localBatch != null && !(localBatch.state == State.RESULT_READY)) {
                BusHelper.postOnMainThread(new ReadBatchBackendTask(localBatchId));
            }
        }
    };

    public CreateManualTaskBackendTask(long localTaskId, int uploadDelay) {
        this.localTaskId = localTaskId;
        this.localTask = Task.load(Task.class, localTaskId);
        // Requires the task's batch to be set, because the batch id is derived from it here.
        this.localBatchId = localTask.batch.getId();
        this.uploadDelay = uploadDelay;
    }

    @Override
    public void task() {
        Log.d(TAG, "running");

        // An uploadDelay of 0 or less skips the sleep; an interrupt during it only shortens the
        // wait.
        if (uploadDelay > 0) {
            try {
                Thread.sleep(uploadDelay);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        Batch localBatch = Batch.load(Batch.class, localBatchId);


        if ((localBatch.local_state == LocalState.NETWORK_ERROR)) {
            return;
        }

        // A null or empty external id means the batch is not on the backend yet, so nothing can be
        // attached and the task is rerun.
        if (localBatch.externalId == null || localBatch.externalId.isEmpty()) {
            Log.d(TAG, "Batch not existing externally, rerun!");
            rerun();
            return;
        }

        // Without an image path nothing is sent and rerun() is called.
        if (localTask.input_jpeg == null || localTask.input_jpeg.isEmpty()) {
            Log.e(TAG, "no input image provided, aborting");
            rerun();
            return;
        }

        // Keeps repeated runs from uploading the same image twice once local_state is UPLOADED.
        if (localTask.local_state == LocalState.UPLOADED) {
            Log.d(TAG, "image already uploaded");
            return;
        }

        // read raw image data
        byte[] img = ImageHelper.readImage(localTask.input_jpeg);
        // This uses the OkHttp create overload that takes the media type first; the bytes become
        // the image part.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), img);

        Log.d(TAG, "createTask " + localTaskId);


        Gson gson = new GsonBuilder().create();
        // man_count is serialized to JSON and sent as a separate text/plain part.
        String man_count_json = gson.toJson(localTask.man_count);
        RequestBody man_count_requestFile = RequestBody.create(MediaType.parse("text/plain"), man_count_json);
        // call backend
        Call<Task> call = BatchHelper.manager().handlerServiceInterface.createManualTask(localBatch.externalId, requestFile, man_count_requestFile);

        Response<Task> response;
        try {
            response = call.execute();
            if (response.isSuccessful()) {
                Task newTask = response.body();
                // UPLOADED is set on the server copy before update(); localTask.local_state is not
                // set directly here.
                newTask.local_state = LocalState.UPLOADED;
                localTask.update(newTask);
                Log.d(TAG, "createTask succeeds:" + localTask.externalId);
                BusHelper.postOnMainThread(new ImageUploadEvent());
                // issue task reading after a delay
                handler.postDelayed(run, READ_TASK_DELAY);
                // Only manual methods also schedule a batch read; every successful upload
                // schedules the task read.
                if (ComputeMethod.isManual(localBatch.method)) {
                    Log.d(TAG, "starting Batch Read");
                    // issue batch reading after a delay
                    handlerBatchResults.postDelayed(runBatchResults, READ_BATCH_DELAY);
                }
            } else {
                Log.d(TAG, "Task failed: rerun");
                rerun();
            }
        } catch (IOException e) {
            e.printStackTrace();
            rerun();
        }
    }
}
