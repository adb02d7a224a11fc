/*
 * Uploads a task's input image under an already-created fermentation reading and schedules a
 * follow-up read of the task. The constructor loads the task once and takes the batch id from it.
 * task() may sleep, then reloads the batch and either returns or calls rerun() depending on batch
 * and task state. Otherwise it sends the image through createFermentationReadingTask. On success
 * the server task, marked UPLOADED, goes to update() and an ImageUploadEvent is posted. After 30 s
 * a runnable requests the image and, if the task still has no result_stat, posts a
 * ReadTaskBackendTask.
 */
package pelvitia.o_app_yeast.network.services.networkTasks;

import android.os.Handler;

import java.io.IOException;

import pelvitia.o_app_yeast.events.ImageUploadEvent;
import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.LocalState;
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

public class CreateFermentationBatchTaskBackendTask extends BaseBackendTask
{

    private static final String TAG = "CreateWineReadingTask";
    /**
     * 30000 ms, so the follow-up read starts 30 s after a successful upload.
     */
    private static final int READ_TASK_DELAY = 30000;
    private final long localTaskId;
    private final Task localTask;
    private final int uploadDelay;
    /**
     * Handler() with no argument binds to the constructing thread's Looper, so this object must be
     * built on a thread that has one.
     */
    private final Handler handler = new Handler();
    private final Runnable run = new Runnable()
    {
        @Override
        public void run()
        {
            Log.d(TAG, "reading running " + TextUtils.toStringWithName(localTask.state));
            Batch localBatch = Batch.load(Batch.class, localBatchId);
            // Reloads the task so the result check sees stored results rather than the
            // constructor-time snapshot logged above.
            Task localTask = Task.load(Task.class, localTaskId);
            if ((localBatch != null) && (localTask != null))
            {
                TaskImageUtil.requestImageLoadIfNeeded(localBatch, localTask, false);
                // A null or empty result_stat triggers a separate task read; a task that already
                // holds results is only checked for its image.
                if ((localTask.result_stat == null) || localTask.result_stat.isEmpty())
                {
                    BusHelper.postOnMainThread(new ReadTaskBackendTask(localTask.getId()));
                }
            }
        }
    };

    public CreateFermentationBatchTaskBackendTask(long localTaskId, int uploadDelay)
    {
        this.localTaskId = localTaskId;
        this.localTask = Task.load(Task.class, localTaskId);
        // The batch id comes from the task's batch, which must be set when the task is
        // constructed.
        this.localBatchId = localTask.batch.getId();
        this.uploadDelay = uploadDelay;
    }

    @Override
    public void task()
    {

        Log.d(TAG, "running");

        if (uploadDelay > 0)
        {
            try
            {
                // Blocks for uploadDelay ms; an interrupt ends the wait early and the upload still
                // proceeds.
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

        // A null or empty external id means the reading is not on the backend yet, so the image
        // cannot be attached and the task is rerun.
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

        // Once local_state is UPLOADED, later runs return here without reading or sending the
        // image.
        if (localTask.local_state == LocalState.UPLOADED)
        {
            Log.d(TAG, "image already uploaded");
            return;
        }

        // read raw image data
        byte[] img = ImageHelper.readImage(localTask.input_jpeg);
        // Unlike the manual variant, only the image part is sent; no count is attached.
        RequestBody requestFile = RequestBody.create(img, MediaType.parse("multipart/form-data"));

        Log.d(TAG, "createTask " + localTaskId);
        // call backend
        Call<Task> call = BatchHelper.manager().handlerServiceInterface.createFermentationReadingTask(localBatch.externalId, requestFile);

        Response<Task> response;
        try
        {
            response = call.execute();
            if (response.isSuccessful())
            {
                Task newTask = response.body();
                // UPLOADED is set on the server copy before update(), which is how this method
                // marks the upload.
                newTask.local_state = LocalState.UPLOADED;
                localTask.update(newTask);
                Log.d(TAG, "createTask succeeds:" + localTask.externalId);
                BusHelper.postOnMainThread(new ImageUploadEvent());
                // issue task reading after a delay
                handler.postDelayed(run, READ_TASK_DELAY);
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
