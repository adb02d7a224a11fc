// Stand-in for Amazon Device Messaging's com.amazon.device.messaging.ADMMessageReceiver (not served by a reachable
// registry): a BroadcastReceiver holding the app's handler class. A registration result or a received message (an Intent
// with extras given to onReceive) is passed to a new instance of that handler.
package com.amazon.device.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class ADMMessageReceiver extends BroadcastReceiver {
    private static final String EXTRA_ERROR = "error";

    private Class<? extends ADMMessageHandlerJobBase> mHandler;

    protected void registerJobServiceClass(Class<? extends ADMMessageHandlerJobBase> handler, int jobId) {
        mHandler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mHandler == null) {
            return;
        }
        ADMMessageHandlerJobBase handler;
        try {
            handler = mHandler.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + mHandler, e);
        }
        if (intent.hasExtra(EXTRA_ERROR)) {
            handler.onRegistrationError(context, intent.getStringExtra(EXTRA_ERROR));
        } else if (intent.hasExtra(ADM.EXTRA_UNREGISTERED)) {
            handler.onUnregistered(context, intent.getStringExtra(ADM.EXTRA_UNREGISTERED));
        } else if (ADM.ACTION_REGISTRATION.equals(intent.getAction()) && intent.hasExtra(ADM.EXTRA_REGISTRATION_ID)) {
            handler.onRegistered(context, intent.getStringExtra(ADM.EXTRA_REGISTRATION_ID));
        } else {
            handler.onMessage(context, intent);
        }
    }

    /** Passes intent, as the ADM service does, to a new instance of each ADMMessageReceiver in the manifest. */
    static void deliver(Context context, Intent intent) {
        List<ADMMessageReceiver> receivers = new ArrayList<>();
        try {
            ActivityInfo[] infos = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS).receivers;
            for (ActivityInfo info : infos != null ? infos : new ActivityInfo[0]) {
                Class<?> c = Class.forName(info.name, true, context.getClassLoader());
                if (ADMMessageReceiver.class.isAssignableFrom(c)) {
                    receivers.add((ADMMessageReceiver) c.getDeclaredConstructor().newInstance()); // registers its handler
                }
            }
        } catch (Exception e) {
            android.util.Log.w("ADM", "Cannot read the manifest receivers", e);
        }
        for (ADMMessageReceiver receiver : receivers) {
            receiver.onReceive(context, intent);
        }
    }
}
