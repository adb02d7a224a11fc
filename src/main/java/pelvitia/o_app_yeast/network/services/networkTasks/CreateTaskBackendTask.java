/*
 * Uploads the JPEG stored on a local Task to the server batch that owns it, then schedules a
 * follow-up read of that task. The constructor loads the task once and records its batch id;
 * task() reloads the batch, checks preconditions in a fixed order, sends the image bytes, merges
 * the server's Task into the local row and posts an ImageUploadEvent. After READ_TASK_DELAY the
 * handler runs a Runnable that requests the task image and queues a ReadTaskBackendTask if the
 * task has no result_stat yet.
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

/***
 * This task uploads an image (file) to a batch.
 */
public class CreateTaskBackendTask extends BaseBackendTask {

    private final static String TAG = "CreateTaskBackendTask";

    private long localTaskId;
    /**
     * Loaded once in the constructor, so task() sees its input_jpeg and local_state as they were
     * then; the batch, by contrast, is reloaded on every run.
     */
    private final Task localTask;
    private int uploadDelay;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs this task, and the
     * delayed Runnable runs there.
     */
    Handler handler = new Handler();
    //Handles read task image-request.
    Runnable run = new Runnable() {
        @Override
        public void run() {
            Log.d(TAG, "reading running " + TextUtils.toStringWithName(localTask.state));
            // Both rows are reloaded by id because this runs long after task() has returned; if
            // either has been deleted in the meantime, nothing is requested.
            Batch batch = Batch.load(Batch.class,localBatchId);
            Task task = Task.load(Task.class, localTaskId);
            if(batch == null){return;}
            if(task == null){return;}

            /*
             * Request the task image if needed.
             */
            TaskImageUtil.requestImageLoadIfNeeded(batch,task,false);
            /*
             * Read the task again as long as no result is present.
             */
            if(task.result_stat == null || task.result_stat.isEmpty()){
                // Only one read is queued per run of this Runnable, posted through the bus on the
                // main thread.
                BusHelper.postOnMainThread(new ReadTaskBackendTask(task.getId()));
            }
            return;
        }
    };

    private static final int READ_TASK_DELAY = 30000;  //30 seconds


    /**
     * The task row must exist and have a batch, since both are dereferenced here; uploadDelay is
     * in milliseconds, as passed to Thread.sleep.
     */
    public CreateTaskBackendTask(long localTaskId, int uploadDelay) {
        this.localTaskId = localTaskId;
        localTask = Task.load(Task.class, localTaskId);
        this.localBatchId = localTask.batch.getId();
        this.uploadDelay = uploadDelay;
    }


    @Override
    public void task() {
        Log.d(TAG, "running");
        /*
         * optional delay before the upload
         */
        if (uploadDelay > 0) {
            try {
                // An interrupt only ends the wait early; the stack trace is printed and the upload
                // goes ahead.
                Thread.sleep(uploadDelay);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        Batch batch = Batch.load(Batch.class, localBatchId);
        // A missing batch, or one flagged NETWORK_ERROR, ends the task silently with no rerun.
        if(batch == null || batch.local_state == LocalState.NETWORK_ERROR){
            return;
        }
        // Without the server's batch id there is no target for the upload, so the task calls
        // rerun() instead.
        if (batch.externalId == null || batch.externalId.isEmpty()) {
            Log.d(TAG, "Batch not existing externally, rerun!");
            rerun();
            return;
        }
        if (localTask.input_jpeg == null || localTask.input_jpeg.isEmpty()) {
            Log.e(TAG, "no input image provided, aborting");
            rerun();
            return;
        }
        // Checked after the rerun cases, so a task already UPLOADED returns without sending a
        // second request.
        if (localTask.local_state == LocalState.UPLOADED) {
            Log.d(TAG, "image already uploaded");
            return;
        }

        byte[] rawData = ImageHelper.readImage(localTask.input_jpeg);
        // The whole file is read into memory and sent as the request body with type
        // multipart/form-data.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), rawData);
        Log.d(TAG, "createTask " + localTaskId);
        Call<Task> call = BatchHelper.manager().handlerServiceInterface.createTask(
                batch.externalId,
                requestBody
                );
        try {
            Response<Task> response = call.execute();
            if (response.isSuccessful()) {
                Task task = response.body();
                // The returned Task is marked UPLOADED before localTask.update merges it into the
                // local row.
                task.local_state = LocalState.UPLOADED;
                localTask.update(task);
                Log.d(TAG, "createTask succeeds:" + localTask.externalId);
                BusHelper.postOnMainThread(new ImageUploadEvent());
                handler.postDelayed(run,READ_TASK_DELAY);
            } else {
                // A non-2xx response, like an IOException below, leads to rerun() with nothing
                // saved locally.
                Log.d(TAG, "Task failed: rerun");
                rerun();
            }
        } catch (IOException e) {
            e.printStackTrace();
            rerun();
        }
    }
}
