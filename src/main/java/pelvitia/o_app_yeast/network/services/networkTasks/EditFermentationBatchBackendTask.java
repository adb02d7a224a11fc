/*
 * Sends edited batch fields to the server's fermentation-reading endpoint, with the state always
 * set to UPLOAD_COMPLETE. task() stops with rerun() while the batch has no externalId, and stops
 * silently if the batch is flagged NETWORK_ERROR. After a successful response it waits
 * READ_BATCH_DELAY on the main looper and then queues a ReadEditedFermentationBatchBackendTask for
 * the same id. Its network-error strategy checks a freshly loaded copy of the batch; setError
 * saves the constructor's batch and posts an EditBatchEvent.
 */
package pelvitia.o_app_yeast.network.services.networkTasks;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import pelvitia.o_app_yeast.events.EditBatchEvent;
import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.LocalState;
import pelvitia.o_app_yeast.network.models.handler.State;
import pelvitia.o_app_yeast.utils.BatchHelper;
import pelvitia.o_app_yeast.utils.BusHelper;
import pelvitia.o_app_yeast.utils.log.Log;

import retrofit2.Call;
import retrofit2.Response;

/***
 * Edits a fermentation reading on the server and reads it again afterwards.
 */
public class EditFermentationBatchBackendTask extends BaseBackendTask {

    private final static String TAG = "EditFermBatchTask";

    /**
     * Held from the constructor and never reloaded, so the externalId and local_state checks see
     * the caller's copy.
     */
    private final Batch localBatch;
    /**
     * Always UPLOAD_COMPLETE, set in the constructor regardless of the batch's current state.
     */
    private final State batchState;
    private final String name;
    private final String description;
    private final double dilution_sample_1;
    private final double dilution_sample_2;
    private final double dilution_stain_1;
    private final double dilution_stain_2;

    private static final int READ_BATCH_DELAY = 3000;  //3,0 seconds
    //Handles read batch Requests.
    private final Handler handlerBatchResults = new Handler(Looper.getMainLooper());
    /**
     * Runs on the main thread after the delay; a batch deleted in the meantime gets no follow-up
     * read.
     */
    private final Runnable runBatchResults = () -> {
        Batch batch = Batch.load(Batch.class, localBatchId);
        if(batch == null){ return; }
        BusHelper.postOnMainThread(new ReadEditedFermentationBatchBackendTask(localBatchId));
    };

    /**
     * Null Double arguments would throw when unboxed into the primitive fields; the batch id is
     * kept for the delayed read and the error strategy.
     */
    public EditFermentationBatchBackendTask(
            Batch batch,
            String batchName,
            String batchDescription,
            Double dilutionSample1,
            Double dilutionSample2,
            Double dilutionStain1,
            Double dilutionStain2

            ) {
        this.localBatch = batch;
        this.batchState = State.UPLOAD_COMPLETE;
        this.name = batchName;
        this.description = batchDescription;
        this.dilution_sample_1 = dilutionSample1;
        this.dilution_sample_2 = dilutionSample2;
        this.dilution_stain_1 = dilutionStain1;
        this.dilution_stain_2 = dilutionStain2;

        this.localBatchId = batch.getId();
    }

    /**
     * A batch already in NETWORK_ERROR keeps that state, and any other batch becomes UPDATED; the
     * batch is then saved and an EditBatchEvent with failedTaskType is posted.
     */
    private void revertBatch(int failedTaskType) {
        if (localBatch.local_state != LocalState.NETWORK_ERROR) localBatch.local_state = LocalState.UPDATED;
        localBatch.save();
        BusHelper.postOnMainThread(new EditBatchEvent(localBatch.getId(), failedTaskType));
    }

    @Override
    public void task() {
        Log.d(TAG, "running");
        // No usable externalId means the edit cannot be addressed on the server, so the task calls
        // rerun() without sending.
        if (localBatch.externalId == null || localBatch.externalId.isEmpty()) {
            Log.d(TAG, "Batch not existing externally, rerun!");
            rerun();
            return;
        }

        // Runs only after the externalId check, so a NETWORK_ERROR batch with no externalId still
        // reaches rerun().
        if (localBatch.local_state == LocalState.NETWORK_ERROR) {
            Log.d(TAG, "abort network error");
            return;
        }

        Log.d(TAG, "here "+localBatch.toString());
        Call<Batch> call = BatchHelper.manager().handlerServiceInterface.editFermentationReading(
                localBatch.externalId,
                name,
                description,
                batchState,
                dilution_sample_1,
                dilution_sample_2,
                dilution_stain_1,
                dilution_stain_2
        );
        try {
            Response<Batch> response = call.execute();
            if (response.isSuccessful()) {
                Log.d(TAG, "starting Batch Read");
                // Only the delayed read brings the server's new values into the local row; the
                // body of this response is discarded.
                handlerBatchResults.postDelayed(runBatchResults, READ_BATCH_DELAY);
            } else {
                // Unsuccessful responses and IOExceptions both go to rerun() without touching the
                // local batch.
                rerun();
            }
        } catch (IOException e) {
            e.printStackTrace();
            rerun();
        }
    }

    @Override
    protected NetworkErrorStrategy provideNetworkErrorStrategy() {
        return new NetworkErrorStrategy() {
            // A separate load made when the strategy is built; if it returns null, isError reports
            // false.
            private final Batch localBatch = Batch.load(Batch.class, localBatchId);

            @Override
            public boolean isError() {
                return localBatch != null && localBatch.local_state == LocalState.NETWORK_ERROR;
            }

            @Override
            public void setError() {
                // Uses failed type 1 and the constructor's batch rather than this strategy's own
                // copy.
                revertBatch(1);
            }

            @Override
            public String getErrorMessage() {
                return "localBatchId = " + localBatchId;
            }
        };
    }
}
