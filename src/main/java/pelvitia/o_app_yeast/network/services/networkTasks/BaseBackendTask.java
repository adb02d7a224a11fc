package pelvitia.o_app_yeast.network.services.networkTasks;

import android.os.Handler;
import android.os.Looper;

import pelvitia.o_app_yeast.events.NetworkErrorEvent;
import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.LocalState;
import pelvitia.o_app_yeast.utils.BusHelper;
import pelvitia.o_app_yeast.utils.log.Log;

/**
 * A backend call posted on the bus and run off the main thread by NetworkService. task() holds the
 * blocking call; it calls rerun() after a failed response, an IOException, or while its entity is
 * not on the backend yet.
 */
public abstract class BaseBackendTask implements Runnable {

    private static final String TAG = "BaseBackendTask";

    /**
     * A task runs at most 1 + MAX_RERUNS times, RERUN_DELAY ms apart, before its network error
     * strategy takes over.
     */
    static final int MAX_RERUNS = 10;
    static final int RERUN_DELAY = 10000;  //10 seconds

    /**
     * Local row id of the batch this task works on, used by the default network error strategy.
     */
    protected long localBatchId;
    private int reruns = 0;

    public abstract void task();

    /**
     * Refreshes an expired access token first; one refresh at a time, so parallel tasks do not all
     * refresh.
     */
    @Override
    public void run() {
        synchronized (RefreshTokenBackendTask.class) {
            new RefreshTokenBackendTask().run();
        }
        task();
    }

    /**
     * Posts this same instance again after RERUN_DELAY, so the state it was built with is kept. No
     * rerun when the entity is already in error; after MAX_RERUNS the strategy's setError runs.
     */
    protected void rerun() {
        NetworkErrorStrategy strategy = provideNetworkErrorStrategy();
        if (strategy.isError()) {
            Log.d(TAG, getClass().getSimpleName() + " not rerun, already in error: " + strategy.getErrorMessage());
            return;
        }
        if (reruns >= MAX_RERUNS) {
            Log.e(TAG, getClass().getSimpleName() + " failed " + (reruns + 1) + " times: " + strategy.getErrorMessage());
            strategy.setError();
            return;
        }
        reruns++;
        new Handler(Looper.getMainLooper()).postDelayed(() -> BusHelper.manager().postSticky(this), RERUN_DELAY);
    }

    /**
     * Called when a rerun is due, so after the subclass constructor has set its fields. The
     * default marks the batch of localBatchId NETWORK_ERROR and posts NetworkErrorEvent; a task
     * without a batch only gives up.
     */
    protected NetworkErrorStrategy provideNetworkErrorStrategy() {
        return new NetworkErrorStrategy() {
            @Override
            public boolean isError() {
                Batch batch = Batch.load(Batch.class, localBatchId);
                return batch != null && batch.local_state == LocalState.NETWORK_ERROR;
            }

            @Override
            public void setError() {
                Batch batch = Batch.load(Batch.class, localBatchId);
                if (batch != null) {
                    batch.local_state = LocalState.NETWORK_ERROR;
                    batch.save();
                    BusHelper.postOnMainThread(new NetworkErrorEvent());
                }
            }

            @Override
            public String getErrorMessage() {
                return "localBatchId = " + localBatchId;
            }
        };
    }

    /**
     * What a task does when it gives up: isError stops reruns, setError marks or reverts the local
     * entity, getErrorMessage is logged.
     */
    public interface NetworkErrorStrategy {
        boolean isError();

        void setError();

        String getErrorMessage();
    }
}
