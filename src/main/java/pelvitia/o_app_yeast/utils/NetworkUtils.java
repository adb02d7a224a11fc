/*
 * Static entry point for backend work, plus small OkHttp request helpers. Most batch and task
 * methods log the request, pick a fermentation variant of the backend task when the batch has a
 * parent and a plain variant otherwise, and post that task on the BusHelper bus; none of them
 * return a result. Some tasks are built from the local ID alone, others are handed the object
 * itself. The request helpers test the HTTP method and can prepend a form field to a url-encoded
 * body.
 */
package pelvitia.o_app_yeast.utils;

import java.io.IOException;
import java.util.List;

import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.LocalState;
import pelvitia.o_app_yeast.network.models.handler.PrimaryBatch;
import pelvitia.o_app_yeast.network.models.handler.State;
import pelvitia.o_app_yeast.network.models.handler.Task;
import pelvitia.o_app_yeast.network.services.networkTasks.CreateBatchBackendTask;
import pelvitia.o_app_yeast.network.services.networkTasks.CreateFermentationBatchBackendTask;
import pelvitia.o_app_yeast.network.services.networkTasks.CreateFermentationBatchManualTaskBackendTask;
import pelvitia.o_app_yeast.network.services.networkTasks.CreateFermentationBatchTaskBackendTask;
import pelvitia.o_app_yeast.network.services.networkTasks.CreateManualTaskBackendTask;
import pelvitia.o_app_yeast.network.services.networkTasks.CreatePrimaryBatchBackendTask;
import pelvitia.o_app_yeast.network.services.networkTasks.CreateTaskBackendTask;
import pelvitia.o_app_yeast.network.services.networkTasks.EditBatchBackendTask;
import pelvitia.o_app_yeast.network.services.networkTasks.EditFermentationBatchBackendTask;
import pelvitia.o_app_yeast.network.services.networkTasks.ReadBatchBackendTask;
import pelvitia.o_app_yeast.network.services.networkTasks.ReadEditedBatchBackendTask;
import pelvitia.o_app_yeast.network.services.networkTasks.ReadEditedFermentationBatchBackendTask;
import pelvitia.o_app_yeast.network.services.networkTasks.ReadFermentationBatchBackendTask;
import pelvitia.o_app_yeast.network.services.networkTasks.ReadFermentationBatchTaskBackendTask;
import pelvitia.o_app_yeast.network.services.networkTasks.ReadFermentationBatchTaskInputImageBackendTask;
import pelvitia.o_app_yeast.network.services.networkTasks.ReadFermentationBatchTaskResultImageBackendTask;
import pelvitia.o_app_yeast.network.services.networkTasks.ReadTaskBackendTask;
import pelvitia.o_app_yeast.network.services.networkTasks.ReadTaskInputImageBackendTask;
import pelvitia.o_app_yeast.network.services.networkTasks.ReadTaskResultImageBackendTask;
import pelvitia.o_app_yeast.network.services.networkTasks.SetFavouritePrimaryBatchBackendTask;
import pelvitia.o_app_yeast.network.services.networkTasks.ToggleActivationFermentationBatchBackendTask;
import pelvitia.o_app_yeast.network.services.networkTasks.UpdateBatchBackendTask;
import pelvitia.o_app_yeast.network.services.networkTasks.UpdateFermentationBatchBackendTask;
import pelvitia.o_app_yeast.network.services.networkTasks.UpdatePrimaryBatchBackendTask;
import pelvitia.o_app_yeast.network.services.networkTasks.UpdatePrimaryBatchReferenceBackendTask;
import pelvitia.o_app_yeast.utils.log.Log;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

/**
 * Not instantiable; everything is static.
 */
public final class NetworkUtils {
    private NetworkUtils() {}

    private static final String METHOD_GET = "GET";
    private static final String METHOD_POST = "POST";
    private static final String METHOD_PUT = "PUT";


    /**
     * Exact, case-sensitive comparison against the request's method string; the POST and PUT
     * checks work the same way.
     */
    public static boolean isMethodGet(final Request request) {
        return METHOD_GET.equals(request.method());
    }

    public static boolean isMethodPost(final Request request) {
        return METHOD_POST.equals(request.method());
    }

    public static boolean isMethodPut(final Request request) {
        return METHOD_PUT.equals(request.method());
    }

    private static final String TAG = "NetworkUtils";

    /**
     * For a form-url-encoded body, returns a new body with key=value placed before the existing
     * fields. For multipart, for any other or missing content type, and when reading the old body
     * fails, the original body is returned unchanged and the case is logged.
     */
    public static RequestBody addFormParam(final RequestBody body, final String key, final String value) {
        final MediaType contentType = body.contentType();

        // application/x-www-form-urlencoded
        if (contentType != null && "application".equals(contentType.type()) && "x-www-form-urlencoded".equals(contentType.subtype())) {
            try {
                // Serialises the existing body so the new field can be joined to it as text.
                final String oldBody = bodyToString(body);
                // FormBody URL-encodes only this new pair; the old text is reused as it is.
                final RequestBody newBody = new FormBody.Builder().add(key, value).build();
                final String newBodyAsString = bodyToString(newBody);

                // In case of empty body...
                final StringBuilder sb = new StringBuilder();
                // Example: old body "a=1" plus key "b" and value "2" gives "b=2&a=1"; with an
                // empty old body the separator is skipped and the result is just "b=2".
                sb.append(newBodyAsString).append(oldBody.isEmpty() ? "" : "&").append(oldBody);

                final String bodyToUse = sb.toString();

                // The new body keeps the original content type, including any charset parameter.
                return RequestBody.create(bodyToUse, body.contentType());
            } catch (IOException e) {
                // After a failure, control falls through to the final return, so the unmodified
                // body is used.
                Log.e(TAG, "ERROR when trying to add form key/value : " + key + "=" + value, e);
            }
            // multipart/form-data
        } else if (contentType != null && "multipart".equals(contentType.type()) && "form-data".equals(contentType.subtype())) {
            // Multipart bodies are left alone on purpose; only an info line is logged.
            Log.i(TAG, "Deliberately ignoring Content-Type: " + contentType + " when trying to add parameter key/value : " + key + "=" + value);
        } else {
            Log.e(TAG, "Unsupported Content-Type: " + contentType + " when trying to add parameter key/value : " + key + "=" + value);
        }

        return body;
    }

    /**
     * Copies the body's bytes into an okio Buffer and decodes them as UTF-8.
     */
    private static String bodyToString(final RequestBody body) throws IOException {
        final Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return buffer.readUtf8();
    }

    /**
     * Saves the new state locally and posts an update for the primary batch. Only for
     * ABORTED_BY_USER does it first walk the children: children with no externalId are only marked
     * and saved locally, while children that exist remotely are saved and get their own update
     * task posted before the parent's.
     */
    public static void updatePrimaryBatchState(final PrimaryBatch primaryBatch,
                                               final State state) {
        Log.v(TAG, "requested to updatePrimaryBatchState() "
                + "with state = " + state
                + ", PrimaryBatch ID = " + primaryBatch.getId());
        if (state == State.ABORTED_BY_USER)
        {
            List<Batch> batches = primaryBatch.children();
            Log.d(TAG, "Deleting Primary with "
                    + batches.size() + " children");
            for(Batch batch: batches)
            {
                // Without an external ID there is nothing to update remotely, so the child is
                // flagged NETWORK_ERROR locally and no backend task is posted for it.
                if(batch.externalId==null) {
                    Log.d(TAG, "Batch with local ID = " + batch.getId()+" doesn't exist on the backend");
                    batch.local_state = LocalState.NETWORK_ERROR;
                    batch.state=state;
                    batch.save();
                }
                else
                {
                    // This only logs a warning; a child that exists remotely is sent whatever its
                    // local state.
                    if(batch.local_state != LocalState.NETWORK_ERROR)
                    {
                        Log.w(TAG,"Deleting a Batch with localState != NETWORK_ERROR :" +
                                batch);
                    }
                    batch.state=state;
                    // local_state is cleared before the save, so the stored child carries no local
                    // flag while its update task is queued.
                    batch.local_state=null;
                    batch.save();
                    updateBatch(batch);
                }
            }
        }
        // The parent is saved and posted after its children, so the children's update tasks are
        // posted ahead of the parent's.
        primaryBatch.state=state;
        primaryBatch.save();
        updatePrimaryBatch(primaryBatch);

    }
    /**
     * Returns at once if the primary batch already exists on the backend, so a repeated call posts
     * no second create task.
     */
    public static void createPrimaryBatch(final PrimaryBatch primaryBatch) {
        if(primaryBatch.isCreatedOnBackend()) {
            return;
        }
        Log.v(TAG, "requested to createPrimaryBatch() "
                + "with PrimaryBatch ID = " + primaryBatch.getId());
        // The cleared localState is saved before the post, since the task is built from the ID
        // alone.
        primaryBatch.localState=null;
        primaryBatch.save();
        BusHelper.manager().post(new CreatePrimaryBatchBackendTask(primaryBatch.getId()));
    }

    public static void updatePrimaryBatch(final PrimaryBatch primaryBatch) {
        Log.v(TAG, "requested to updatePrimaryBatch() "
                + "with PrimaryBatch ID = " + primaryBatch.getId());
        // Unlike the create call, the task is handed this in-memory instance rather than an ID.
        BusHelper.manager().post(new UpdatePrimaryBatchBackendTask(primaryBatch));
    }

    public static void setFavouritePrimaryBatch(final PrimaryBatch primaryBatch) {
        Log.v(TAG, "requested to set favourite Batch "
                + "with PrimaryBatch ID = " + primaryBatch.getId() + " "
                + primaryBatch.isFavourite);
        // The favourite flag sent is whatever isFavourite holds at this moment; nothing is saved
        // here.
        BusHelper.manager().post(new SetFavouritePrimaryBatchBackendTask(primaryBatch));
    }

    public static void updatePrimaryBatchReference(final PrimaryBatch primaryBatch,
                                                   final String reference) {
        Log.v(TAG, "requested to update reference of Batch "
                + "with PrimaryBatch ID = " + primaryBatch.getId());
        // The new reference travels with the task; the primary batch object is neither changed nor
        // saved here.
        BusHelper.manager().post(new UpdatePrimaryBatchReferenceBackendTask(primaryBatch, reference));
    }

    public static void createBatch(final Batch batch) {
        Log.v(TAG, "requested to createBatch() "
                + "with Batch ID = " + batch.getId() + " and hasParent() = " + batch.hasParent());
        // hasParent() chooses the route: a batch with a parent goes through the fermentation task,
        // one without through the plain batch task. The same split is used by the batch and task
        // methods below.
        BusHelper.manager().post(batch.hasParent()
                ? new CreateFermentationBatchBackendTask(batch.getId())
                : new CreateBatchBackendTask(batch.getId()));
    }

    public static void updateBatch(final Batch batch) {
        Log.v(TAG, "requested to updateBatch() "
                + "with Batch ID = " + batch.getId() + " and hasParent() = " + batch.hasParent()+"state"+batch.state);
        BusHelper.manager().post(batch.hasParent()
                ? new UpdateFermentationBatchBackendTask(batch)
                : new UpdateBatchBackendTask(batch));
    }

    public static void readBatch(final Batch batch) {
        Log.v(TAG, "requested to readBatch() "
                + "with Batch ID = " + batch.getId() + " and hasParent() = " + batch.hasParent());
        BusHelper.manager().post(batch.hasParent()
                ? new ReadFermentationBatchBackendTask(batch.getId())
                : new ReadBatchBackendTask(batch.getId()));
    }

    /**
     * Unlike its neighbours this method posts without logging; the edited values are handed to the
     * task and not written into the batch here.
     */
    public static void editBatch(final Batch batch,
                                 final String name, final String reference,
                                 final Double length_practical,
                                 final Double width_practical,
                                 final Double depth_practical,
                                 final Double img_resolution) {
        BusHelper.manager().post(batch.hasParent()
                ? new EditFermentationBatchBackendTask(batch, name, reference,
                length_practical, width_practical, depth_practical, img_resolution)
                : new EditBatchBackendTask(batch, name, reference,
                length_practical, width_practical, depth_practical, img_resolution));
    }

    public static void readEditedBatch(final Batch batch) {
        Log.v(TAG, "requested to readEditedBatch() "
                + "with Batch ID = " + batch.getId() + " and hasParent() = " + batch.hasParent());
        BusHelper.manager().post(batch.hasParent()
                ? new ReadEditedFermentationBatchBackendTask(batch.getId())
                : new ReadEditedBatchBackendTask(batch.getId()));
    }

    /**
     * The task's batch decides the variant, so task.batch must be set; category is passed through
     * unchanged to the backend task.
     */
    public static void createTask(final Task task, int category) {
        Log.v(TAG, "requested to createTask() "
                + "with Task ID = " + task.getId() + ", Batch ID = " + task.batch.getId()
                + " and hasParent() = " + task.batch.hasParent());
        BusHelper.manager().post(task.batch.hasParent()
                ? new CreateFermentationBatchTaskBackendTask(task.getId(),category)
                : new CreateTaskBackendTask(task.getId(),category));
    }
    /**
     * Same routing as createTask, but posting the manual-task variants.
     */
    public static void createManualTask(final Task task, int category) {
        Log.v(TAG, "requested to createManualTask() "
                + "with Task ID = " + task.getId() + ", Batch ID = " + task.batch.getId()
                + " and hasParent() = " + task.batch.hasParent());
        BusHelper.manager().post(task.batch.hasParent()
                ? new CreateFermentationBatchManualTaskBackendTask(task.getId(),category)
                : new CreateManualTaskBackendTask(task.getId(),category));

    }
    public static void readTask(final Task task) {
        Log.v(TAG, "requested to readTask() "
                + "with Task ID = " + task.getId() + ", Batch ID = " + task.batch.getId()
                + " and hasParent() = " + task.batch.hasParent());
        BusHelper.manager().post(task.batch.hasParent()
                ? new ReadFermentationBatchTaskBackendTask(task.getId())
                : new ReadTaskBackendTask(task.getId()));
    }

    /**
     * Posts a read of the computed result image; TaskImageUtil decides whether this read or the
     * input-image read is wanted.
     */
    public static void readTaskResultImage(final Task task) {
        Log.v(TAG, "requested to readTaskResultImage() "
                + "with Task ID = " + task.getId() + ", Batch ID = " + task.batch.getId()
                + " and hasParent() = " + task.batch.hasParent());
        BusHelper.manager().post(task.batch.hasParent()
                ? new ReadFermentationBatchTaskResultImageBackendTask(task.getId())
                : new ReadTaskResultImageBackendTask(task.getId()));
    }

    public static void readTaskInputImage(final Task task) {
        Log.v(TAG, "requested to readTaskInputImage() "
                + "with Task ID = " + task.getId() + ", Batch ID = " + task.batch.getId()
                + " and hasParent() = " + task.batch.hasParent());
        BusHelper.manager().post(task.batch.hasParent()
                ? new ReadFermentationBatchTaskInputImageBackendTask(task.getId())
                : new ReadTaskInputImageBackendTask(task.getId()));
    }

    /**
     * Only a batch with a parent posts anything; for a batch without a parent the call just logs.
     */
    public static void toggleWineReadingActivationState(final Batch batch) {
        Log.v(TAG, "requested to toggleWineReadingActivationState() "
                + "with Batch ID = " + batch.getId()
                + " and hasParent() = " + batch.hasParent());
        if (batch.hasParent()) {
            BusHelper.manager().post(
                    new ToggleActivationFermentationBatchBackendTask(batch));
        }
    }
}
