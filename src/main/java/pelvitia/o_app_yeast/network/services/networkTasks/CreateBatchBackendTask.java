/*
 * Creates a batch on the backend for a locally stored batch row and copies the server-assigned
 * fields back onto that row. task() reloads the row by id and skips it in NETWORK_ERROR. It then
 * fills in method attributes, a device string and the app version, and calls createBatch
 * synchronously. A successful response marks the row UPLOADED and saves it. A failed status or an
 * IOException calls rerun(), and a row that already has an external id sends no request at all.
 */
package pelvitia.o_app_yeast.network.services.networkTasks;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.ComputeMethod;
import pelvitia.o_app_yeast.network.models.handler.LocalState;
import pelvitia.o_app_yeast.utils.BatchHelper;
import pelvitia.o_app_yeast.utils.UserHelper;
import pelvitia.o_app_yeast.utils.log.Log;

import retrofit2.Call;
import retrofit2.Response;

public class CreateBatchBackendTask extends BaseBackendTask {

    private static final String TAG="CreateBatchBackendTask";

    /**
     * localBatchId is inherited, since it is not declared here; only the id is kept, so each run
     * of task() reads the row's current stored state.
     */
    public CreateBatchBackendTask(long localBatchId) {
        this.localBatchId = localBatchId;
    }

    @Override
    public void task() {
        Log.d(TAG, "running");
        Batch localBatch = Batch.load(Batch.class, localBatchId);

        // A batch in NETWORK_ERROR is left as it is: no attributes are set, nothing is sent and
        // rerun() is not called.
        if ((localBatch.local_state == LocalState.NETWORK_ERROR)) {
            return;
        }

        Map<String, Object> method_attributes = new HashMap<>();
        method_attributes.put("analysis_level", UserHelper.manager().getCellSize());
        // analysis_level is sent for every method, but stain only for viability or manual methods,
        // so any other method sends just the analysis_level entry.
        if (ComputeMethod.isViab(localBatch.method) || ComputeMethod.isManual(localBatch.method))
        {
            method_attributes.put("stain", UserHelper.manager().getStain().getValue());
        }
        localBatch.method_attributes = method_attributes;
        // Joins manufacturer, model and SDK level with colons, giving a string of the form
        // "Maker:Model:30".
        localBatch.pelvitia_device_mmsdk = Build.MANUFACTURER + ":" + Build.MODEL + ":" + Build.VERSION.SDK_INT;
        localBatch.app_version = "2.6.3";

        // The fields set above change only the in-memory object; they are persisted only by save()
        // after a successful response, so a row that already has an external id is neither sent
        // nor saved here.
        if (localBatch.externalId == null) {
            Gson gson = new GsonBuilder().create();

            String method_attributes_json = gson.toJson(localBatch.method_attributes);

            // create batch on backend
            Call<Batch> call = BatchHelper.manager().handlerServiceInterface.createBatch(localBatch.method, localBatch.name, localBatch.desc, localBatch.app_version, method_attributes_json, localBatch.pelvitia_device_mmsdk);
            Response<Batch> response;
            try {
                // execute() is Retrofit's synchronous call, so task() blocks until the server
                // answers or an IOException is thrown.
                response = call.execute();
                if (response.isSuccessful()) {
                    // Only server-assigned ids, timestamps and flags are copied; name, desc and
                    // the attributes set above keep their local values.
                    Batch newBatch = response.body();

                    localBatch.local_state = LocalState.UPLOADED;
                    localBatch.externalId = newBatch.externalId;
                    localBatch.user = newBatch.user;
                    localBatch.backend_version = newBatch.backend_version;
                    localBatch.modified_at = newBatch.modified_at;
                    localBatch.created_at = newBatch.created_at;
                    localBatch.aggregated_at = newBatch.aggregated_at;
                    localBatch.userCorrectionEnabled = newBatch.userCorrectionEnabled;

                    localBatch.save();

                    Log.d(TAG,"created new Batch: " + localBatch.getId());
                } else {
                    // With a non-success status the row is not saved and keeps a null external id,
                    // so a later run tries the create again.
                    Log.d(TAG,"Task failed: rerun, method = " + localBatch.method);
                    rerun();
                }
            } catch (IOException e) {
                e.printStackTrace();
                rerun();
            }
        }
    }
}
