/*
 * Pushes a primary batch's favourite flag to the backend. The constructor captures the flag at
 * creation, so the request sends that value even if the record changes later. task() reloads the
 * record, reruns until it exists on the backend and stops if it is in network error. On success
 * the backend's copy is merged locally and SetFavouriteEvent is posted with 0. The error strategy
 * flips the local flag back and posts the event with 1.
 */
package pelvitia.o_app_yeast.network.services.networkTasks;

import java.io.IOException;

import pelvitia.o_app_yeast.events.SetFavouriteEvent;
import pelvitia.o_app_yeast.network.models.handler.LocalState;
import pelvitia.o_app_yeast.network.models.handler.PrimaryBatch;
import pelvitia.o_app_yeast.utils.BatchHelper;
import pelvitia.o_app_yeast.utils.BusHelper;
import pelvitia.o_app_yeast.utils.log.Log;

import retrofit2.Call;
import retrofit2.Response;

public class SetFavouritePrimaryBatchBackendTask extends BasePrimaryBatchBackendTask {

    private static final String TAG = "SetFavourite";

    /**
     * Field initializers run after the super(...) call and before the constructor body, so this
     * snapshot is loaded before isFavourite is assigned. It is a separate object from the one
     * task() loads.
     */
    private final PrimaryBatch localPrimaryBatch = loadLocalPrimaryBatch();
    private final boolean isFavourite;

    public SetFavouritePrimaryBatchBackendTask(PrimaryBatch primaryBatch) {
        super(primaryBatch.getId());
        this.isFavourite = primaryBatch.isFavourite;
    }

    /**
     * Plain negation, for example true gives false. A null argument throws NullPointerException on
     * unboxing.
     */
    public static Boolean toggleFavourite(Boolean currentFavourite) {
        return !currentFavourite;
    }

    /**
     * Undoes the optimistic flip unless the record is already in NETWORK_ERROR. The record is
     * saved in both cases, and localState is passed to the event as its code.
     */
    private void revertBatch(int localState) {
        if (localPrimaryBatch.localState != LocalState.NETWORK_ERROR) {
            localPrimaryBatch.isFavourite = toggleFavourite(localPrimaryBatch.isFavourite);
            localPrimaryBatch.localState = LocalState.UPDATED;
        }

        localPrimaryBatch.save();

        BusHelper.postOnMainThread(new SetFavouriteEvent(localPrimaryBatch.getId(), localState));
    }

    @Override
    public void task() {
        Log.d(TAG,"running");
        PrimaryBatch primaryBatch = loadLocalPrimaryBatch();
        // The backend-existence check comes before the network-error check, so a record without an
        // external id keeps rerunning even while in error.
        if(!primaryBatch.isCreatedOnBackend()) {
            Log.d(TAG, "Batch not existing externally, rerun!");
            rerun();
            return;
        }

        if (primaryBatch.localState == LocalState.NETWORK_ERROR) {
            Log.d(TAG, "abort network error");
            return;
        }

        Log.d(TAG, "going to update: " + primaryBatch + " " + primaryBatch.isFavourite);
        Call<PrimaryBatch> networkCall = BatchHelper.manager().handlerServiceInterface.setFavouritePrimaryBatch(primaryBatch.externalId, isFavourite);
        try {
            Response<PrimaryBatch> response = networkCall.execute();
            if(response.isSuccessful()){
                PrimaryBatch updatedPrimaryBatch = response.body();
                // Marking the reply UPDATED before updateLocal gives the merged local record that
                // state.
                updatedPrimaryBatch.localState = LocalState.UPDATED;
                primaryBatch.updateLocal(updatedPrimaryBatch);
                BusHelper.postOnMainThread(new SetFavouriteEvent(primaryBatch.getId(), 0));
            } else {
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

            // Loaded once, when the strategy is created. isError reads this copy, while setError
            // acts on the task's own snapshot.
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
                return "localPrimaryBatchId = " + localPrimaryBatchId;
            }

        };
    }

}
