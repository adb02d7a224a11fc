/*
 * Fetches one task's results from the backend, merges them into the locally stored task, and then
 * decides whether to ask for a batch re-read or to report the batch as complete. task() checks the
 * stored batch and task in turn, makes a blocking readTask call, and posts events on the main
 * thread through BusHelper. When the batch looks finished, the Runnable run is scheduled on a
 * main-looper Handler. After READ_BATCH_DELAY it posts a ReadBatchBackendTask, but only if the
 * batch is still not RESULT_READY. localBatchId is inherited from BaseBackendTask and is filled in
 * by the constructor.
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

public class ReadFermentationBatchTaskBackendTask extends BaseBackendTask {

    private static final String TAG = "ReadTaskBackendTask";
    /**
     * Delay in milliseconds for postDelayed: 10000 queues the batch re-read about ten seconds
     * after the last task result is merged.
     */
    private static final int READ_BATCH_DELAY = 10000;
    private final long localTaskId;
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reloads the batch when it fires instead of using the copy from task(), so a batch that was
     * removed or became RESULT_READY during the delay is not read again.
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

    public ReadFermentationBatchTaskBackendTask(long localTaskId) {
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

        // Without an externalId the batch cannot be addressed on the backend, so the work is
        // queued again through rerun() instead of being dropped.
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

        // The network call is skipped only when the task is finished and also has a non-empty
        // result_stat; a finished task without stats is read again.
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
                // Copies the locally held local_state onto the server copy before update(), so the
                // merge does not overwrite it with the server's value.
                localTask.local_state = task.local_state;
                task.update(localTask);

                if (task.isTaskFinished()) {
                    BusHelper.postOnMainThread(new ResultCompleteEvent());
                }

                // once all images are downloaded and tasks are finished, read the state of batch.
                if (batch.allImagesDownloaded() && batch.allTasksFinished()) {
                    Log.d(TAG, "starting Batch Read");
                    handler.postDelayed(run, READ_BATCH_DELAY);
                }

                // batch.state is the value read at the start of task(), so completion is announced
                // only if the batch was already RESULT_READY then.
                if (batch.state == State.RESULT_READY)
                    sendBatchComplete();

            } else {
                // Non-2xx responses and IOExceptions both end in rerun(), so a failed read leads
                // to another attempt.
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
