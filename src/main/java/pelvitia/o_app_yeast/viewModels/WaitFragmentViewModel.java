/*
 * Drives a waiting screen for one batch: it shows upload and result counts and a progress bar, and
 * it moves to the result screen once enough tasks have finished. It offers retry or a jump to
 * history when the batch is in a network-error state. The batch is loaded by id in the
 * constructor, and the counts are recomputed from batch.tasks() on every call. Only batchId
 * survives parceling. The views and context are @Transient, so after a restore the views must be
 * bound again, and updateContext must be called before updateUI or showHistory.
 */
package pelvitia.o_app_yeast.viewModels;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.Date;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.activities.BaseActivity;
import pelvitia.o_app_yeast.cv.CutTask;
import pelvitia.o_app_yeast.fragments.BatchResultFragment;
import pelvitia.o_app_yeast.fragments.ListSingleBatchesFragment;
import pelvitia.o_app_yeast.fragments.PrimaryDetailsFragment;
import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.ComputeMethod;
import pelvitia.o_app_yeast.network.models.handler.LocalState;
import pelvitia.o_app_yeast.network.models.handler.Task;
import pelvitia.o_app_yeast.network.services.networkTasks.AddTagsBatchBackendTask;
import pelvitia.o_app_yeast.utils.BusHelper;
import pelvitia.o_app_yeast.utils.NetworkUtils;
import pelvitia.o_app_yeast.utils.TaskImageUtil;
import pelvitia.o_app_yeast.utils.UserHelper;
import pelvitia.o_app_yeast.utils.log.Log;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.Transient;

@Parcel
public class WaitFragmentViewModel {

    private static final String TAG = "WaitFragmentViewModel";

    @BindView(R.id.progressBar)
    @Transient
    protected ProgressBar progressBar;

    @BindView(R.id.barAndText)
    @Transient
    protected RelativeLayout barAndText;

    @BindView(R.id.tvWaitMassage)
    @Transient
    protected TextView tvWaitMassage;

    @BindView(R.id.btnRetry)
    @Transient
    protected Button btnRetry;

    @BindView(R.id.btnSendLater)
    @Transient
    protected Button btnSendLater;

    @BindView(R.id.tvImageUp)
    @Transient
    protected TextView tvImageUp;

    @BindView(R.id.tvResultDown)
    @Transient
    protected TextView tvResultDown;

    /**
     * This field is null after unparceling until updateContext runs, and the ready branch of
     * updateUI and showHistory both dereference it.
     */
    @Transient
    private BaseActivity context;

    /**
     * This is the only parceled state; batch is derived from it again on every construction.
     */
    protected final long batchId;

    @Transient
    private final Batch batch;

    /**
     * Parceler rebuilds the object through this constructor, so a restored view model reloads its
     * batch from storage here.
     */
    @ParcelConstructor
    public WaitFragmentViewModel(final long batchId) {
        this.batchId = batchId;
        this.batch = Batch.load(Batch.class, batchId);
    }

    public void updateContext(final BaseActivity context) {
        this.context = context;
    }

    /**
     * Picks exactly one of three states: ready, network error, or still waiting. For example, with
     * 3 images configured and 2 finished tasks it stays waiting even if batch.isReady() is true.
     */
    public void updateUI() {
        final boolean isReady = getResultCount() >= UserHelper.manager().getNumberOfImages() && batch.local_state != LocalState.NETWORK_ERROR && batch.isReady();

        if (isReady) {
            Log.v(TAG, "updateUI(), Batch is already ready");
            context.removeCurrentFragment();
            final int warningThreshold = UserHelper.manager().getWineWarningsEnabled() ? 4 : 0;
            BatchResultFragment fragment = BatchResultFragment.createInstance(batch.getId(), warningThreshold);
            context.changeFragment(fragment, false);
        } else if (batch.local_state == LocalState.NETWORK_ERROR){
            barAndText.setVisibility(View.INVISIBLE);
            btnRetry.setVisibility(View.VISIBLE);
            tvWaitMassage.setText(R.string.networkError);
        } else {
            // The text counters are not refreshed here; they change only through setImagesUp and
            // setResultsDown.
            setProgress();
            btnRetry.setVisibility(View.INVISIBLE);
            barAndText.setVisibility(View.VISIBLE);
            tvWaitMassage.setText(R.string.wait_massage);
        }
    }

    public long getBatchId(){ return batchId; }

    public Batch getBatch() {
        return batch;
    }

    /**
     * Clears the error state and saves it, so that updateUI stops taking the error branch, then
     * resends the parent (if any), the batch and each task, and finally the batch update and tags.
     */
    public void doRetry(final View view) {

        batch.local_state = null;
        batch.save();

        barAndText.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.INVISIBLE);
        tvWaitMassage.setText(R.string.wait_massage);

        if (batch.hasParent()) {
            NetworkUtils.createPrimaryBatch(batch.getParent());
        }
        NetworkUtils.createBatch(batch);
        for (int i = 0; i < batch.tasks().size(); i++) {
            Task tn = batch.tasks().get(i);

            if (ComputeMethod.isManual(batch.method) && tn.local_state != LocalState.UPLOADED) {
                NetworkUtils.createManualTask(tn, 0);
            }

            // The else branch covers uploaded tasks of any method and every task of a manual
            // batch. A manual task that is not yet uploaded therefore gets createManualTask and
            // also an image request and readTask.
            if (!ComputeMethod.isManual(batch.method) && tn.local_state != LocalState.UPLOADED) {
                (new CutTask(batch.tasks().get(i))).execute();
            } else {
                TaskImageUtil.requestImageLoadIfNeeded(batch, tn, false);
                NetworkUtils.readTask(tn);
            }

        }
        NetworkUtils.updateBatch(batch);
        if (batch.tags != null) {
            BusHelper.manager().post(new AddTagsBatchBackendTask(batch, batch.tags.getDictString()));
        }

        // The result is read only once every image is downloaded and every task is finished.
        if (batch.allImagesDownloaded() && batch.allTasksFinished()) {
            NetworkUtils.readBatch(batch);
        }
    }

    /**
     * Formats as count/total, for example 2/5 when two of five tasks are uploaded.
     */
    public String getImagesUp() {
        return getImageCount() + "/" + UserHelper.manager().getNumberOfImages();
    }

    public String getResultsDown() {
        return getResultCount() + "/" + UserHelper.manager().getNumberOfImages();
    }

    private int getImageCount() {
        int fileUpCounter = 0;
        for (int i = 0; i < batch.tasks().size(); i++) {
            Task tn = batch.tasks().get(i);

            if (tn.local_state == LocalState.UPLOADED) {
                fileUpCounter++;
            }
        }
        return fileUpCounter;
    }

    /**
     * Counts finished tasks; this count feeds both the ready test in updateUI and the progress
     * bar.
     */
    private int getResultCount() {
        int resultDownCounter = 0;
        for (int i = 0; i < batch.tasks().size(); i++) {
            Task tn = batch.tasks().get(i);

            if (tn.isTaskFinished()) resultDownCounter++;
        }

        return resultDownCounter;
    }

    /**
     * Gives the same views as the error branch of updateUI, but leaves the batch state unchanged.
     */
    public void setProgressInvisible() {
        barAndText.setVisibility(View.INVISIBLE);
        btnRetry.setVisibility(View.VISIBLE);
        tvWaitMassage.setText(R.string.networkError);
    }

    public void noNetworkAvailable() {
        barAndText.setVisibility(View.INVISIBLE);
        btnRetry.setVisibility(View.INVISIBLE);
        tvWaitMassage.setText(R.string.noNetworkAvailable);
    }

    /**
     * Stamps created_at with the current time and persists NETWORK_ERROR, so a later updateUI for
     * this batch takes the error branch.
     */
    private void setNetworkError() {
        batch.created_at = new Date();
        batch.local_state = LocalState.NETWORK_ERROR;
        batch.save();
    }

    public void networkAvailable() {
        barAndText.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.INVISIBLE);
        tvWaitMassage.setText(R.string.wait_massage);
    }

    /**
     * Each image counts twice, once uploaded and once finished. With 5 images, 3 uploaded and 1
     * finished gives (3+1)*100/10 = 40, and the integer division truncates.
     */
    public void setProgress() {
        int result = getImageCount() + getResultCount();
        int progress = result * 100 / (UserHelper.manager().getNumberOfImages() * 2);
        progressBar.setProgress(progress);
    }

    public void setResultsDown() {
        tvResultDown.setText(getResultsDown());
    }

    public void setImagesUp() {
        tvImageUp.setText(getImagesUp());
    }

    /**
     * Marks the batch as a network error before leaving, then shows either the batch list or the
     * parent's details depending on whether a parent exists.
     */
    public void showHistory(View view) {
        setNetworkError();
        context.removeCurrentFragment();
        if (!batch.hasParent()) {
            // no parent -> all batches
            context.changeFragment(ListSingleBatchesFragment.createInstance(2), true);
        } else {
            // parent_id -> show original parent
            context.changeFragment(PrimaryDetailsFragment.createInstance(batch.getParent().getId()), true);
        }
    }
}
