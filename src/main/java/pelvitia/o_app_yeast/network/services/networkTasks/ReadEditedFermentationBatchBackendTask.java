/*
 * Reads a batch back from the server's fermentation-reading endpoint after an edit, stores it
 * locally as UPDATED and posts a BatchCompleteEvent once the server state is RESULT_READY. Image
 * and task-data downloads are not checked before completing. Failed responses and IOExceptions
 * lead to rerun(). The network-error strategy reverts the batch with failed type 2, saves it and
 * posts an EditBatchEvent.
 */
package pelvitia.o_app_yeast.network.services.networkTasks;

import java.io.IOException;

import pelvitia.o_app_yeast.events.BatchCompleteEvent;
import pelvitia.o_app_yeast.events.EditBatchEvent;
import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.LocalState;
import pelvitia.o_app_yeast.network.models.handler.State;
import pelvitia.o_app_yeast.utils.BatchHelper;
import pelvitia.o_app_yeast.utils.BusHelper;
import pelvitia.o_app_yeast.utils.log.Log;

import retrofit2.Call;
import retrofit2.Response;

public class ReadEditedFermentationBatchBackendTask extends BaseBackendTask {

    private final static String TAG = "ReadEditFermTask";

    public ReadEditedFermentationBatchBackendTask(long batchId) {
        this.localBatchId = batchId;
    }

    /**
     * Leaves NETWORK_ERROR in place and otherwise marks the batch UPDATED, then saves it and posts
     * an EditBatchEvent with failedTaskType on the main thread.
     */
    private void revertBatch(int failedTaskType, Batch batch) {
        if (batch.local_state != LocalState.NETWORK_ERROR) batch.local_state = LocalState.UPDATED;
        batch.save();
        BusHelper.postOnMainThread(new EditBatchEvent(batch.getId(), failedTaskType));
    }

    @Override
    public void task() {
        Log.d(TAG, "running");
        // Assumes the batch row exists, because its state is read without a null check;
        // NETWORK_ERROR stops the task before any request.
        Batch batch = Batch.load(Batch.class, localBatchId);
        if(batch.local_state == LocalState.NETWORK_ERROR){
            return;
        }
        // A null externalId ends the task without rerun(); no request can be made without it.
        if (batch.externalId == null){
            Log.e(TAG,"cannot read batch, no external id found");
            return;
        }

        Call<Batch> call = BatchHelper.manager().handlerServiceInterface.readFermentationReading(batch.externalId);
        try {
            Response<Batch> response = call.execute();
            if (response.isSuccessful()) {
                Batch updatedBatch = response.body();
                updatedBatch.local_state = LocalState.UPDATED;
                batch.updateLocal(updatedBatch);
                // Unlike the plain fermentation read, completion does not wait for images or task
                // data to be downloaded.
                if(updatedBatch.state == State.RESULT_READY){
                    sendBatchComplete();
                }
                Log.d(TAG, "read Batch: " + batch);
            } else {
                Log.d(TAG, "Task failed: rerun");
                rerun();
            }
        } catch (IOException e) {
            e.printStackTrace();
            rerun();
        }
    }

    private void sendBatchComplete(){
        BusHelper.postOnMainThread(new BatchCompleteEvent(localBatchId));
    }

    @Override
    protected NetworkErrorStrategy provideNetworkErrorStrategy() {
        return new NetworkErrorStrategy() {
            // Loaded once when the strategy is built; a missing row makes isError return false.
            private final Batch localBatch = Batch.load(Batch.class, localBatchId);

            @Override
            public boolean isError() {
                return localBatch != null && localBatch.local_state == LocalState.NETWORK_ERROR;
            }

            @Override
            public void setError() {
                // Hands the strategy's own copy to revertBatch, which reads its fields, so the row
                // must have been found.
                revertBatch(2, localBatch);
            }

            @Override
            public String getErrorMessage() {
                return "localBatchId = " + localBatchId;
            }
        };
    }
}
