// Stand-in for Amazon Device Messaging's com.amazon.device.messaging.ADMMessageHandlerJobBase (not served by a reachable
// registry): the app's handler service; ADMMessageReceiver creates it and calls these callbacks.
package com.amazon.device.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class ADMMessageHandlerJobBase extends Service {
    protected abstract void onMessage(Context context, Intent intent);

    protected abstract void onRegistrationError(Context context, String error);

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
