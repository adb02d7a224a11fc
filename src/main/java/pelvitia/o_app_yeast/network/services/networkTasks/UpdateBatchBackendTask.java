/*
 * Sends a batch's editable fields to the backend and merges the reply into the local batch. The
 * constructor copies name, description, state, dilutions and image volume, so later edits to the
 * batch object do not change what this task sends. task() reruns until the batch has an external
 * id and stops on network error. On success, for compute methods that are not manual, it schedules
 * a delayed batch read. That runnable posts a ReadBatchBackendTask unless the batch is gone or
 * already RESULT_READY.
 */
package pelvitia.o_app_yeast.network.services.networkTasks;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.ComputeMethod;
import pelvitia.o_app_yeast.network.models.handler.LocalState;
import pelvitia.o_app_yeast.network.models.handler.State;
import pelvitia.o_app_yeast.utils.BatchHelper;
import pelvitia.o_app_yeast.utils.BusHelper;
import pelvitia.o_app_yeast.utils.TextUtils;
import pelvitia.o_app_yeast.utils.log.Log;

import retrofit2.Call;
import retrofit2.Response;

public class UpdateBatchBackendTask extends BaseBackendTask {

    private static final String TAG = "UpdateBatchBackendTask";
    /**
     * Milliseconds for Handler.postDelayed, so the batch read starts 30 seconds after a successful
     * update.
     */
    private static final int READ_BATCH_DELAY = 30000;

    /**
     * Bound to the main looper, so the delayed read runs on the main thread whatever thread task()
     * runs on.
     */
    private final Handler handlerBatchResults = new Handler(Looper.getMainLooper());
    private final State batchState;
    private final String name;
    private final String description;
    private final double dilution_sample;
    private final double dilution_stain;
    private final double dilution_stain_1;
    private final double dilution_stain_2;
    private final double dilution_sample_1;
    private final double dilution_sample_2;
    private final double image_volume;
    private final Batch localBatch;

    public UpdateBatchBackendTask(Batch batch) {
        this.localBatch = batch;
        this.batchState = batch.state;
        this.name = batch.name;
        this.description = batch.desc;
        this.dilution_sample = batch.dilution_sample;
        this.dilution_stain = batch.dilution_stain;
        this.dilution_stain_1 = batch.dilution_stain_1;
        this.dilution_stain_2 = batch.dilution_stain_2;
        this.dilution_sample_1 = batch.dilution_sample_1;
        this.dilution_sample_2 = batch.dilution_sample_2;
        this.image_volume = batch.image_volume;
        localBatchId = localBatch.getId();
    }

    @Override
    public void task() {
        Log.d(TAG, "running");
        if (localBatch.externalId == null || localBatch.externalId.isEmpty()) {
            Log.d(TAG, "Batch not existing externally, rerun!");
            rerun();
            return;
        }

        // A batch in network error ends the run without a rerun or any rollback of local edits.
        if (localBatch.local_state == LocalState.NETWORK_ERROR) {
            Log.d(TAG, "abort network error");
            return;
        }

        Log.d(TAG, dilution_stain + " " + dilution_stain_1 + " " + dilution_stain_2);
        Log.d(TAG, localBatch.toString());

        Call<Batch> networkCall = BatchHelper.manager().handlerServiceInterface.updateBatch(
                this.localBatch.externalId,
                this.name,
                this.description,
                this.batchState,
                this.dilution_sample,
                this.dilution_sample_1,
                this.dilution_sample_2,
                this.dilution_stain,
                this.dilution_stain_1,
                this.dilution_stain_2,
                this.image_volume);
        try {
            Response<Batch> response = networkCall.execute();
            if(response.isSuccessful()){
                Batch updatedBatch = response.body();
                // The reply's stain dilutions are overwritten with the copied values, and its
                // local_state with the batch's current one, so the merge keeps these rather than
                // the backend's values.
                updatedBatch.dilution_stain_1 = this.dilution_stain_1;
                updatedBatch.dilution_stain_2 = this.dilution_stain_2;
                updatedBatch.local_state = localBatch.local_state;
                Log.d(TAG, updatedBatch.toString());
                localBatch.updateLocal(updatedBatch);
                Log.d(TAG, localBatch.getConcentration() + " " + localBatch.getViability());

                if (! ComputeMethod.isManual(localBatch.method)) {
                    Log.d(TAG, "starting Batch Read");
                    handlerBatchResults.postDelayed(runBatchResults, READ_BATCH_DELAY);
                }

            } else {
                // Any non-success status leads to a rerun, with no special handling for a 403.
                rerun();
            }
        } catch (IOException e) {
            e.printStackTrace();
            rerun();
        }
    }


    private final Runnable runBatchResults = new Runnable() {
        @Override
        public void run() {
            // Logs the state copied at construction. The check below uses the state reloaded from
            // the database.
            Log.d(TAG, "reading running " + TextUtils.toStringWithName(batchState));
            Batch batch = Batch.load(Batch.class, localBatchId);
            if (! (batch == null) && ! (batch.state == State.RESULT_READY)) {
                Log.v(TAG, "just loaded from DB: batch.state = " + TextUtils.toStringWithName(batch.state));
                BusHelper.postOnMainThread(new ReadBatchBackendTask(localBatchId));
            }
        }
    };
}
