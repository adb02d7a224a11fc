/*
 * Decides for each batch which image a task should show, whether it is already present, and asks
 * NetworkUtils to fetch it when missing. Manual-count batches and correctable batches use the
 * task's input image; the rest use the computed result image. The same three-part condition
 * appears in the request, path and downloaded checks, so a change must be made in all three
 * together.
 */
package pelvitia.o_app_yeast.utils;

import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.ComputeMethod;
import pelvitia.o_app_yeast.network.models.handler.Task;
import pelvitia.o_app_yeast.utils.log.Log;

public final class TaskImageUtil {

    private static final String TAG = "TaskImageUtil";

    /**
     * Fixed at true, so the choice rests only on the compute method and canCorrect().
     */
    private static final boolean USE_RESULT_IMAGES = true;


    /**
     * Each task is checked on its own; reReadImage only appears in the log and does not force a
     * fetch.
     */
    public static void requestImagesLoadIfNeeded(final Batch batch, final boolean reReadImage) {
        for (final Task task : batch.tasks()) {
            requestImageLoadIfNeeded(batch, task, reReadImage);
        }
    }

    public static void requestImageLoadIfNeeded(final Batch batch, final Task task, final boolean reReadImage) {
        Log.v(TAG, "requestImageLoadIfNeeded(reReadImage=" + reReadImage + ")\n" + log(batch) + "\n" + log(task));
        // Nothing is posted when the needed image is already set, even if the other kind is
        // missing.
        if (!isImageDownloaded(batch, task)) {
            if (!USE_RESULT_IMAGES || batch.method == ComputeMethod.YEAST_MANUAL_CNT || batch.canCorrect()) {
                NetworkUtils.readTaskInputImage(task);
            } else {
                NetworkUtils.readTaskResultImage(task);
            }
        }
    }

    public static String getImagePath(final Batch batch, final Task task) {
        String path;
        if (!USE_RESULT_IMAGES || batch.method == ComputeMethod.YEAST_MANUAL_CNT || batch.canCorrect()) {
            // input_jpeg is used as a complete path, whereas result_jpeg below is a file name
            // joined to the images folder on external storage.
            path = task.input_jpeg;
        } else {
            path = FileDirHelper.manager().getExternalStorage() + "/oculyzeBB2/images/" + task.result_jpeg;
        }
        Log.v(TAG, "getImagePath() = \"" + path + "\"\n" + log(batch) + "\n" + log(task));
        return path;
    }

    /**
     * A batch with no tasks counts as fully downloaded; the first task lacking its image ends the
     * loop with false.
     */
    public static boolean areAllImagesDownloaded(final Batch batch) {
        for (final Task task : batch.tasks()) {
            if (!isImageDownloaded(batch, task)) {
                return false;
            }
        }
        return true;
    }

    /**
     * For a non-manual, non-correctable batch, a result image counts as downloaded.
     * Correctable batches, which show the input image, and manual-count batches need input_jpeg.
     */
    public static boolean isImageDownloaded(final Batch batch, final Task task) {
        // Example: an automatic, non-correctable batch whose task has result_jpeg "r.jpg" and no
        // input_jpeg counts as downloaded; the same task in a correctable batch does not.
        return (USE_RESULT_IMAGES && batch.method != ComputeMethod.YEAST_MANUAL_CNT && !batch.canCorrect() && !android.text.TextUtils.isEmpty(task.result_jpeg)) ||
                ((!USE_RESULT_IMAGES || batch.method == ComputeMethod.YEAST_MANUAL_CNT || batch.canCorrect()) && !android.text.TextUtils.isEmpty(task.input_jpeg));
    }

    private static String log(final Batch batch) {
        return "Batch(id=" + batch.getId()
                + ", state=" + TextUtils.toStringWithName(batch.state)
                + ", localState=" + TextUtils.toStringWithName(batch.local_state)
                + ", method=" + TextUtils.toStringWithName(batch.method)
                + ", name=\"" + batch.name
                + "\", externalId=" + batch.externalId + ")";
    }

    private static String log(final Task task) {
        return "Task(id=" + task.getId()
                + ", state=" + TextUtils.toStringWithName(task.state)
                + ", localState=" + TextUtils.toStringWithName(task.local_state)
                + ", input_jpeg=\"" + task.input_jpeg
                + "\", result_jpeg=\"" + task.result_jpeg
                + "\", externalId=" + task.externalId + ")";
    }
}
