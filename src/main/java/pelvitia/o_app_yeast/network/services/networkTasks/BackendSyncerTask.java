package pelvitia.o_app_yeast.network.services.networkTasks;

import android.os.AsyncTask;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.LocalState;
import pelvitia.o_app_yeast.network.models.handler.PrimaryBatch;
import pelvitia.o_app_yeast.network.models.handler.Task;
import pelvitia.o_app_yeast.utils.BatchHelper;
import pelvitia.o_app_yeast.utils.BusHelper;
import pelvitia.o_app_yeast.utils.DBHelper;
import pelvitia.o_app_yeast.utils.DateTimeUtils;
import pelvitia.o_app_yeast.utils.UserHelper;
import pelvitia.o_app_yeast.utils.log.Log;

import retrofit2.Response;

/**
 * Downloads the fermentations, then the batches with their tasks, changed since the stored sync
 * dates, merges them into the local rows and stores new sync dates. A failed request stops the
 * sync and keeps the old date, so the next sync asks again from there.
 */
public class BackendSyncerTask extends AsyncTask<Void, Void, Boolean> {

    private static final String TAG = "BackendSyncerTask";
    private static final int PAGE_SIZE = 100;

    private final boolean baseSync;
    private final Callback callback;

    public interface Callback {
        /**
         * Called on the main thread; true when a request failed.
         */
        void onSyncFinished(boolean errorDuringSync);
    }

    private BackendSyncerTask(boolean baseSync, Callback callback) {
        this.baseSync = baseSync;
        this.callback = callback;
    }

    /**
     * Returns at once. baseSync is the sync at app start: it also adds the tag keys of the synced
     * batches to the user's tag dictionary.
     */
    public static void start(boolean baseSync, Callback callback) {
        new BackendSyncerTask(baseSync, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            syncPrimaryBatches();
            syncBatches();
            return false;
        } catch (IOException e) {
            Log.e(TAG, "sync failed: " + e.getMessage());
            return true;
        }
    }

    @Override
    protected void onPostExecute(Boolean errorDuringSync) {
        callback.onSyncFinished(errorDuringSync);
    }

    private void syncPrimaryBatches() throws IOException {
        String syncDate = UserHelper.manager().getPrimarySyncDate();
        String newSyncDate = DateTimeUtils.printBackendDateTime(new Date());
        for (int page = 1; ; page++) {
            Response<List<PrimaryBatch>> response = BatchHelper.manager().handlerServiceInterface
                    .readPrimaryBatches(syncDate, null, PAGE_SIZE, page).execute();
            List<PrimaryBatch> primaryBatches = checkPage(response, page);
            if (page == 1) newSyncDate = serverDate(response, newSyncDate);
            if (primaryBatches == null) break;
            for (PrimaryBatch apiPrimary : primaryBatches) {
                PrimaryBatch local = DBHelper.manager().getLocalPrimaryBatch(apiPrimary.externalId);
                if (local != null && hasLocalChange(local.localState)) continue;
                apiPrimary.localState = LocalState.UPDATED;
                (local != null ? local : new PrimaryBatch()).updateLocal(apiPrimary);
            }
            if (primaryBatches.size() < PAGE_SIZE) break;
        }
        UserHelper.manager().putPrimarySyncDate(newSyncDate);
    }

    /**
     * Runs after the fermentations, so updateLocal finds the parent of each reading.
     */
    private void syncBatches() throws IOException {
        String syncDate = UserHelper.manager().getSingleSyncDate();
        String newSyncDate = DateTimeUtils.printBackendDateTime(new Date());
        for (int page = 1; ; page++) {
            Response<List<Batch>> response = BatchHelper.manager().handlerServiceInterface
                    .readBatches(syncDate, null, PAGE_SIZE, page).execute();
            List<Batch> batches = checkPage(response, page);
            if (page == 1) newSyncDate = serverDate(response, newSyncDate);
            if (batches == null) break;
            for (Batch apiBatch : batches) {
                Batch local = DBHelper.manager().getLocalBatch(apiBatch.externalId);
                if (local != null && hasLocalChange(local.local_state)) continue;
                apiBatch.local_state = LocalState.UPDATED;
                local = (local != null ? local : new Batch()).updateLocal(apiBatch);
                syncTasks(local);
                BusHelper.manager().post(new ReadTagsBatchBackendTask(local, baseSync));
            }
            if (batches.size() < PAGE_SIZE) break;
        }
        UserHelper.manager().putSingleSyncDate(newSyncDate);
    }

    /**
     * Tasks from the backend count as uploaded, so they are never uploaded again; known tasks keep
     * their local state.
     */
    private void syncTasks(Batch batch) throws IOException {
        Response<List<Task>> response = BatchHelper.manager().handlerServiceInterface.readTasks(batch.externalId).execute();
        if (!response.isSuccessful()) {
            throw new IOException("readTasks " + batch.externalId + ": " + response.code());
        }
        for (Task apiTask : response.body()) {
            Task local = DBHelper.manager().getLocalTask(apiTask.externalId);
            if (local != null && hasLocalChange(local.local_state)) continue;
            apiTask.local_state = local != null ? local.local_state : LocalState.UPLOADED;
            (local != null ? local : new Task(batch, "")).update(apiTask);
        }
    }

    /**
     * The page's objects; null for 304 Not Modified, which means nothing changed.
     */
    private static <T> List<T> checkPage(Response<List<T>> response, int page) throws IOException {
        if (response.code() == 304) return null;
        if (!response.isSuccessful()) {
            throw new IOException("page " + page + ": " + response.code() + " " + response.message());
        }
        return response.body();
    }

    /**
     * The server's Date header, so the next If-Modified-Since is on the server's clock; else the
     * device time taken before the first request.
     */
    private static String serverDate(Response<?> response, String fallback) {
        String date = response.headers().get("Date");
        return date != null ? date : fallback;
    }

    /**
     * A row with a local change the backend has not confirmed yet keeps its local values.
     */
    private static boolean hasLocalChange(LocalState localState) {
        return localState != null && localState != LocalState.NULL && localState != LocalState.UPDATED
                && localState != LocalState.UPLOADED;
    }
}
