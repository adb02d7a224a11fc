/*
 * Holds the batch id for the camera screen and loads the matching Batch when constructed. It
 * exposes the batch's task count and compute method, and pushes state changes to local storage and
 * the network. Only batchId is parcelled, and the Batch is looked up again when the model is
 * rebuilt.
 */
package pelvitia.o_app_yeast.viewModels;

import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.ComputeMethod;
import pelvitia.o_app_yeast.network.models.handler.State;
import pelvitia.o_app_yeast.utils.NetworkUtils;
import pelvitia.o_app_yeast.utils.UserHelper;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.Transient;

@Parcel
public class CamFragmentViewModel {

    @ParcelConstructor
    public CamFragmentViewModel(long batchId) {
        this.batchId = batchId;
        // Every getter except getBatchId and getSharpCountVisibility reads this loaded batch. It
        // is @Transient, so the constructor is the only place it gets set.
        this.batch = Batch.load(Batch.class, batchId);
    }

    long batchId;

    @Transient
    private Batch batch;


    public String getTaskCount() {
        // Joins the batch's current task count and the manager's image count with a slash, e.g. 3
        // tasks of 10 images gives "3/10".
        return batch.tasks().size() + "/" + UserHelper.manager().getNumberOfImages();
    }

    public long getBatchId() {
        return batchId;
    }

    public ComputeMethod getBatchMethod() {
        return batch.method;
    }

    public void updateBatchState(State state) {
        batch.state = state;
        // The new state is written locally before NetworkUtils sends the same batch object.
        batch.updateLocal(batch);
        NetworkUtils.updateBatch(batch);
    }

    public int getSharpCountVisibility() {
        return UserHelper.manager().getSharpCountVisibility();
    }
}
