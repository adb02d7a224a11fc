/*
 * Pushes a primary batch's state to the backend and stores the returned batch locally. The
 * constructor captures only the id and the state. task() reloads the batch, calls rerun() while it
 * is not yet created on the backend, and stops on a network error. It then calls
 * updatePrimaryBatch synchronously. On success the response is marked UPDATED, merged through
 * updateLocal, and a BatchUpdatedEvent is posted on the main thread.
 */
package pelvitia.o_app_yeast.network.services.networkTasks;

import java.io.IOException;

import pelvitia.o_app_yeast.events.BatchUpdatedEvent;
import pelvitia.o_app_yeast.network.models.handler.LocalState;
import pelvitia.o_app_yeast.network.models.handler.PrimaryBatch;
import pelvitia.o_app_yeast.network.models.handler.State;
import pelvitia.o_app_yeast.utils.BatchHelper;
import pelvitia.o_app_yeast.utils.BusHelper;
import pelvitia.o_app_yeast.utils.log.Log;

import retrofit2.Call;
import retrofit2.Response;

public class UpdatePrimaryBatchBackendTask extends BasePrimaryBatchBackendTask {
    private static final String TAG = "UpdatePrimaryBatchBTask";
    private final State state;

    public UpdatePrimaryBatchBackendTask(PrimaryBatch primaryBatch) {
        super(primaryBatch.getId());
        // The state is captured at construction, so later changes to the passed object's state are
        // not sent.
        this.state = primaryBatch.state;
    }


    @Override
    public void task() {
        Log.d(TAG, "running");
        // Reloaded from storage so that externalId and localState reflect the current record
        // rather than the constructor's argument.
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
                .updatePrimaryBatch(batch.externalId, state);

        try {
            Response<PrimaryBatch> response = call.execute();

            if (response.isSuccessful()) {
                PrimaryBatch b = response.body();
                // The result is marked UPDATED before the merge, so the stored batch records that
                // the change reached the backend.
                b.localState = LocalState.UPDATED;
                batch.updateLocal(b);

                sendBatchUpdateComplete();

            } else {
                rerun();
            }
        } catch (IOException e) {
            e.printStackTrace();
            rerun();
        }
    }

    private void sendBatchUpdateComplete() {
        BusHelper.postOnMainThread(new BatchUpdatedEvent(localBatchId));
    }
}
