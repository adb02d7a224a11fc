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
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ADMMessageReceiver extends BroadcastReceiver {
    private static final String EXTRA_ERROR = "error";
    private static final Set<Class<? extends ADMMessageHandlerJobBase>> sHandlers = new LinkedHashSet<>();

    private Class<? extends ADMMessageHandlerJobBase> mHandler;

    protected void registerJobServiceClass(Class<? extends ADMMessageHandlerJobBase> handler, int jobId) {
        mHandler = handler;
        synchronized (sHandlers) {
            sHandlers.add(handler);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mHandler != null) {
            dispatch(mHandler, context, intent);
        }
    }

    /** Passes intent to every handler: those of the receivers in the manifest and those registered in this process. */
    static void deliver(Context context, Intent intent) {
        try {
            ActivityInfo[] receivers = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS).receivers;
            for (ActivityInfo info : receivers != null ? receivers : new ActivityInfo[0]) {
                Class<?> c = Class.forName(info.name, true, context.getClassLoader());
                if (ADMMessageReceiver.class.isAssignableFrom(c)) {
                    c.getDeclaredConstructor().newInstance(); // its constructor registers its handler
                }
            }
        } catch (Exception e) {
            android.util.Log.w("ADM", "Cannot read the manifest receivers", e);
        }
        List<Class<? extends ADMMessageHandlerJobBase>> handlers;
        synchronized (sHandlers) {
            handlers = new ArrayList<>(sHandlers);
        }
        for (Class<? extends ADMMessageHandlerJobBase> handler : handlers) {
            dispatch(handler, context, intent);
        }
    }

    private static void dispatch(Class<? extends ADMMessageHandlerJobBase> type, Context context, Intent intent) {
        ADMMessageHandlerJobBase handler;
        try {
            handler = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type, e);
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
}
