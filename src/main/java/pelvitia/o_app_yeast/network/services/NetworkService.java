package pelvitia.o_app_yeast.network.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pelvitia.o_app_yeast.events.NetworkAvailableEvent;
import pelvitia.o_app_yeast.events.NoNetworkAvailableEvent;
import pelvitia.o_app_yeast.network.services.networkTasks.BaseBackendTask;
import pelvitia.o_app_yeast.utils.BusHelper;
import pelvitia.o_app_yeast.utils.log.Log;

import org.greenrobot.eventbus.Subscribe;

/**
 * Runs every BaseBackendTask posted on the bus on a small thread pool, because task() blocks on
 * the network. Starting it again while it runs changes nothing.
 */
public class NetworkService extends Service {

    private static final String TAG = "NetworkService";
    private static final int THREADS = 4;

    private ExecutorService executor;

    /**
     * Posts NetworkAvailableEvent or NoNetworkAvailableEvent on each connectivity change. Only the
     * latest of the two stays sticky, so a page that registers later sees the current state.
     */
    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            boolean online = info != null && info.isConnected();
            BusHelper.manager().removeStickyEvent(online ? NoNetworkAvailableEvent.class : NetworkAvailableEvent.class);
            BusHelper.postOnMainThread(online ? new NetworkAvailableEvent() : new NoNetworkAvailableEvent());
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate");
        executor = Executors.newFixedThreadPool(THREADS);
        BusHelper.manager().register(this);
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Sticky, so tasks posted before the service registered run too. Each task is taken out of the
     * sticky store before it runs, so a later registration never runs it a second time.
     */
    @Subscribe(sticky = true)
    public void onBackendTask(BaseBackendTask task) {
        BusHelper.manager().removeStickyEvent(task);
        executor.execute(task);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(connectivityReceiver);
        BusHelper.manager().unregister(this);
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
