/*
 * A process-wide singleton that holds the handler API service and flags batches for re-analysis.
 * init creates the service only when none exists yet, so later calls keep the first instance.
 * triggerBatchReAnalysis changes a batch's local and remote states, saves it, and then passes it
 * on to NetworkUtils.
 */
package pelvitia.o_app_yeast.utils;

import pelvitia.o_app_yeast.network.HandlerServiceGenerator;
import pelvitia.o_app_yeast.network.interfaces.HandlerServiceInterface;
import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.LocalState;
import pelvitia.o_app_yeast.network.models.handler.State;
import pelvitia.o_app_yeast.utils.log.Log;

public final class BatchHelper {
    private static final String TAG = "BatchHelper";
    private static final BatchHelper instance = new BatchHelper();

    public HandlerServiceInterface handlerServiceInterface;
    
    private BatchHelper() {
    }

    public void init() {
        if (handlerServiceInterface == null) {
            handlerServiceInterface = HandlerServiceGenerator.createService(HandlerServiceInterface.class);

            Log.d(TAG, "Handler API Service initialized");
        }
    }

    public static BatchHelper manager() {
        return instance;
    }

    public void triggerBatchReAnalysis(Batch batch) {
        // The batch is saved locally before NetworkUtils.updateBatch is called, so the stored
        // record already carries RE_ANALYZING and UPLOAD_COMPLETE by the time that call runs.
        batch.local_state = LocalState.RE_ANALYZING;
        batch.state = State.UPLOAD_COMPLETE;
        batch.save();
        NetworkUtils.updateBatch(batch);
    }
}
