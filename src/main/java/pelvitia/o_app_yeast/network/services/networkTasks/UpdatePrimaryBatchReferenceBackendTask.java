/*
 * Sets a primary batch's reference on the backend to the entity named by referenceExternalId. The
 * outcome is reported through UpdateReferenceEvent: status 0 after a successful call, and status 1
 * when the network-error strategy's setError runs. task() reloads the batch and applies the same
 * sequence as the plain update: rerun() while it is not created on the backend, stop on
 * NETWORK_ERROR, make a synchronous call, and merge the response marked UPDATED. The error
 * strategy also reads the stored batch.
 */
package pelvitia.o_app_yeast.network.services.networkTasks;

import java.io.IOException;

import pelvitia.o_app_yeast.events.UpdateReferenceEvent;
import pelvitia.o_app_yeast.network.models.handler.LocalState;
import pelvitia.o_app_yeast.network.models.handler.PrimaryBatch;
import pelvitia.o_app_yeast.utils.BatchHelper;
import pelvitia.o_app_yeast.utils.BusHelper;
import pelvitia.o_app_yeast.utils.log.Log;

import retrofit2.Call;
import retrofit2.Response;

public class UpdatePrimaryBatchReferenceBackendTask extends BasePrimaryBatchBackendTask {

    private static final String TAG = "UpdateFavourite";

    private final PrimaryBatch localPrimaryBatch;
    private final String referenceExternalId;

    public UpdatePrimaryBatchReferenceBackendTask(PrimaryBatch primaryBatch, String referenceExternalId) {
        super(primaryBatch.getId());

        // Loaded once in the constructor. revertBatch reloads the stored batch before saving
        // instead of using this copy.
        this.localPrimaryBatch = loadLocalPrimaryBatch();

        this.referenceExternalId = referenceExternalId;
    }

    /**
     * Reloads the stored batch and sets UPDATED unless it is NETWORK_ERROR, which is kept. It then
     * saves the batch and posts UpdateReferenceEvent with the given status. In this class it is
     * called only with 1.
     */
    private void revertBatch(int status) {
        PrimaryBatch currentBatch = loadLocalPrimaryBatch();
        if(currentBatch.localState != LocalState.NETWORK_ERROR) {
            currentBatch.localState = LocalState.UPDATED;
        }
        currentBatch.save();
        BusHelper.postOnMainThread(new UpdateReferenceEvent(currentBatch.getId(),status));
    }

    @Override
    protected BaseBackendTask.NetworkErrorStrategy provideNetworkErrorStrategy() {
        return new NetworkErrorStrategy() {

            // This field initializer runs once when the strategy object is created. isError
            // therefore reflects the batch state at that moment, not later changes, and returns
            // false if the load gave null.
            private final PrimaryBatch primaryBatch = loadLocalPrimaryBatch();

            @Override
            public boolean isError() {
                return primaryBatch != null && primaryBatch.localState == LocalState.NETWORK_ERROR;
            }

            @Override
            public void setError() {
                revertBatch(1);
            }

            @Override
            public String getErrorMessage() {
                // localPrimaryBatchId is an inherited field; the message identifies the batch only
                // by that id.
                return "localPrimaryBatchId = " + localPrimaryBatchId;
            }
        };
    }


    @Override
    public void task() {
        Log.d(TAG, "running");
        PrimaryBatch batch = loadLocalPrimaryBatch();

        if (! batch.isCreatedOnBackend()) {
            Log.d(TAG, "Batch not existing externally, rerun!");
            rerun();
            return;
        }
        if (batch.localState == LocalState.NETWORK_ERROR) {
            Log.d(TAG, "abort network error");
            return;
        }

        Log.d(TAG, "going to update: " + batch);

        Call<PrimaryBatch> call = BatchHelper.manager()
                .handlerServiceInterface
                .updatePrimaryBatchReference(batch.externalId, referenceExternalId);

        try {
            Response<PrimaryBatch> response = call.execute();

            if (response.isSuccessful()) {
                PrimaryBatch b = response.body();
                Log.d(TAG, response.body().toString());
                // The batch is marked UPDATED so the merge records the reference change as synced.
                b.localState = LocalState.UPDATED;
                batch.updateLocal(b);

                // Status 0 marks success; the setError path sends 1 for the same event type.
                BusHelper.postOnMainThread(new UpdateReferenceEvent(batch.getId(), 0));

            }
            else {
                rerun();
            }
        } catch (IOException e) {
            e.printStackTrace();
            rerun();
        }
    }
}
