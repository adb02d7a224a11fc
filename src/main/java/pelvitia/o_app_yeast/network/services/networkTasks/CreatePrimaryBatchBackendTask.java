/*
 * Creates a primary batch on the backend and merges the server's copy into the local row. task()
 * loads the row through the base class and returns without a request when it is in NETWORK_ERROR
 * or isCreatedOnBackend() is true. Otherwise it sends the name, fermentation start date, user tags
 * as JSON, app version and a fixed compute method. Success marks the server copy UPLOADED and
 * passes it to updateLocal(); a failed status or an IOException calls rerun().
 */
package pelvitia.o_app_yeast.network.services.networkTasks;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;

import pelvitia.o_app_yeast.network.models.handler.ComputeMethod;
import pelvitia.o_app_yeast.network.models.handler.LocalState;
import pelvitia.o_app_yeast.network.models.handler.PrimaryBatch;
import pelvitia.o_app_yeast.utils.BatchHelper;
import pelvitia.o_app_yeast.utils.DateTimeUtils;
import pelvitia.o_app_yeast.utils.log.Log;

import retrofit2.Call;
import retrofit2.Response;

public class CreatePrimaryBatchBackendTask extends BasePrimaryBatchBackendTask {

    private static final String TAG = "CreatePrimaryBatchBTask";

    public CreatePrimaryBatchBackendTask(long localBatchId) {
        super(localBatchId);
    }

    @Override
    public void task() {
        Log.d(TAG, "running");
        PrimaryBatch localBatch = this.loadLocalPrimaryBatch();

        if ((localBatch.localState == LocalState.NETWORK_ERROR)) {
            return;
        }

        // Keeps repeated runs from creating the same primary batch twice.
        if (localBatch.isCreatedOnBackend()) {
            return;
        }

        Gson gson = new GsonBuilder().create();
        // Stays null when there is no tags container, so the request gets null instead of the JSON
        // text "null" that gson.toJson(null) would produce.
        String user_tags_json = null;
        if (localBatch.userTagsContainer != null) {
            user_tags_json = gson.toJson(localBatch.userTagsContainer);
        }
        Call<PrimaryBatch> call = BatchHelper.manager().handlerServiceInterface.createPrimaryBatch(
                localBatch.name,
                DateTimeUtils.printBackendDateTimeOrNull(localBatch.fermentationStartDate),
                user_tags_json,
                "2.6.3",
                ComputeMethod.YEAST_2_CONC_VIAB);

        Response<PrimaryBatch> response;
        try {
            response = call.execute();

            if (response.isSuccessful()) {
                PrimaryBatch newBatch = response.body();

                // UPLOADED is set on the server copy so that it is carried into the local row by
                // updateLocal().
                newBatch.localState = LocalState.UPLOADED;

                localBatch.updateLocal(newBatch);

                Log.d(TAG, "created new Primary Batch: " + localBatch.getId());
            } else {
                // A failed status leaves the local row unchanged, so the isCreatedOnBackend()
                // check lets the next run try again.
                Log.d(TAG, "Task failed: rerun");
                rerun();
            }
        } catch (IOException e) {
            e.printStackTrace();
            rerun();
        }
    }
}
