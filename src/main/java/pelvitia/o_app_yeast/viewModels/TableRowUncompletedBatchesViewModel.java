/*
 * Backs one table row for an unfinished batch and lets the user abort it or upload it to the
 * backend. The model is built from a batch id and loads that Batch from local storage.
 * updateContext must supply an activity before abortBatch or startUpload run, since both use it
 * for toasts and fragment changes. A shared locked flag makes the two actions one-shot, so later
 * taps return early. startUpload sends batches without an externalId through uploadNewBatch; for
 * the rest it fetches the server copy and passes its state to uploadExistingBatch.
 */
package pelvitia.o_app_yeast.viewModels;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TableRow;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.BaseObservable;

import butterknife.BindView;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.activities.BaseActivity;
import pelvitia.o_app_yeast.fragments.PrimaryDetailsFragment;
import pelvitia.o_app_yeast.fragments.WaitFragment;
import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.ComputeMethod;
import pelvitia.o_app_yeast.network.models.handler.LocalState;
import pelvitia.o_app_yeast.network.models.handler.State;
import pelvitia.o_app_yeast.network.models.handler.Task;
import pelvitia.o_app_yeast.network.services.networkTasks.AddTagsBatchBackendTask;
import pelvitia.o_app_yeast.utils.BatchHelper;
import pelvitia.o_app_yeast.utils.BusHelper;
import pelvitia.o_app_yeast.utils.Helpers;
import pelvitia.o_app_yeast.utils.NetworkUtils;
import pelvitia.o_app_yeast.utils.TaskImageUtil;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.Transient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Parcel
public class TableRowUncompletedBatchesViewModel extends BaseObservable {

  //region properties
  protected final long batchId;
  @BindView(R.id.singleTableRow)
  @Transient
  protected TableRow singleTableRow;
  @Transient
  private BaseActivity context;
  @Transient
  private Batch batch;
  /**
   * This field is parcelled, unlike the transient fields, so a restored row stays locked after an
   * abort or upload has started.
   */
  boolean locked;
  //endregion

  //region creator
  public static TableRowUncompletedBatchesViewModel create(long batchId) {
    return new TableRowUncompletedBatchesViewModel(batchId);
  }
  //endregion

  //region constructor (handle parcelable)
  @ParcelConstructor
  protected TableRowUncompletedBatchesViewModel(long batchId) {
    this.batchId = batchId;
    // The batch is not parcelled, so a restored model loads it again by id here.
    this.batch = Batch.load(Batch.class, batchId);
  }
  //endregion

  //region
  public void updateContext(BaseActivity context) {
    this.context = context;
  }
  //endregion

  //region public API
  public String getName() {
    return batch.name;
  }

  public void abortBatch(final View view) {

    if (locked) {
      return;
    }

    new AlertDialog.Builder(view.getContext())
        .setTitle(R.string.dialogDeleteBatchTitle)
        .setMessage(R.string.dialogDeleteBatchBody)
        .setNegativeButton(R.string.no, null)
        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {

          public void onClick(DialogInterface dialog, int which) {
            // continue with delete
            batch.state = State.ABORTED_BY_USER;
            // The new states are saved locally before updateBatch sends them. Setting locked
            // afterwards stops any further action from this row.
            batch.local_state = LocalState.NULL;
            batch.updateLocal(batch);
            NetworkUtils.updateBatch(batch);

            locked = true;

            // The current fragment is removed first, then the details screen of the batch's parent
            // is opened by the parent's id.
            context.removeCurrentFragment();
            PrimaryDetailsFragment fragment = PrimaryDetailsFragment.createInstance(batch.getParent().getId());
            context.changeFragment(fragment, true);

          }
        }).show();

  }


  public void startUpload(View view) {

    // The network check runs before the locked check, so an offline tap shows the toast even on a
    // locked row.
    if(!Helpers.manager().isNetworkOnlineAndFast()){
      Toast.makeText(context, context.getString(R.string.noNetworkAvailable), Toast.LENGTH_SHORT).show();
      return;
    }

    if (locked) {
      return;
    }

    if (batch.externalId == null) {

      uploadNewBatch(batch.getId());

    } else {

      // batch exists
      Call<Batch> call = batch.hasParent() ? BatchHelper.manager().handlerServiceInterface.readFermentationReading(batch.externalId)
                                           : BatchHelper.manager().handlerServiceInterface.readBatch(batch.externalId);
      // The request is asynchronous: uploadExistingBatch runs only on a successful response, and a
      // failure only shows a toast and leaves locked unset.
      call.enqueue(new Callback<Batch>() {
        @Override
        public void onResponse(Call<Batch> call, Response<Batch> response) {
          if (response.isSuccessful()) {
            Batch newBatch = response.body();
            uploadExistingBatch(newBatch.state);
          }
        }

        @Override
        public void onFailure(Call<Batch> call, Throwable t) {
          Toast.makeText(context, context.getString(R.string.noNetworkAvailable), Toast.LENGTH_SHORT).show();
        }
      });
    }

    // The wait screen opens right away, before any enqueued request has answered, for both new and
    // existing batches.
    WaitFragment fragment = WaitFragment.createInstance(batch.getId());
    context.changeFragment(fragment, true);
  }

  private void uploadExistingBatch(State state) {

    locked = true;
    batch.local_state = LocalState.NULL;

    batch.save();

    disposeBatch: {
      for (Task task : batch.tasks()) {

        // Tasks not yet uploaded are created with the manual or the regular call, chosen by the
        // batch's compute method.
        if (task.local_state != LocalState.UPLOADED) {
          if (ComputeMethod.isManual(batch.method)) {
            NetworkUtils.createManualTask(task, 1000);
          } else {
            NetworkUtils.createTask(task, 1000);
          }
        }

        if (task.local_state == LocalState.UPLOADED) {
          TaskImageUtil.requestImageLoadIfNeeded(batch, task, false);
          NetworkUtils.readTask(task);
        }
      }

      // The batch state is set and sent only when the server state is neither UPLOAD_COMPLETE nor
      // RESULT_READY, so a batch with a ready result is not moved back.
      if (state != State.UPLOAD_COMPLETE && state != State.RESULT_READY) {
        batch.state = batch.hasParent() ? State.UPLOAD_COMPLETE : State.UPLOAD_COMPLETE;
        batch.save();
        NetworkUtils.updateBatch(batch);
      }

      // Breaking out of the labeled block skips readBatch until all images are downloaded and all
      // tasks are finished.
      if (!batch.allImagesDownloaded() || !batch.allTasksFinished()) {
        //no batch result data -> just tasks
        break disposeBatch;
      }

      NetworkUtils.readBatch(batch);
    }
  }


  private void uploadNewBatch(Long id) {

    locked = true;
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
      // Tags are posted on the bus as their own task, with a freshly loaded copy of the batch and
      // the tags as a dictionary string.
      BusHelper.manager().post(new AddTagsBatchBackendTask(Batch.load(Batch.class, id), batch.tags.getDictString()));
    }

    batch.state = batch.hasParent() ? State.UPLOAD_COMPLETE : State.UPLOAD_COMPLETE;
    batch.save();

    NetworkUtils.updateBatch(Batch.load(Batch.class, id));

  }
  //endregion
}
