/*
 * Static helpers around the EventBus default instance: posting sticky events onto the main thread,
 * and clearing sticky events for one to five event classes. manager returns EventBus.getDefault(),
 * so every method here acts on that default bus.
 */
package pelvitia.o_app_yeast.utils;

import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;

public class BusHelper {
    private static final String TAG = "BusHelper";
    private static final EventBus bus = new EventBus();

    private BusHelper() {

    }

    public static EventBus manager() {
        return EventBus.getDefault();
    }

    /**
     * A new Handler on the main looper is created for each call. The sticky post runs later on the
     * main thread, so the event may not be on the bus yet when this method returns. It then stays
     * as the sticky event for its class until it is removed.
     */
    public static void postOnMainThread(final Object event) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                manager().postSticky(event);
            }
        });
    }

    /**
     * removeStickyEvent returns the event it removed, or null once none of that class remains. The
     * loop repeats until it gets null, so on exit no sticky event of that class is left.
     */
    public static <T> void removeAllStickyEvents(Class<T> T) {
        while (manager().removeStickyEvent(T) != null);
    }

    /**
     * Each multi-class overload clears the classes one at a time, in argument order, through the
     * single-class version.
     */
    public static <T1, T2> void removeAllStickyEvents(Class<T1> T1, Class<T2> T2) {
        removeAllStickyEvents(T1);
        removeAllStickyEvents(T2);
    }

    public static <T1, T2, T3> void removeAllStickyEvents(Class<T1> T1, Class<T2> T2, Class<T3> T3) {
        removeAllStickyEvents(T1);
        removeAllStickyEvents(T2);
        removeAllStickyEvents(T3);
    }

    public static <T1, T2, T3, T4> void removeAllStickyEvents(Class<T1> T1, Class<T2> T2, Class<T3> T3, Class<T4> T4) {
        removeAllStickyEvents(T1);
        removeAllStickyEvents(T2);
        removeAllStickyEvents(T3);
        removeAllStickyEvents(T4);
    }

    public static <T1, T2, T3, T4, T5> void removeAllStickyEvents(Class<T1> T1, Class<T2> T2, Class<T3> T3, Class<T4> T4, Class<T5> T5) {
        removeAllStickyEvents(T1);
        removeAllStickyEvents(T2);
        removeAllStickyEvents(T3);
        removeAllStickyEvents(T4);
        removeAllStickyEvents(T5);
    }
}
