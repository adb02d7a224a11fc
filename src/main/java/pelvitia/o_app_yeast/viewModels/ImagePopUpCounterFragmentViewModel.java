/*
 * View model for manually counting one task's image into three counters: alive, dead and other.
 * The counters are exposed as strings for data binding, and each change calls notifyChange so
 * bound views refresh. Views are injected by the ViewBinding class, and the activity comes from
 * updateContext. Both must be in place before loadImage, doKeep, doDiscard or deleteJPEGifExists
 * run, because these use imageView and context directly. Keeping an image writes the counts into
 * the task's man_count map, saves the task, posts a backend task on the bus and then navigates.
 */
package pelvitia.o_app_yeast.viewModels;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BaseObservable;

import butterknife.BindView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.activities.BaseActivity;
import pelvitia.o_app_yeast.events.TaskCreatedEvent;
import pelvitia.o_app_yeast.fragments.BatchDetailsFragment;
import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.Stain;
import pelvitia.o_app_yeast.network.models.handler.Task;
import pelvitia.o_app_yeast.network.services.networkTasks.CreateManualTaskBackendTask;
import pelvitia.o_app_yeast.ui.bitmap.BitmapHelper;
import pelvitia.o_app_yeast.ui.bitmap.BitmapPostProcessor;
import pelvitia.o_app_yeast.ui.bitmap.BitmapRotator;
import pelvitia.o_app_yeast.utils.BusHelper;
import pelvitia.o_app_yeast.utils.UserHelper;
import pelvitia.o_app_yeast.utils.log.Log;

import org.parceler.Parcel;
import org.parceler.Transient;

@Parcel
public class ImagePopUpCounterFragmentViewModel extends BaseObservable {
    private static final String TAG = "ImagePopUpCounterFragVM";

    /**
     * Target size passed to BitmapHelper.decodeBitmap for the displayed image.
     */
    private static final int IMAGE_WIDTH = 1080;
    private static final int IMAGE_HEIGHT = 1080;

    /**
     * Filled by the ViewBinding class. The Transient mark keeps these views out of the parcel, so
     * a restored model has them null until bound again.
     */
    @BindView(R.id.imageView)
    @Transient
    protected ImageView imageView;
    @BindView(R.id.tvCountAlive)
    @Transient
    protected TextView tvCountAlive;
    @BindView(R.id.tvCountDead)
    @Transient
    protected TextView tvCountDead;
    @BindView(R.id.tvCountOther)
    @Transient
    protected TextView tvCountOther;
    @BindView(R.id.btnCountAlive)
    @Transient
    protected Button btnCountAlive;

    /**
     * Activity used for navigation and broadcasts. It must be set through updateContext before
     * doKeep or doDiscard run.
     */
    @Transient
    private BaseActivity context;

    /**
     * The dec methods never take a counter below zero; the inc methods have no upper bound.
     */
    protected int alive = 0;
    protected int dead = 0;
    protected int misc = 0;

    protected long batchId;
    protected long taskId;

    /**
     * Defaults to true, and decides whether loadImage rotates the image by 90 degrees.
     */
    protected boolean btnVisible = true;

    protected String imagePath;

    protected boolean finishedLoading;

    /**
     * Used by the Parcelable read path, which then assigns every parcelled field itself.
     */
    ImagePopUpCounterFragmentViewModel() {
        // Required empty constructor for parcel
    }

    public ImagePopUpCounterFragmentViewModel(long batchId, long taskId,
                                              String imagePath) {
        this.batchId = batchId;
        this.taskId = taskId;
        this.imagePath = imagePath;
    }

    /**
     * Replaces the path and reloads at once, so imageView must already be bound.
     */
    public void updateImage(String image) {
        this.imagePath = image;
        loadImage();
    }

    /**
     * The check compares references only; afterwards the field always holds the given activity.
     */
    public void updateContext(BaseActivity context) {
        if (this.context != context) {
            this.context = context;
        }
    }

    public boolean isBtnVisible() {
        return btnVisible;
    }

    public void loadImage() {
        Log.d(TAG, "loadImage:" + imagePath);
        // With no path nothing is decoded, and finishedLoading keeps its previous value.
        if (imagePath == null)
            return;

        final BitmapPostProcessor[] pro;
        // When btnVisible is true the image is rotated by 90 degrees; otherwise no post-processors
        // are passed (null).
        if (isBtnVisible())
            pro = new BitmapPostProcessor[]{
                    new BitmapRotator(90),
            };
        else
            pro = null;

        BitmapHelper.decodeBitmap(imagePath,
                IMAGE_WIDTH, IMAGE_HEIGHT,
                pro,
                bitmap -> {
                    imageView.setImageBitmap(bitmap);
                    setFinishedLoading(true);
                }
        );
    }

    public void doKeep(View view) {
        Log.d(TAG, "doKeep");

        // Without a path nothing is saved and the screen stays open.
        if (imagePath == null) {
            Log.d(TAG, "No Image available, aborting.");
            return;
        }

        Map<String, Object> counts = new HashMap<>();
        counts.put("countAlive", alive);
        counts.put("countDead", dead);
        counts.put("countOther", misc);
        // The total counts alive plus dead only and leaves out other: alive 12, dead 3, other 5
        // gives countTotal 15.
        counts.put("countTotal", alive + dead);

        // Both rows are loaded by id and used without a null check, so the batch and the task must
        // exist.
        Batch batch = Batch.load(Batch.class, batchId);
        Task task = Task.load(Task.class, taskId);
        task.man_count = counts;
        task.save();

        // Posted after save, so the stored task already holds man_count when the backend task is
        // queued.
        BusHelper.manager().post(new CreateManualTaskBackendTask(task.getId(), 0));

        // Once the batch has at least the configured number of tasks (for example 3 tasks with 3
        // configured), the view switches to batch details. Otherwise this screen closes and
        // TaskCreatedEvent is posted.
        if (batch.tasks().size() >= UserHelper.manager().getNumberOfImages()) {
            BatchDetailsFragment fragment = BatchDetailsFragment.createInstance(batchId);
            context.changeFragment(fragment, false);
        } else {
            context.removeCurrentFragment();
            BusHelper.manager().post(new TaskCreatedEvent());
        }
    }

    /**
     * Discarding deletes the image file and detaches the task from its batch by nulling the batch
     * and saving. The task row itself stays stored, and the screen then closes.
     */
    public void doDiscard(View view) {
        deleteJPEGifExists();
        Task task = Task.load(Task.class, taskId);
        task.batch = null;
        task.save();
        context.removeCurrentFragment();
    }

    /**
     * An empty or null path is skipped. After a delete, the scan broadcast asks the media scanner
     * to recheck that path.
     */
    public void deleteJPEGifExists() {
        if (imagePath != null && !imagePath.isEmpty()) {
            File fileRemove = new File(imagePath);
            if (fileRemove.exists()) {
                fileRemove.delete();
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(imagePath))));
            }
        }
    }

    public boolean isFinishedLoading() {
        return finishedLoading;
    }

    /**
     * notifyChange refreshes every bound property, not only finishedLoading.
     */
    private void setFinishedLoading(boolean finishedLoading) {
        this.finishedLoading = finishedLoading;
        notifyChange();
    }

    /**
     * The counters are returned as decimal strings for binding into TextViews.
     */
    public String getAlive() {
        return Integer.toString(alive);
    }

    public String getDead() {
        return Integer.toString(dead);
    }

    public String getOther() {
        return Integer.toString(misc);
    }

    public void incAlive(View view) {
        alive++;
        notifyChange();
    }

    /**
     * Always returns true, whether or not the count changed; at zero it does nothing and sends no
     * notification.
     */
    public boolean decAlive(View view) {
        if (alive > 0) {
            alive--;
            notifyChange();
        }
        return true;
    }

    public void incDead(View view) {
        dead++;
        notifyChange();
    }

    public boolean decDead(View view) {
        if (dead > 0) {
            dead--;
            notifyChange();
        }
        return true;
    }

    public void incOther(View view) {
        misc++;
        notifyChange();
    }

    public boolean decOther(View view) {
        if (misc > 0) {
            misc--;
            notifyChange();
        }
        return true;
    }

    /**
     * Loads the task from storage again on each call instead of caching it.
     */
    public Task getTask() {
        return Task.load(Task.class, taskId);
    }

    /**
     * Read from UserHelper on each call, not stored in this model.
     */
    public Stain getStain() {
        return UserHelper.manager().getStain();
    }
}
