/*
 * Fetches one task's results from the backend and merges them into the locally stored task. It
 * then checks whether the whole batch is finished so that the batch can be read again or reported
 * as complete. task() applies guards on the stored batch and task, makes a blocking readTask call,
 * and posts ResultCompleteEvent and BatchCompleteEvent on the main thread through BusHelper. For a
 * finished batch, run is posted to a main-looper Handler and fires after READ_BATCH_DELAY, queuing
 * a ReadBatchBackendTask unless the batch has reached RESULT_READY.
 */
package pelvitia.o_app_yeast.network.services.networkTasks;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import pelvitia.o_app_yeast.events.BatchCompleteEvent;
import pelvitia.o_app_yeast.events.ResultCompleteEvent;
import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.LocalState;
import pelvitia.o_app_yeast.network.models.handler.State;
import pelvitia.o_app_yeast.network.models.handler.Task;
import pelvitia.o_app_yeast.utils.BatchHelper;
import pelvitia.o_app_yeast.utils.BusHelper;
import pelvitia.o_app_yeast.utils.log.Log;

import retrofit2.Call;
import retrofit2.Response;

public class ReadTaskBackendTask extends BaseBackendTask {

    private static final String TAG = "ReadTaskBackendTask";
    /**
     * Milliseconds for postDelayed: 10000 means the batch re-read starts about ten seconds after
     * the triggering result.
     */
    private static final int READ_BATCH_DELAY = 10000;
    private final long localTaskId;
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Loads the batch afresh when it fires, so a batch deleted or completed during the delay is
     * not read again.
     */
    Runnable run = new Runnable() {
        @Override
        public void run() {
            Log.d(TAG, "test");
            if (Batch.load(Batch.class, localBatchId) != null) {
                if (Batch.load(Batch.class, localBatchId).state != State.RESULT_READY) {
                    BusHelper.postOnMainThread(new ReadBatchBackendTask(localBatchId));
                }
            }

        }
    };

    public ReadTaskBackendTask(long localTaskId) {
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

        // Without a backend id the batch cannot be addressed in the request, so the work is queued
        // again through rerun().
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

        // The call is skipped only when the task is finished and has a non-empty result_stat; a
        // finished task without stats is read again.
        if (task.isTaskFinished() && task.result_stat != null && !task.result_stat.isEmpty()) {
            Log.d(TAG, "Task already has results.");
            return;
        }

        Call<Task> call = BatchHelper.manager().handlerServiceInterface.readTask(
                batch.externalId, task.externalId);

        try {
            Response<Task> response = call.execute();
            if (response.isSuccessful()) {
                Log.d(TAG, "adding results to task");
                Task localTask = response.body();
                // Carries the local-only state over to the server copy, so update() does not
                // replace it with the server's value.
                localTask.local_state = task.local_state;
                task.update(localTask);

                if (task.isTaskFinished()) {
                    BusHelper.postOnMainThread(new ResultCompleteEvent());
                }

                // once all images are downloaded and tasks are finished, read the state of batch.
                if(batch.allImagesDownloaded() && batch.allTasksFinished()) {
                    Log.d(TAG, "starting Batch Read");
                    handler.postDelayed(run, READ_BATCH_DELAY);
                }

                // Tests the state read at the start of task(), so the batch is reported complete
                // only if it was already RESULT_READY before this read.
                if (batch.state == State.RESULT_READY)
                    sendBatchComplete();

            } else {
                // Non-2xx responses and IOExceptions both lead to rerun(), so a failed read is
                // attempted again.
                Log.d(TAG, "Task failed: rerun");
                rerun();
            }
        } catch (IOException e) {
            e.printStackTrace();
            rerun();
        }
    }

    private void sendBatchComplete() {
        BusHelper.postOnMainThread(new BatchCompleteEvent(localBatchId));
    }
}
