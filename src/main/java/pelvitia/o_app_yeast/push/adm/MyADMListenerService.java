/*
 * Handles ADM callbacks as a job service. Message intents carry a JSON extra that is parsed into a
 * PushMessage and passed to a PushMessageProcessor created on first use. A new registration id is
 * handed to ADMHelper for upload, and unregistration posts a de-registration task on the event
 * bus. A payload that fails to parse yields null and is dropped.
 */
package pelvitia.o_app_yeast.push.adm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.amazon.device.messaging.ADMMessageHandlerJobBase;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.network.services.networkTasks.DeRegisterADMDeviceTask;
import pelvitia.o_app_yeast.push.MessageType;
import pelvitia.o_app_yeast.push.PushMessage;
import pelvitia.o_app_yeast.push.PushMessageProcessor;
import pelvitia.o_app_yeast.utils.BusHelper;
import pelvitia.o_app_yeast.utils.log.Log;

public class MyADMListenerService extends ADMMessageHandlerJobBase {

    private static final String TAG = "MyADMListenerService";

    private PushMessageProcessor pushMessageProcessor;

    private final Gson gson = new GsonBuilder().create();

    private PushMessageProcessor getMessageProcessor(Context context) {
        if (pushMessageProcessor == null) {
            pushMessageProcessor = new PushMessageProcessor(context);
        }
        return pushMessageProcessor;
    }

    private PushMessage parseMessagePayload(String msgStr) {
        return parseMessagePayload(gson, msgStr);
    }

    /**
     * Static and given its Gson, so it works without a service instance. Any exception returns
     * null. A null msgStr makes fromJson return null, and the field access then throws, which the
     * same catch handles.
     */
    static PushMessage parseMessagePayload(Gson gson, String msgStr)
    {
        try
        {
            MessagePayload messagePayload = gson.fromJson(msgStr, MessagePayload.class);
            return new PushMessage( messagePayload.batchId, messagePayload.taskId, PushMessage.Source.ADM, MessageType.fromInteger(messagePayload.messageType) );
        }
        catch ( Exception ex )
        {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onMessage(Context context, Intent intent) {
        // Extra keys come from string resources, so they must match the keys used by whatever
        // sends the message.
        final String DATA_KEY = context.getString(R.string.adm_messagekey);
        final String TIME_KEY = context.getString(R.string.adm_timekey);

        final Bundle extras = intent.getExtras();
        if (extras != null) {
            String msg = extras.getString(DATA_KEY);
            String time = extras.getString(TIME_KEY);
            Log.d(TAG, "onMessage(), msg = \"" + msg + "\"");
            Log.d(TAG, "onMessage(), time = " + time);

            PushMessage message = parseMessagePayload(msg);

            if (message != null) {
                getMessageProcessor(context).processMessage(message);
            }
        }
    }

    @Override
    protected void onRegistrationError(Context context, String s) {
        Log.e(TAG, "onRegistrationError(), regId = " + s);
    }

    @Override
    protected void onRegistered(Context context, String s) {
        Log.d(TAG, "onRegistered(), regId = " + s);

        // The id is stored and posted only if init() marked ADM supported; otherwise it is dropped
        // here.
        ADMHelper.manager().sendRegisterDataIfSupported(s);
    }

    @Override
    protected void onUnregistered(Context context, String s) {
        Log.d(TAG, "onUnregistered(),  regId = " + s);
        DeRegisterADMDeviceTask task = new DeRegisterADMDeviceTask();
        BusHelper.manager().post(task);
    }

    /**
     * Gson fills these fields from the keys batch, task and message_type. For
     * {"batch":"b1","message_type":1}, taskId stays null, so the processor takes its batch-only
     * path; an absent message_type leaves 0.
     */
    private static class MessagePayload {
        @Expose
        @SerializedName("batch")
        String batchId;
        @Expose
        @SerializedName("task")
        String taskId;
        @Expose
        @SerializedName("message_type")
        int messageType;

        public MessagePayload(String batchId, String taskId, int messageType) {
            this.batchId = batchId;
            this.taskId = taskId;
            this.messageType = messageType;
        }
    }
}
