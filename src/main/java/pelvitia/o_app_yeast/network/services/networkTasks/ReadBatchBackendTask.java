/*
 * Fetches a batch from the server by its externalId and merges the result into the local row,
 * marked UPDATED. A BatchCompleteEvent for the batch id is posted on the main thread only when the
 * server reports RESULT_READY and the local batch has all images and task data downloaded.
 * Unsuccessful responses and IOExceptions call rerun().
 */
package pelvitia.o_app_yeast.network.services.networkTasks;

import java.io.IOException;

import pelvitia.o_app_yeast.events.BatchCompleteEvent;
import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.LocalState;
import pelvitia.o_app_yeast.network.models.handler.State;
import pelvitia.o_app_yeast.utils.BatchHelper;
import pelvitia.o_app_yeast.utils.BusHelper;
import pelvitia.o_app_yeast.utils.log.Log;

import retrofit2.Call;
import retrofit2.Response;

public class ReadBatchBackendTask extends BaseBackendTask {

    private final static String TAG = "ReadBatchBackendTask";

    public ReadBatchBackendTask(long batchId) {
        this.localBatchId = batchId;
    }

    @Override
    public void task() {
        Log.d(TAG, "running");
        // The batch must exist locally, since its state is read straight away; a NETWORK_ERROR
        // batch ends the task without a request.
        Batch batch = Batch.load(Batch.class, localBatchId);
        if(batch.local_state == LocalState.NETWORK_ERROR){
            return;
        }
        // Only a null externalId stops the read here, and the task returns without calling
        // rerun().
        if (batch.externalId == null){
            Log.e(TAG,"cannot read batch, no external id found");
            return;
        }
        Call<Batch> call = BatchHelper.manager().handlerServiceInterface.readBatch(batch.externalId);
        try {
            Response<Batch> response = call.execute();
            if (response.isSuccessful()) {
                Batch updatedBatch = response.body();
                updatedBatch.local_state = LocalState.UPDATED;
                batch.updateLocal(updatedBatch);
                Log.d(TAG,updatedBatch.state+" "+batch.allImagesDownloaded()+" "+batch.allTaskDataDownloaded());
                // only if state == results_ready and all images and their data downloads are finished
                if(updatedBatch.state == State.RESULT_READY && batch.allImagesDownloaded() && batch.allTaskDataDownloaded()){
                    sendBatchComplete();
                }
                Log.d(TAG, "read Batch: " + batch.toString());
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
}
