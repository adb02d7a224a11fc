/*
 * Base class for the app's fragments. On attach it hides and disables the host activity's menu
 * icon and locks the drawer closed. While the fragment is resumed it is registered with the event
 * bus, and each resume logs a screen view to Firebase Analytics under the class's simple name.
 * Each instance owns a worker HandlerThread, created in onCreate and quit in onDestroy. queueEvent
 * runs tasks on that thread and runOnUiThread runs them on the main looper, and both first remove
 * a pending copy of the same Runnable. onCreate reads parentActivity, so it depends on onAttach
 * having run first.
 */
package pelvitia.o_app_yeast.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.serenegiant.utils.HandlerThreadHandler;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.activities.BaseActivity;
import pelvitia.o_app_yeast.utils.BusHelper;
import pelvitia.o_app_yeast.utils.log.Log;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BaseFragment extends Fragment {

    private static final String TAG = "BaseFragment";
    private FirebaseAnalytics mFirebaseAnalytics;

    protected BaseActivity parentActivity;

    public static final String VIEW_MODEL_KEY = "ViewModel";

    // for handling asynchronous task
    private Handler mUIHandler;
    private Handler mWorkerHandler;
    /**
     * The main thread, captured from the main looper, is compared in runOnUiThread to decide
     * whether a task can run inline.
     */
    private final Thread mUiThread;
    /**
     * -1 means there is no worker; otherwise this is the worker thread's id, which lets queueEvent
     * detect calls already running on that thread.
     */
    private long mWorkerThreadID = -1;

    public BaseFragment() {

        mUIHandler = new Handler(Looper.getMainLooper());
        mUiThread = mUIHandler.getLooper().getThread();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Throws ClassCastException if the host is not a BaseActivity; the subclasses use
        // parentActivity for navigation and the action bar.
        parentActivity = (BaseActivity) context;

        ImageButton topButton = parentActivity.findViewById(R.id.menu_icon);
        if (topButton != null) {
            topButton.setEnabled(false);
            topButton.setVisibility(View.INVISIBLE);
        }

        DrawerLayout drawer = parentActivity.findViewById(R.id.drawerLayout);
        if (drawer != null)
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The worker is created once; onDestroy quits its looper, nulls the handler and resets the
        // id to -1.
        if (mWorkerHandler == null) {
            mWorkerHandler = HandlerThreadHandler.createHandler(TAG);
            mWorkerThreadID = mWorkerHandler.getLooper().getThread().getId();
        }
        // Relies on parentActivity, which onAttach sets and the fragment lifecycle calls before
        // onCreate.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(parentActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Paired with unregister in onPause, so the @Subscribe methods here and in subclasses are
        // registered only between onResume and onPause.
        BusHelper.manager().register(this);

        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, getClass().getSimpleName());
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, getClass().getSimpleName());
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    @Override
    public void onPause() {
        super.onPause();

        BusHelper.manager().unregister(this);
    }

    @Override
    public void onDestroy() {
        // Synchronized on the same monitor as queueEvent, so no task can be posted while the
        // handler is being cleared.
        synchronized (this) {
            if (mWorkerHandler != null) {
                mWorkerHandler.getLooper().quitSafely();
                mWorkerHandler = null;
                mWorkerThreadID = -1;
            }
        }
        super.onDestroy();
    }

    public void onBackPressed() {
        // By default, back pops the activity's fragment back stack; subclasses replace this with
        // their own navigation.
        parentActivity.getManager().popBackStack();
    }

    @Subscribe
    public void onMessageEvent(EventBus event){
    }

    /*********************************************************************/
    // for handling asynchronous task
    /*********************************************************************/
    protected final synchronized void queueEvent(final Runnable task, final long delay) {

        // Once onDestroy has cleared the worker, tasks are dropped silently.
        if ((task == null) || (mWorkerHandler == null)) return;
        try {

            // Removing first means only the latest request for a Runnable stands. For example,
            // queueEvent(r, 500) followed by queueEvent(r, 0) from another thread cancels the
            // delayed run and posts r immediately.
            mWorkerHandler.removeCallbacks(task);
            if (delay > 0) {
                mWorkerHandler.postDelayed(task, delay);
            } else if (mWorkerThreadID == Thread.currentThread().getId()) {
                task.run();
            } else {
                mWorkerHandler.post(task);
            }
        } catch (final Exception e) {
            Log.w(TAG, e);
        }
    }

    public final void runOnUiThread(final Runnable task, final long duration) {
        if (task == null) return;
        mUIHandler.removeCallbacks(task);
        // Off the main thread, or with a positive duration, the task is posted (postDelayed with 0
        // acts like post). On the main thread with no delay it runs at once, and any exception is
        // logged instead of thrown.
        if ((duration > 0) || (Thread.currentThread() != mUiThread)) {
            mUIHandler.postDelayed(task, duration);
        } else {
            try {
                task.run();
            } catch (final Exception e) {
                Log.w(TAG, e);
            }
        }
    }
}
