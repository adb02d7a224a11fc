/*
 * Receives ADM intents. Its constructor checks that the job-based handler class exists and, if it
 * does, registers MyADMListenerService under JOB_ID so messages are handled as jobs. If the class
 * is missing, only an error is logged and no handler is registered.
 */
package pelvitia.o_app_yeast.push.adm;

import com.amazon.device.messaging.ADMMessageReceiver;

import pelvitia.o_app_yeast.utils.log.Log;

public class MyADMReceiver extends ADMMessageReceiver {
    private static final String TAG = "MyADMReceiver";
    /**
     * Identifies the handler job to the system scheduler, so it must not collide with other job
     * ids in the app.
     */
    private final static int JOB_ID = 10000;

    public MyADMReceiver() {
        Log.d(TAG, "starting init");
        try {
            Class.forName("com.amazon.device.messaging.ADMMessageHandlerJobBase");
            Log.d(TAG, "ADMLatestAvailable");
            registerJobServiceClass(MyADMListenerService.class, JOB_ID);
            Log.d(TAG, "registered Job service: MyADMListenerService");
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "Something went wrong", e);
        }
    }
}
