/*
 * Sends a locally edited fermentation batch to the backend update endpoint and merges the returned
 * batch into the local record. The constructor copies the batch's fields when the task is created.
 * task() later checks the live batch for an external id and for a network error, executes the call
 * synchronously, and merges the response through updateLocal. For non-manual compute methods it
 * also schedules a main-thread check 30 seconds later. That check reloads the batch and posts a
 * read task if results are not yet ready. A non-success response or an IOException goes to
 * rerun().
 */
package pelvitia.o_app_yeast.network.services.networkTasks;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Date;

import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.ComputeMethod;
import pelvitia.o_app_yeast.network.models.handler.LocalState;
import pelvitia.o_app_yeast.network.models.handler.State;
import pelvitia.o_app_yeast.utils.BatchHelper;
import pelvitia.o_app_yeast.utils.BusHelper;
import pelvitia.o_app_yeast.utils.DateTimeUtils;
import pelvitia.o_app_yeast.utils.TextUtils;
import pelvitia.o_app_yeast.utils.log.Log;

import retrofit2.Call;
import retrofit2.Response;

public class UpdateFermentationBatchBackendTask extends BaseBackendTask {
    private static final String TAG = "UpdateWineReadingTask";
    /**
     * Delay in milliseconds (30000 ms = 30 s) passed to postDelayed before runBatchResults runs.
     */
    private static final int READ_BATCH_DELAY = 30000;

    /**
     * Bound to the main looper, so runBatchResults executes on the main thread whichever thread
     * task() runs on.
     */
    private final Handler handlerBatchResults = new Handler(Looper.getMainLooper());
    private final Runnable runBatchResults = new Runnable() {
        @Override
        public void run() {
            Log.d(TAG, "reading running " + TextUtils.toStringWithName(batchState));

            // Reloads by id instead of using localBatch, so the state checked is the stored state
            // when the delay expires. A ReadFermentationBatchBackendTask is posted only if the
            // batch still exists and is not RESULT_READY.
            Batch b = Batch.load(Batch.class, localBatchId);


            if (b != null && b.state != State.RESULT_READY) {
                Log.v(TAG, "just loaded from DB: batch.state = " + TextUtils.toStringWithName(b.state));
                BusHelper.postOnMainThread(new ReadFermentationBatchBackendTask(localBatchId));
            }
        }
    };

    private final Batch localBatch;

    private final String name;
    private final String description;
    private final double dilution_sample;
    private final double dilution_sample_1;
    private final double dilution_sample_2;
    private final double dilution_stain;
    private final double dilution_stain_1;
    private final double dilution_stain_2;
    private final double image_volume;
    private final Date measurementTakenDate;
    private final State batchState;
    private final Date fermentationStartDate;

    /**
     * Field values are copied now, so later edits to these fields on the passed Batch are not
     * sent. externalId and local_state are different: task() reads them from localBatch when it
     * runs.
     */
    public UpdateFermentationBatchBackendTask(Batch batch) {
        this.localBatch = batch;

        this.name = batch.name;
        this.description = batch.desc;

        this.batchState = batch.state;

        this.dilution_sample = batch.dilution_sample;

        this.dilution_sample_1 = batch.dilution_sample_1;

        this.dilution_sample_2 = batch.dilution_sample_2;

        this.dilution_stain = batch.dilution_stain;

        this.dilution_stain_1 = batch.dilution_stain_1;

        this.dilution_stain_2 = batch.dilution_stain_2;

        this.image_volume = batch.image_volume;

        // The measurement date sent to the backend is the batch's createdLocally timestamp.
        this.measurementTakenDate = batch.createdLocally;

        this.fermentationStartDate = batch.fermentationStartDate;

        // localBatchId is the inherited field that runBatchResults uses to reload the batch.
        this.localBatchId = batch.getId();
    }

    @Override
    public void task() {
        Log.d(TAG, "running");

        // Without an external id there is no backend record to update, so the task goes to rerun()
        // instead of sending.
        if (localBatch.externalId == null || localBatch.externalId.isEmpty()) {
            Log.d(TAG, "Batch not existing externally, rerun!");
            rerun();
            return;
        }

        // A batch already marked NETWORK_ERROR is left alone: no request and no rerun.
        if (localBatch.local_state == LocalState.NETWORK_ERROR) {
            Log.d(TAG, "abort network error");
            return;
        }

        Log.d(TAG, "here " + localBatch.toString());
        Call<Batch> call = BatchHelper.manager()
                .handlerServiceInterface
                .updateFermentationReading(
                        localBatch.externalId,
                        name,
                        description,
                        batchState,
                        dilution_sample,
                        dilution_sample_1,
                        dilution_sample_2,
                        dilution_stain,
                        dilution_stain_1,
                        dilution_stain_2,
                        image_volume,
                        DateTimeUtils.printBackendDateTimeOrNull(measurementTakenDate),
                        DateTimeUtils.printBackendDateTimeOrNull(fermentationStartDate)
                );

        try {
            // execute() is Retrofit's synchronous call, so it blocks the thread running task().
            final Response<Batch> response = call.execute();

            if (response.isSuccessful()) {
                Batch b = response.body();

                // The response's stain dilutions 1 and 2 are overwritten with the values that were
                // sent, so updateLocal keeps them; the other fields take the server's values.
                b.dilution_stain_1 = dilution_stain_1;
                b.dilution_stain_2 = dilution_stain_2;

                // The local sync state comes from the local record, not from the response.
                b.local_state = localBatch.local_state;
                Log.d(TAG, b.toString());

                localBatch.updateLocal(b);

                // Only non-manual compute methods schedule the delayed results check.
                if (!ComputeMethod.isManual(localBatch.method)) {
                    Log.d(TAG, "starting Batch Read");
                    handlerBatchResults.postDelayed(runBatchResults, READ_BATCH_DELAY);
                }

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
