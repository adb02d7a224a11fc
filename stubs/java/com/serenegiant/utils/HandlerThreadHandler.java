// Stand-in for UVCCamera's com.serenegiant.utils.HandlerThreadHandler (not served by a reachable registry): a Handler on
// its own started HandlerThread.
package com.serenegiant.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class HandlerThreadHandler extends Handler {
    private HandlerThreadHandler(Looper looper) {
        super(looper);
    }

    public static HandlerThreadHandler createHandler(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return new HandlerThreadHandler(thread.getLooper());
    }
}
