package pelvitia.o_app_yeast.network.services.networkTasks;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.LocalState;
import pelvitia.o_app_yeast.network.models.handler.Tag;
import pelvitia.o_app_yeast.utils.BatchHelper;
import pelvitia.o_app_yeast.utils.log.Log;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Sends a batch's tag dictionary to the backend and stores the tags it returns.
 */
public class AddTagsBatchBackendTask extends BaseBackendTask {
    private static final String TAG = "AddTagsBatchBackTask";
    private final String tags;

    /**
     * The map is sent as JSON, e.g. {"tank":["3"]}.
     */
    public AddTagsBatchBackendTask(Batch localBatch, Map<String, Object> dict) {
        this(localBatch, new Gson().toJson(dict));
    }

    /**
     * The text is sent as it is, e.g. from Tag.getDictString().
     */
    public AddTagsBatchBackendTask(Batch localBatch, String tags) {
        this.tags = tags;
        this.localBatchId = localBatch.getId();
    }

    @Override
    public void task() {
        Log.d(TAG, "running");
        // Reloaded, so an external id assigned after construction is seen. A deleted batch ends
        // the task.
        Batch localBatch = Batch.load(Batch.class, localBatchId);
        if (localBatch == null) {
            return;
        }

        if (localBatch.externalId == null || localBatch.externalId.isEmpty()) {
            Log.d(TAG, "Batch not existing externally, rerun!");
            rerun();
            return;
        }

        if (localBatch.local_state == LocalState.NETWORK_ERROR) {
            Log.d(TAG, "abort network error");
            return;
        }

        Call<Tag> call = BatchHelper.manager().handlerServiceInterface.addTags(localBatch.externalId, tags);
        try {
            Response<Tag> response = call.execute();
            if (response.isSuccessful()) {
                Tag newTags = response.body();
                // The batch's own tag row takes the server copy; without one, the copy is linked.
                if (localBatch.tags != null) {
                    localBatch.tags.update(newTags);
                } else {
                    newTags.save();
                    localBatch.tags = newTags;
                    localBatch.save();
                }
            } else {
                Log.d(TAG, "" + response.message());
                rerun();
            }
        } catch (IOException e) {
            e.printStackTrace();
            rerun();
        }
    }
}
