/*
 * Uploads a list of detections for one task of a batch. The list is serialized through
 * DetectionsYaml and sent as a text/plain body. The stored task is then marked RESULT_READY, and a
 * batch re-analysis is requested. Unlike the other update tasks, a missing batch or task external
 * id only logs an error and returns, with no rerun. The order is: network-error check, batch id,
 * task id, build body, synchronous call. On success: update the task, trigger re-analysis, post
 * DetectionsUpdatedEvent. A non-success response or an IOException reruns.
 */
package pelvitia.o_app_yeast.network.services.networkTasks;

import java.io.IOException;
import java.util.List;

import pelvitia.o_app_yeast.events.DetectionsUpdatedEvent;
import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.Detection;
import pelvitia.o_app_yeast.network.models.handler.DetectionsYaml;
import pelvitia.o_app_yeast.network.models.handler.LocalState;
import pelvitia.o_app_yeast.network.models.handler.State;
import pelvitia.o_app_yeast.network.models.handler.Task;
import pelvitia.o_app_yeast.utils.BatchHelper;
import pelvitia.o_app_yeast.utils.BusHelper;
import pelvitia.o_app_yeast.utils.log.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class UpdateTaskDetectionsBackendTask extends BaseBackendTask {
    private static final String TAG = "UpdateTaskDetectionsBT";

    private final List<Detection> detections;
    private final long localTaskId;

    public UpdateTaskDetectionsBackendTask(long localBatchId, long localTaskId, List<Detection> detections) {
        super();

        // localBatchId is an inherited field set directly here; the detections list is stored as
        // passed.
        this.localBatchId = localBatchId;
        this.localTaskId = localTaskId;
        this.detections = detections;
    }

    @Override
    public void task() {
        Batch batch = Batch.load(Batch.class, localBatchId);
        // A batch in NETWORK_ERROR ends the task silently, with no log and no rerun.
        if (batch.local_state == LocalState.NETWORK_ERROR) {
            return;
        }

        if (batch.externalId == null || batch.externalId.isEmpty()) {
            Log.e(TAG, "Batch not existing externally!");
            return;
        }

        Task task = Task.load(Task.class, localTaskId);
        if (task.externalId == null || task.externalId.isEmpty()) {
            Log.e(TAG, "Task not existing externally!");
            return;
        }

        Log.d(TAG, "sending " + detections.size() + " detections");

        DetectionsYaml detectionsYaml = DetectionsYaml.fromDetections(detections);

        // The string form of DetectionsYaml becomes the whole request body, labelled text/plain.
        RequestBody body = RequestBody.create(
                detectionsYaml.toString(),
                MediaType.parse("text/plain")
        );

        Call<Task> call = BatchHelper.manager()
                .handlerServiceInterface
                .updateTask(batch.externalId, task.externalId, body);

        try {
            Response<Task> response = call.execute();

            if (response.isSuccessful()) {
                final Task taskUpdated = response.body();
                Log.d(TAG, "detections updated:\n" + taskUpdated);

                // The local sync state comes from the stored task. The state is forced to
                // RESULT_READY whatever the server returned, and then merged into the stored task.
                taskUpdated.local_state = task.local_state;
                taskUpdated.state = State.RESULT_READY;
                task.update(taskUpdated);

                // Runs after task.update, so the stored task already holds the new result when
                // re-analysis is requested.
                BatchHelper.manager().triggerBatchReAnalysis(batch);

                sendDetectionsUpdatedEvent();
            }
            else {
                Log.d(TAG, "Task failed: rerun");
                rerun();
            }
        } catch (IOException e) {
            e.printStackTrace();
            rerun();
        }
    }

    private void sendDetectionsUpdatedEvent() {
        // The event carries the local task id, not the backend id.
        BusHelper.postOnMainThread(new DetectionsUpdatedEvent(localTaskId));
    }
}
