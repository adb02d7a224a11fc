// Stand-in for Amazon Device Messaging's com.amazon.device.messaging.ADM (not served by a reachable registry; no messaging
// service is rebuilt): registration makes a random id, keeps it in SharedPreferences and hands it, posted on the main
// looper, to the app's ADMMessageReceivers in the manifest.
package com.amazon.device.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class ADM {
    static final String ACTION_REGISTRATION = "com.amazon.device.messaging.intent.REGISTRATION";
    static final String EXTRA_REGISTRATION_ID = "registration_id";
    static final String EXTRA_UNREGISTERED = "unregistered";
    private static final String PREFS = "com.amazon.device.messaging";

    private final Context mContext;

    public ADM(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private SharedPreferences prefs() {
        return mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The id of a completed registration, or null. */
    public String getRegistrationId() {
        return prefs().getString(EXTRA_REGISTRATION_ID, null);
    }

    /** Registers asynchronously: the new id is stored and then passed to each handler's onRegistered. */
    public void startRegister() {
        String id = "amzn1.adm-registration.v3." + UUID.randomUUID().toString().replace("-", "");
        new Handler(Looper.getMainLooper()).post(() -> {
            prefs().edit().putString(EXTRA_REGISTRATION_ID, id).apply();
            ADMMessageReceiver.deliver(mContext, new Intent(ACTION_REGISTRATION).putExtra(EXTRA_REGISTRATION_ID, id));
        });
    }

    /** Unregisters asynchronously: the id is dropped and passed to each handler's onUnregistered. */
    public void startUnregister() {
        new Handler(Looper.getMainLooper()).post(() -> {
            String id = getRegistrationId();
            prefs().edit().remove(EXTRA_REGISTRATION_ID).apply();
            ADMMessageReceiver.deliver(mContext, new Intent(ACTION_REGISTRATION).putExtra(EXTRA_UNREGISTERED, id));
        });
    }
}
