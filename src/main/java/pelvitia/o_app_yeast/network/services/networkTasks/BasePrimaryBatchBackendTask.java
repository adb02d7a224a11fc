package pelvitia.o_app_yeast.network.services.networkTasks;

import pelvitia.o_app_yeast.network.models.handler.LocalState;
import pelvitia.o_app_yeast.network.models.handler.PrimaryBatch;

/**
 * A backend task on one PrimaryBatch, given by its local row id.
 */
public abstract class BasePrimaryBatchBackendTask extends BaseBackendTask {

    protected final long localPrimaryBatchId;

    /**
     * The id is also kept as localBatchId, which UpdatePrimaryBatchBackendTask posts in its event.
     */
    protected BasePrimaryBatchBackendTask(long localPrimaryBatchId) {
        this.localPrimaryBatchId = localPrimaryBatchId;
        this.localBatchId = localPrimaryBatchId;
    }

    /**
     * Loads the row anew on each call; null when it was deleted.
     */
    protected PrimaryBatch loadLocalPrimaryBatch() {
        return PrimaryBatch.load(PrimaryBatch.class, localPrimaryBatchId);
    }

    /**
     * The default here marks the PrimaryBatch NETWORK_ERROR, which SplashScreenActivity uploads
     * again at the next start.
     */
    @Override
    protected NetworkErrorStrategy provideNetworkErrorStrategy() {
        return new NetworkErrorStrategy() {
            @Override
            public boolean isError() {
                PrimaryBatch primaryBatch = loadLocalPrimaryBatch();
                return primaryBatch != null && primaryBatch.localState == LocalState.NETWORK_ERROR;
            }

            @Override
            public void setError() {
                PrimaryBatch primaryBatch = loadLocalPrimaryBatch();
                if (primaryBatch != null) {
                    primaryBatch.localState = LocalState.NETWORK_ERROR;
                    primaryBatch.save();
                }
            }

            @Override
            public String getErrorMessage() {
                return "localPrimaryBatchId = " + localPrimaryBatchId;
            }
        };
    }
}
