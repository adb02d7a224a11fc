/*
 * A singleton over ActiveAndroid queries for tasks, batches and primary batches. It looks rows up
 * by externalId, deletes them with their dependents, and loads any prepared query off the main
 * thread. Deletes cascade top-down: a primary batch first deletes each child batch, and each batch
 * first deletes its tasks before its own row. loadDBDataAsync runs the query on an AsyncTask,
 * gives the list to the listener's background hook, and then delivers it on the main thread.
 */
package pelvitia.o_app_yeast.utils;

import android.os.AsyncTask;

import com.activeandroid.Model;
import com.activeandroid.query.Delete;
import com.activeandroid.query.From;
import com.activeandroid.query.Select;

import java.util.Collection;
import java.util.List;

import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.PrimaryBatch;
import pelvitia.o_app_yeast.network.models.handler.Task;

public class DBHelper {
    private static final String TAG = "DBHelper";
    private static final boolean LOG = false;

    private static DBHelper instance = new DBHelper();

    private DBHelper() {

    }

    public static DBHelper manager() {
        return instance;
    }

    /**
     * executeSingle yields a single matching row, so if several rows share the externalId only one
     * of them is returned.
     */
    public Task getLocalTask(String externalId) {
        Task localTask = new Select()
                .from(Task.class)
                .where("externalId = ?", externalId)
                .executeSingle();

        return localTask;
    }

    public Batch getLocalBatch(String externalId) {
        Batch localBatch = new Select()
                .from(Batch.class)
                .where("externalId = ?", externalId)
                .executeSingle();

        return localBatch;
    }

    public PrimaryBatch getLocalPrimaryBatch(String externalId) {
        PrimaryBatch localDbPrimaryBatch = new Select()
                .from(PrimaryBatch.class)
                .where("externalId = ?", externalId)
                .executeSingle();

        return localDbPrimaryBatch;
    }

    public void deletePrimaryBatches(Collection<PrimaryBatch> primaryBatches) {
        for (PrimaryBatch primaryBatch : primaryBatches) {
            delete(primaryBatch);
        }
    }

    /**
     * Children go before the parent row, and each child passes through delete(Batch), which also
     * removes that child's tasks.
     */
    public void delete(PrimaryBatch primaryBatch) {
        deleteBatches(primaryBatch.children());
        primaryBatch.delete();
    }

    public void deleteBatches(Collection<Batch> batches) {
        for (Batch batch : batches) {
            delete(batch);
        }
    }

    /**
     * A single DELETE removes every task whose batch column equals this batch's id, and only then
     * is the batch row itself deleted.
     */
    public void delete(Batch batch) {
        new Delete().from(Task.class)
                .where("batch == " + batch.getId())
                .execute();

        batch.delete();
    }

    /**
     * The query is built by the caller and executed later on a worker thread, not when this method
     * is called.
     */
    public <T extends Model> void loadDBDataAsync(From q, OnDBDataLoadListener<T> listener) {
        new DBDataLoadAsyncTask<>(listener).execute(q);
    }

    /**
     * onPreProcessInBackground runs on the worker thread right after the query. onDBDataLoad runs
     * afterwards on the main thread and receives the same list.
     */
    public interface OnDBDataLoadListener<T extends Model> {
        void onPreProcessInBackground(List<T> from);

        void onDBDataLoad(List<T> from);
    }

    /**
     * Supplies an empty background hook, so subclasses only need to implement onDBDataLoad.
     */
    public static abstract class OnDBDataLoadListenerAdapter<T extends Model> implements OnDBDataLoadListener<T> {
        @Override
        public void onPreProcessInBackground(List<T> from) {
        }
    }

    private static final class DBDataLoadAsyncTask<T extends Model> extends AsyncTask<From, Void, List<T>> {
        private final OnDBDataLoadListener<T> onDBDataLoadListener;

        private DBDataLoadAsyncTask(OnDBDataLoadListener<T> onDBDataLoadListener) {
            this.onDBDataLoadListener = onDBDataLoadListener;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected List<T> doInBackground(From... from) {
            // Only the first query passed in is executed. The unchecked cast relies on the
            // caller's query selecting a table whose model type is T.
            List<T> result = from[0].execute();
            // Work done here stays off the main thread, and any changes it makes to the list are
            // what onDBDataLoad receives.
            onDBDataLoadListener.onPreProcessInBackground(result);
            return result;
        }

        @Override
        protected void onPostExecute(List<T> result) {
            onDBDataLoadListener.onDBDataLoad(result);
        }
    }
}
