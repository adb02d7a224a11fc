/*
 * Wraps one Batch as a list row. Its getters format the name, concentration, viability, stain and
 * date for display. A click either opens the batch results or, for a batch marked with a network
 * error, retries the upload. The retry sends a new batch to the backend in full. For a batch the
 * backend already knows, it first reads the remote state and then uploads only the missing tasks.
 * A WaitFragment is shown in both cases. updateContext must be called before any method that reads
 * resources or changes fragments.
 */
package pelvitia.o_app_yeast.viewModels;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.activities.BaseActivity;
import pelvitia.o_app_yeast.fragments.BatchResultFragment;
import pelvitia.o_app_yeast.fragments.WaitFragment;
import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.ComputeMethod;
import pelvitia.o_app_yeast.network.models.handler.LocalState;
import pelvitia.o_app_yeast.network.models.handler.Stain;
import pelvitia.o_app_yeast.network.models.handler.State;
import pelvitia.o_app_yeast.network.models.handler.Task;
import pelvitia.o_app_yeast.network.services.networkTasks.AddTagsBatchBackendTask;
import pelvitia.o_app_yeast.utils.BatchHelper;
import pelvitia.o_app_yeast.utils.BusHelper;
import pelvitia.o_app_yeast.utils.Helpers;
import pelvitia.o_app_yeast.utils.NetworkUtils;
import pelvitia.o_app_yeast.utils.TaskImageUtil;
import pelvitia.o_app_yeast.utils.UserHelper;

import org.acra.ACRA;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListItemBatchViewModel extends BaseObservable {
    private static final String TAG = ListItemBatchViewModel.class.getSimpleName();
    // a batch without date is reported in ACRA silently once
    private static boolean reportSilentlyBatchGetDateNull = true;
    /**
     * Shared with the upload methods, which change its local_state and state and save it.
     */
    protected final Batch batch;
    private BaseActivity context;

    public ListItemBatchViewModel(Batch batch) {
        this.batch = batch;
    }

    public void updateContext(BaseActivity context) {
        this.context = context;
    }

    /**
     * Get the batch name. If the batch has not a name, use and return the measurement number.
     *
     * @return The batch name.
     */
    public String getName() {
        // A null or empty name falls back to the measurement-number string followed by the batch
        // id, for example "<measurementNumber> 42".
        return batch.name != null && !batch.name.isEmpty()
                ? batch.name
                : context.getString(R.string.measurementNumber) + " " + batch.getId();
    }

    public String getConcentration() {
        // Shows "NA" until all tasks have finished, unless the batch is being re-analyzed; then it
        // formats with two decimals, so 12.3456 becomes "12.35".
        if (!batch.allTasksFinished() && !batch.isReAnalyzing()) {
            return "NA";
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            return decimalFormat.format(batch.getConcentration());
        }
    }

    public boolean isConcentrationVisible() {
        return !isPending();
    }

    public String getViability() {
        // Because && binds tighter than ||, a re-analyzing batch shows its viability whatever its
        // method; otherwise it needs a viability or manual method and all tasks finished.
        if (ComputeMethod.isViabOrManual(batch.method) && batch.allTasksFinished() || batch.isReAnalyzing()) {
            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            return decimalFormat.format(batch.getViability());
        } else {
            return "NA";
        }
    }

    public boolean isViabilityVisible() {
        return !isPending() && ComputeMethod.isViabOrManual(batch.method);
    }

    public Stain getStain() {
        if (batch.method_attributes != null
                && batch.method_attributes.get("stain") != null) {
            // The stain value can be stored as an Integer or as a Double (such as 2.0, which
            // becomes 2); any other type, or no value at all, falls through to METHYLENE_VIOLET.
            if (batch.method_attributes.get("stain") instanceof Integer) {
                return Stain.fromInteger((Integer) batch.method_attributes.get("stain"));
            }
            if (batch.method_attributes.get("stain") instanceof Double) {
                return Stain.fromInteger(((Double) batch.method_attributes.get("stain")).intValue());
            }
        }
        return Stain.METHYLENE_VIOLET;
    }

    public String getDate() {
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
        // The report runs at most once per process because the flag is static. It fires only when
        // the batch has no external id and no creation time. The date is still formatted
        // afterwards.
        if (reportSilentlyBatchGetDateNull && (batch.externalId == null || batch.externalId.trim().isEmpty())
                && batch.created_at == null) {
            reportSilentlyBatchGetDateNull = false;

            ACRA.getErrorReporter().putCustomData("USER_EMAIL", UserHelper.manager().getEmail());
            ACRA.getErrorReporter().putCustomData("USER_COMMENT_UI", batch.toString());
            ACRA.getErrorReporter().handleSilentException(new NullPointerException("batch.getDate() == null in History"));
        }
        return format.format(batch.getDate());
    }

    public void startResultFragment(View view) {
        long clickedId = batch.getId();

        // Pending rows, those with a network error, retry the upload instead of opening results.
        if (isPending()) {
            uploadBatch(clickedId);
        } else {
            // The second argument is 3 when wine warnings are enabled for the user and 0
            // otherwise.
            BatchResultFragment batchFragment = BatchResultFragment.createInstance(clickedId, UserHelper.manager()
                    .getWineWarningsEnabled()
                    ? 3
                    : 0);
            context.changeFragment(batchFragment, true);
        }
    }

    public State getState() {
        return batch.state;
    }

    public int getForegroundColor() {
        // Pending rows get a translucent white overlay; others get none.
        return isPending()
                ? ContextCompat.getColor(context, R.color.white_transparent54)
                : Color.TRANSPARENT;
    }

    public ComputeMethod getBatchMethod() {
        return batch.method;
    }

    public boolean isPending() {
        return batch.local_state == LocalState.NETWORK_ERROR;
    }

    public boolean isInProgress() {
        // A batch with no state yet also counts as in progress.
        return batch.state == State.IN_PROGRESS || batch.state == null;
    }

    /**
     * An offline or slow network stops the retry with a toast before any state changes. A batch
     * without an external id was never created remotely and is uploaded as new. Otherwise the
     * remote copy is read first, from the fermentation-reading endpoint if the batch has a parent,
     * so the state can decide what still needs sending.
     */
    private void uploadBatch(Long batchId) {
        // if the network is offline or slow, show a toast message
        if (!Helpers.manager().isNetworkOnlineAndFast()) {
            Toast.makeText(context, context.getString(R.string.noNetworkAvailable), Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        if (batch.externalId == null) {
            uploadNewBatch(batchId);
        } else {
            Call<Batch> batchCall = batch.hasParent()
                    ? BatchHelper.manager().handlerServiceInterface.readFermentationReading(batch.externalId)
                    : BatchHelper.manager().handlerServiceInterface.readBatch(batch.externalId);

            batchCall.enqueue(new Callback<Batch>() {
                @Override
                public void onResponse(Call<Batch> call, Response<Batch> response) {
                    // An unsuccessful response is dropped without a message; only a transport
                    // failure shows the toast.
                    if (response.isSuccessful()) {
                        Batch remoteBatch = response.body();

                        uploadExistingBatch(remoteBatch.state);
                    }
                }

                @Override
                public void onFailure(Call<Batch> call, Throwable t) {
                    Toast.makeText(context, context.getString(R.string.noNetworkAvailable), Toast.LENGTH_SHORT)
                            .show();
                }
            });
        }
        // The wait screen opens right away on both paths, without waiting for the asynchronous
        // read above.
        WaitFragment waitFragment = WaitFragment.createInstance(batch.getId());

        context.changeFragment(waitFragment, true);
    }

    /**
     * Clearing the error state and saving first takes the row out of the pending state before any
     * network calls are queued.
     */
    private void uploadExistingBatch(State remoteState) {
        batch.local_state = LocalState.NULL;
        batch.save();

        for (Task task : batch.tasks()) {
            // Only tasks not yet uploaded are created again, with the manual variant for manual
            // methods.
            if (task.local_state != LocalState.UPLOADED) {
                if (ComputeMethod.isManual(batch.method)) {
                    NetworkUtils.createManualTask(task, 1000);
                } else {
                    NetworkUtils.createTask(task, 1000);
                }
            }
            // Already uploaded tasks get their image load requested and their result read.
            if (task.local_state == LocalState.UPLOADED) {
                TaskImageUtil.requestImageLoadIfNeeded(batch, task, false);
                NetworkUtils.readTask(task);
            }
        }

        // The batch state is pushed only when the remote batch is not yet UPLOAD_COMPLETE or
        // RESULT_READY; both branches of the ternary set UPLOAD_COMPLETE.
        if (remoteState != State.UPLOAD_COMPLETE && remoteState != State.RESULT_READY) {
            batch.state = batch.hasParent() ? State.UPLOAD_COMPLETE : State.UPLOAD_COMPLETE;
            batch.save();

            NetworkUtils.updateBatch(batch);
        }
        // The batch result is read only once all images are downloaded and all tasks have
        // finished.
        if (batch.allImagesDownloaded() && batch.allTasksFinished()) {
            NetworkUtils.readBatch(batch);
        }
    }

    /**
     * A batch with a parent creates its primary batch first, then the batch, then each task. Tags
     * are posted on the bus with a copy reloaded from the database by id. Last, the state becomes
     * UPLOAD_COMPLETE and the update is sent with another fresh copy loaded by id.
     */
    private void uploadNewBatch(Long batchId) {
        batch.local_state = LocalState.NULL;
        batch.save();

        if (batch.hasParent()) {
            NetworkUtils.createPrimaryBatch(batch.getParent());
        }

        NetworkUtils.createBatch(batch);
        for (Task task : batch.tasks()) {
            if (ComputeMethod.isManual(batch.method)) {
                NetworkUtils.createManualTask(task, 1000);
            } else {
                NetworkUtils.createTask(task, 1000);
            }
        }

        if (batch.tags != null) {
            Batch batchFromDb = Batch.load(Batch.class, batchId);
            BusHelper.manager().post(new AddTagsBatchBackendTask(batchFromDb, batch.tags.getDictString()));
        }

        batch.state = batch.hasParent() ? State.UPLOAD_COMPLETE : State.UPLOAD_COMPLETE;
        batch.save();

        NetworkUtils.updateBatch(Batch.load(Batch.class, batchId));
    }
}
