/*
 * Uploads a task's input image and manual count under an already-created fermentation reading,
 * then schedules follow-up reads. The constructor loads the task once and takes the batch id from
 * it. task() may first sleep, then reloads the batch and either returns or calls rerun() depending
 * on batch and task state. Otherwise it sends a multipart request through
 * createFermentationReadingManualTask. On success the server task, marked UPLOADED, goes to
 * update(), an ImageUploadEvent is posted, and 30 s later a runnable requests the task image. For
 * manual methods, a second runnable on the main looper posts a ReadFermentationBatchBackendTask
 * unless the batch already has RESULT_READY.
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

public class CreateFermentationBatchManualTaskBackendTask extends BaseBackendTask
{

    private static final String TAG = "CreatWineReadManualTask";
    /**
     * Delays in milliseconds for postDelayed: 30000 ms is 30 s after a successful upload.
     */
    private static final int READ_TASK_DELAY = 30000;
    private static final int READ_BATCH_DELAY = 30000;
    private final long localTaskId;
    /**
     * Loaded once in the constructor; the checks in task() read this snapshot, while the delayed
     * runnable reloads the row.
     */
    private final Task localTask;
    private final int uploadDelay;
    /**
     * Handler() with no argument binds to the Looper of the thread that constructs this object, so
     * construction must happen on a thread with a Looper or it throws.
     */
    private final Handler handler = new Handler();
    private final Runnable run = new Runnable()
    {
        @Override
        public void run()
        {
            // The log shows the state from the constructor-time field, while the null check below
            // uses a freshly loaded task that shadows it.
            Log.d(TAG, "reading running " + TextUtils.toStringWithName(localTask.state));
            Batch localBatch = Batch.load(Batch.class, localBatchId);
            Task localTask = Task.load(Task.class, localTaskId);
            // Either row may have been deleted during the 30 s wait, so a null from either load
            // skips the image request.
            if ((localBatch != null) && (localTask != null))
            {
                TaskImageUtil.requestImageLoadIfNeeded(localBatch, localTask, false);
            }
        }
    };
    /**
     * Bound to the main looper, so runBatchResults runs on the UI thread whichever thread ran
     * task().
     */
    private final Handler handlerBatchResults = new Handler(Looper.getMainLooper());
    private final Runnable runBatchResults = () ->
    {
        Batch localBatch = Batch.load(Batch.class, localBatchId);
        // If the batch reached RESULT_READY during the delay, no further batch read is posted.
        if ((localBatch != null) && (!(localBatch.state == State.RESULT_READY)))
        {
            BusHelper.postOnMainThread(new ReadFermentationBatchBackendTask(localBatchId));
        }
    };

    public CreateFermentationBatchManualTaskBackendTask(long localTaskId, int uploadDelay)
    {
        this.localTaskId = localTaskId;
        this.localTask = Task.load(Task.class, localTaskId);
        // The task's batch must already be set, because the batch id is taken from it here rather
        // than passed in.
        this.localBatchId =  localTask.batch.getId();
        this.uploadDelay = uploadDelay;
    }

    @Override
    public void task()
    {

        Log.d(TAG, "running");

        // Sleeps uploadDelay ms on the calling thread; an interrupt only ends the sleep early and
        // the upload continues.
        if (uploadDelay > 0)
        {
            try
            {
                Thread.sleep(uploadDelay);
            } catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }

        Batch localBatch = Batch.load(Batch.class, localBatchId);

        if ((localBatch.local_state == LocalState.NETWORK_ERROR))
        {
            return;
        }

        // An empty external id counts as missing too, so the task is rerun until the reading
        // exists on the backend.
        if (localBatch.externalId == null || localBatch.externalId.isEmpty())
        {
            Log.d(TAG, "Batch not existing externally, rerun!");
            rerun();
            return;
        }

        // Without an image path nothing is sent and rerun() is called.
        if (localTask.input_jpeg == null || localTask.input_jpeg.isEmpty())
        {
            Log.e(TAG, "no input image provided, aborting");
            rerun();
            return;
        }

        // Stops a second upload: once the task's local_state is UPLOADED, later runs return here
        // before reading the image.
        if (localTask.local_state == LocalState.UPLOADED)
        {
            Log.d(TAG, "image already uploaded");
            return;
        }

        // read raw image data
        byte[] img = ImageHelper.readImage(localTask.input_jpeg);
        RequestBody requestFile = RequestBody.create(img, MediaType.parse("multipart/form-data"));

        Log.d(TAG, "createTask " + localTaskId);

        Gson gson = new GsonBuilder().create();
        // man_count is serialized with Gson and sent as its own text/plain part beside the image
        // part.
        String man_count_json = gson.toJson(localTask.man_count);
        RequestBody man_count_requestFile = RequestBody.create(man_count_json, MediaType.parse("text/plain"));
        // call backend
        Call<Task> call = BatchHelper.manager().handlerServiceInterface.createFermentationReadingManualTask(localBatch.externalId, requestFile, man_count_requestFile);

        Response<Task> response;
        try
        {
            response = call.execute();
            if (response.isSuccessful())
            {
                Task newTask = response.body();
                newTask.local_state = LocalState.UPLOADED;
                // UPLOADED is set on the server copy before it goes to update(); this method never
                // sets local_state on localTask directly.
                localTask.update(newTask);
                Log.d(TAG, "createTask succeeds:" + localTask.externalId);
                BusHelper.postOnMainThread(new ImageUploadEvent());
                // issue task reading after a delay
                handler.postDelayed(run, READ_TASK_DELAY);
                // The task read above is scheduled after every successful upload, but the batch
                // read only for manual methods.
                if (ComputeMethod.isManual(localBatch.method))
                {
                    Log.d(TAG, "starting Batch Read");
                    // issue batch reading after a delay
                    handlerBatchResults.postDelayed(runBatchResults, READ_BATCH_DELAY);
                }
            } else
            {
                Log.d(TAG, "Task failed: rerun");
                rerun();
            }
        } catch (IOException e)
        {
            e.printStackTrace();
            rerun();
        }
    }
}
