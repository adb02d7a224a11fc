/*
 * Reads a batch's tags from the backend, saves them and links them to the Batch object given to
 * the constructor, which is used as passed and never reloaded. When backendSync is set, the tag
 * keys are also merged into the tag dictionary that UserHelper stores. Failure handling depends on
 * the same flag.
 */
package pelvitia.o_app_yeast.network.services.networkTasks;

import java.io.IOException;
import java.util.Set;

import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.LocalState;
import pelvitia.o_app_yeast.network.models.handler.Tag;
import pelvitia.o_app_yeast.utils.BatchHelper;
import pelvitia.o_app_yeast.utils.UserHelper;
import pelvitia.o_app_yeast.utils.log.Log;

import retrofit2.Call;
import retrofit2.Response;

public class ReadTagsBatchBackendTask extends BaseBackendTask {
    private static final String TAG = "ReadTagsBatchBackTask";
    final Batch localBatch;
    /**
     * Set to true through the second constructor for the base synchronisation; it enables the
     * dictionary merge and suppresses the rerun on non-2xx responses.
     */
    boolean backendSync = false;

    public ReadTagsBatchBackendTask(Batch localBatch) {
        this.localBatch = localBatch;
    }

    public ReadTagsBatchBackendTask(Batch localBatch, boolean backendSync){
        this.localBatch = localBatch;
        this.backendSync = backendSync;
    }

    @Override
    public void task() {
        Log.d(TAG, "running");

        // This check comes before the network-error check, so a batch without an externalId is
        // rerun even while it is in NETWORK_ERROR.
        if (localBatch.externalId == null || localBatch.externalId.isEmpty()) {
            Log.d(TAG, "Batch not existing externally, rerun!");
            rerun();
            return;
        }

        if (localBatch.local_state == LocalState.NETWORK_ERROR) {
            Log.d(TAG, "abort network error");
            return;
        }

        Call<Tag> call = BatchHelper.manager().handlerServiceInterface.readTags(localBatch.externalId);
        try {
            Response response = call.execute();
            if (response.isSuccessful()) {
                Tag tags = (Tag) response.body();
                // The tags are saved before the batch so that the saved batch points at a stored
                // Tag.
                tags.save();

                localBatch.tags = tags;
                localBatch.save();

                // only add tags of a batch if its the base synchronisation
                if (backendSync) {
                    // update the local tag dictionary
                    Set<String> localDict = UserHelper.manager().getSet();
                    // addAll returns true only if a new key was added, so putSet is skipped when
                    // nothing changed; for example, local {a,b} plus keys {b} writes nothing.
                    if (localDict.addAll(tags.dict.keySet())) {
                        Log.d(TAG, "update dictionary " + localDict);
                        UserHelper.manager().putSet(localDict);
                    }
                }
            } else {
                Log.d(TAG, "" + response.message());
                // A 304 response ends the task with nothing to do; other non-2xx codes rerun only
                // outside base sync, while an IOException reruns in both modes.
                if (response.code() == 304) return;
                if(!backendSync) rerun();
            }
        } catch (IOException e) {
            e.printStackTrace();
            rerun();
        }
    }
}
