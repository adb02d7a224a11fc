/*
 * Creates a fermentation reading on the backend as a child of a parent batch, then stores the
 * server's ids and timestamps on the local row. task() reloads the row and skips it in
 * NETWORK_ERROR. While the parent has no external id it calls rerun() without sending anything, so
 * the parent must reach the backend first. It then sets method attributes, device string and app
 * version, and posts them with the parent's external id and the local creation time through
 * createFermentationReading. Success marks the row UPLOADED and saves it; a failed status or an
 * IOException calls rerun().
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
import pelvitia.o_app_yeast.utils.DateTimeUtils;
import pelvitia.o_app_yeast.utils.UserHelper;
import pelvitia.o_app_yeast.utils.log.Log;

import retrofit2.Call;
import retrofit2.Response;

public class CreateFermentationBatchBackendTask extends BaseBackendTask
{

    private static final String TAG = "CreateWineReadingTask";

    public CreateFermentationBatchBackendTask(long localBatchId)
    {
        this.localBatchId = localBatchId;
    }

    @Override
    public void task()
    {
        Log.d(TAG, "running");
        Batch localBatch = Batch.load(Batch.class, localBatchId);

        if ((localBatch.local_state == LocalState.NETWORK_ERROR))
        {
            return;
        }

        // getParent() is dereferenced without a null check, so a reading row needs a parent; the
        // parent's external id is also the key the request is sent under.
        if (localBatch.getParent().externalId == null)
        {
            Log.d(TAG, "Batch's parent, a Primary not existing externally, rerun!");
            rerun();
            return;
        }

        Map<String, Object> method_attributes = new HashMap<>();
        method_attributes.put("analysis_level", UserHelper.manager().getCellSize());
        // Unlike CreateBatchBackendTask, only viability methods add stain here; a manual method
        // sends just analysis_level.
        if (ComputeMethod.isViab(localBatch.method))
        {
            method_attributes.put("stain", UserHelper.manager().getStain().getValue());
        }
        localBatch.method_attributes = method_attributes;
        // Same colon-joined manufacturer, model and SDK level string as for a plain batch.
        localBatch.pelvitia_device_mmsdk = Build.MANUFACTURER + ":" + Build.MODEL + ":" + Build.VERSION.SDK_INT;
        localBatch.app_version = "2.6.3";

        // A reading that already has an external id gets no request and is not saved, so repeated
        // runs after success do nothing.
        if (localBatch.externalId == null)
        {
            Gson gson = new GsonBuilder().create();

            String method_attributes_json = gson.toJson(localBatch.method_attributes);
            // call backend
            Call<Batch> call = BatchHelper.manager().handlerServiceInterface.createFermentationReading(localBatch.getParent().externalId, DateTimeUtils.printBackendDateTimeOrNull(localBatch.createdLocally), localBatch.method, localBatch.app_version, method_attributes_json, localBatch.pelvitia_device_mmsdk);
            Response<Batch> response;
            try
            {
                // The request identifies the reading by parent id and locally recorded creation
                // time instead of the name and desc a plain batch sends.
                response = call.execute();
                if (response.isSuccessful())
                {
                    Batch newBatch = response.body();

                    // The server copy supplies the external id and timestamps; the local method,
                    // attributes and creation time are kept.
                    localBatch.local_state = LocalState.UPLOADED;
                    localBatch.externalId = newBatch.externalId;
                    localBatch.user = newBatch.user;
                    localBatch.backend_version = newBatch.backend_version;
                    localBatch.modified_at = newBatch.modified_at;
                    localBatch.created_at = newBatch.created_at;
                    localBatch.aggregated_at = newBatch.aggregated_at;
                    localBatch.userCorrectionEnabled = newBatch.userCorrectionEnabled;

                    localBatch.save();

                    Log.d(TAG, "created new Wine Reading: " + localBatch.getId());
                } else
                {
                    // A failed status leaves the row unsaved and without an external id, which is
                    // the condition that makes the next run send again.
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
}
