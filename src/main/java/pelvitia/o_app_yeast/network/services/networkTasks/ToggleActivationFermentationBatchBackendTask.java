/*
 * Switches a batch between RESULT_READY and RESULT_READY_DISABLED and sends the new state to the
 * backend. The constructor applies the toggle locally and marks the batch UPLOADED, so the change
 * shows before the request is made. task() sends that state, merges the reply and posts an event.
 * revertBatchStates flips the state back, with code 1 for a network error and code 2 for a 403
 * reply. The batch object passed in is kept and reused across reruns instead of being reloaded.
 */
package pelvitia.o_app_yeast.network.services.networkTasks;

import java.io.IOException;

import pelvitia.o_app_yeast.events.ToggleActivationFermentationBatchEvent;
import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.LocalState;
import pelvitia.o_app_yeast.network.models.handler.State;
import pelvitia.o_app_yeast.utils.BatchHelper;
import pelvitia.o_app_yeast.utils.BusHelper;
import pelvitia.o_app_yeast.utils.TextUtils;
import pelvitia.o_app_yeast.utils.log.Log;

import retrofit2.Call;
import retrofit2.Response;

public class ToggleActivationFermentationBatchBackendTask extends BaseBackendTask {

    private static final String TAG = "ToggleActivWineReadTask";

    private final Batch localBatch;

    public ToggleActivationFermentationBatchBackendTask(Batch batch) {
        localBatch = batch;
        this.localBatchId = localBatch.getId();

        Log.v(TAG, "init) state = " + TextUtils.toStringWithName(localBatch.state) + ", localState = " + TextUtils.toStringWithName(localBatch.local_state));

        // Because the toggle runs in the constructor, a second task built while the batch is still
        // UPLOADED does not flip the state again.
        toggleBatchActivationState();
    }

    /**
     * RESULT_READY gives RESULT_READY_DISABLED. Any other value, including RESULT_READY_DISABLED
     * and null, gives RESULT_READY.
     */
    public static State toggleActivationState(State currentState) {
        State newState = currentState == State.RESULT_READY ? State.RESULT_READY_DISABLED : State.RESULT_READY;
        return newState;
    }

    private void toggleBatchActivationState() {
        if (localBatch.local_state == LocalState.UPLOADED) {
            Log.v(TAG, "toggleBatchActivationState(), returning: already local state = " + TextUtils.toStringWithName(localBatch.local_state));
            return;
        }

        localBatch.state = toggleActivationState(localBatch.state);

        localBatch.local_state = LocalState.UPLOADED;
        localBatch.save();

        Log.v(TAG, "toggleActivationState(), state = " + TextUtils.toStringWithName(localBatch.state) + ", local state = " + TextUtils.toStringWithName(localBatch.local_state));
    }

    /**
     * Reverting reuses the same toggle, so for the two ready states a toggle followed by a revert
     * restores the starting state. The local state is set to UPDATED unless it is already
     * NETWORK_ERROR.
     */
    private void revertBatchStates(int localState) {
        localBatch.state = toggleActivationState(localBatch.state);
        if (localBatch.local_state != LocalState.NETWORK_ERROR) {
            localBatch.local_state = LocalState.UPDATED;
        }

        localBatch.save();
        BusHelper.postOnMainThread(new ToggleActivationFermentationBatchEvent(localBatch.getId(), localState));

        Log.v(TAG, "revertBatchStates(), state = " + TextUtils.toStringWithName(localBatch.state) + ", local state = " + TextUtils.toStringWithName(localBatch.local_state));
    }

    @Override
    public void task() {
        Log.d(TAG,"running");
        if (localBatch.externalId == null || localBatch.externalId.isEmpty()) {
            Log.d(TAG, "Batch not existing externally, rerun!");
            rerun();
            return;
        }

        // Unlike the other batch tasks, this one reverts the optimistic change when it finds the
        // batch in network error.
        if (localBatch.local_state == LocalState.NETWORK_ERROR) {
            Log.d(TAG, "abort network error");
            revertBatchStates(1);
            return;
        }

        Log.d(TAG, "toggled: " + localBatch);
        Call<Batch> networkCall = BatchHelper.manager().handlerServiceInterface.setFermentationReadingActivation(localBatch.externalId, localBatch.state);
        try {
            Response<Batch> response = networkCall.execute();
            if(response.isSuccessful()){
                Batch updatedBatch = response.body();
                // The stain dilutions are taken from the local batch, so the reply's values for
                // these two fields are discarded.
                updatedBatch.dilution_stain_1 = localBatch.dilution_stain_1;
                updatedBatch.dilution_stain_2 = localBatch.dilution_stain_2;
                updatedBatch.local_state = LocalState.UPDATED;
                organizeWarnings(localBatch, updatedBatch);
                BusHelper.postOnMainThread(new ToggleActivationFermentationBatchEvent(localBatch.getId()));
            } else if (response.code() == 403) {
                revertBatchStates(2);
            } else {
                rerun();
            }
        } catch (IOException e) {
            e.printStackTrace();
            rerun();
        }
    }

    /**
     * Warnings are kept on the parent's batch with the latest warnings. When that is another
     * batch, the reply's warnings move onto it, the local batch keeps its own, and then the reply
     * is merged into the local batch.
     */
    private void organizeWarnings(Batch localBatch, Batch updatedBatch) {
        Batch warnings = localBatch.getParent().getBatchWithLatestWarnings();
        if (!localBatch.getId().equals(warnings.getId())) {
            warnings.copyWarningsFrom(updatedBatch);
            warnings.save();
            updatedBatch.copyWarningsFrom(localBatch);
        }

        localBatch.updateLocal(updatedBatch);
    }

    @Override
    protected NetworkErrorStrategy provideNetworkErrorStrategy() {
        return new NetworkErrorStrategy() {

            // This fresh database copy only decides isError. setError reverts the batch object
            // held by the task.
            private final Batch localBatch = Batch.load(Batch.class, localBatchId);

            @Override
            public boolean isError() {
                return localBatch != null && localBatch.local_state == LocalState.NETWORK_ERROR;
            }

            @Override
            public void setError() {
                revertBatchStates(1);
            }

            @Override
            public String getErrorMessage() {
                return "localBatchId = " + localBatchId;
            }

        };
    }

}
