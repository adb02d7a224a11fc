/*
 * Turns an incoming push message into a local database lookup followed by a network refresh.
 * processMessage checks a dev switch, then the message type, then the ids, in that order. Only
 * MEASUREMENT_COMPLETE messages are acted on. A message without a task id is handled at batch
 * level and one with a task id at task level. Results arrive through the NetworkUtils calls, not
 * through a return value.
 */
package pelvitia.o_app_yeast.push;

import android.content.Context;
import android.text.TextUtils;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.LocalState;
import pelvitia.o_app_yeast.network.models.handler.State;
import pelvitia.o_app_yeast.network.models.handler.Task;
import pelvitia.o_app_yeast.push.fcm.FcmHelper;
import pelvitia.o_app_yeast.utils.DBHelper;
import pelvitia.o_app_yeast.utils.NetworkUtils;
import pelvitia.o_app_yeast.utils.TaskImageUtil;
import pelvitia.o_app_yeast.utils.dev.DevSetting;
import pelvitia.o_app_yeast.utils.dev.DevUtils;
import pelvitia.o_app_yeast.utils.log.Log;

/**
 * Used for processing incoming push messages. Incoming push messages should be parsed into {@link PushMessage}
 */
public class PushMessageProcessor
{
	private static final String TAG = "PushMessageProcessor";

	private final Context      appContext;

	public PushMessageProcessor( Context context )
	{
		// Holding the application context rather than the caller's means this processor does not
		// keep a service or activity alive.
		appContext = context.getApplicationContext();
	}


	public void processMessage( PushMessage message )
	{
		// sourceStr only labels log lines.
		String sourceStr;
		switch ( message.getSource() )
		{
			case FCM:
				sourceStr = "FCM Message";
				break;
			case ADM:
				sourceStr = "ADM Message";
				break;
			default:
				sourceStr = "Unknown Message";
		}

		if ( DevUtils.provider().getBooleanSetting( DevSetting.DISABLE_FCM ) )
		{
			// Do not perform network tasks if FCM is disabled
			Log.w( TAG, sourceStr + " ignored (DEV Tools simulating Push messages being disabled)" );
			return;
		}

		if ( message.getType() != MessageType.MEASUREMENT_COMPLETE )
		{
			Log.e( TAG, sourceStr + " type not handled: " + message );
			return;
		}

		// At least one id is required; with both empty there is nothing to look up.
		if ( TextUtils.isEmpty( message.getBatchId() ) && TextUtils.isEmpty( message.getTaskId() ) )
		{
			Log.e( TAG, sourceStr + " is invalid: " + message );
			return;
		}



		// The earlier check guarantees a batch id whenever the task id is empty.
		if ( TextUtils.isEmpty( message.getTaskId() ) )
		{
			Log.d( TAG, sourceStr + " here 3." + "  TaskID is null. Aggregation only. " );

			Batch localBatch = DBHelper.manager().getLocalBatch( message.getBatchId() );

			// A batch not yet RESULT_READY is read and the user is notified. A batch already
			// RESULT_READY is re-read as edited, without a notification. Batches missing locally
			// or marked NETWORK_ERROR are ignored.
			if ( localBatch != null && localBatch.state != State.RESULT_READY && localBatch.local_state != LocalState.NETWORK_ERROR )
			{
				NetworkUtils.readBatch( localBatch );
				FcmHelper.manager().sendNotification( appContext, "Pelvitia", appContext.getString( R.string.measurement ) + " "
						+ localBatch.name + " " + appContext.getString( R.string.ready ) );
			}
			else if ( localBatch != null && localBatch.state == State.RESULT_READY && localBatch.local_state != LocalState.NETWORK_ERROR )
			{
				NetworkUtils.readEditedBatch( localBatch );
			}
		}
		else
		{
			Log.d( TAG, sourceStr + " here: task processed" );

			Task task = DBHelper.manager().getLocalTask( message.getTaskId() );

			// Tasks missing locally or already RESULT_READY are skipped; otherwise the image load
			// is requested before the task is re-read.
			if ( task != null && task.state != State.RESULT_READY )
			{
				TaskImageUtil.requestImageLoadIfNeeded( task.batch, task, false );
				NetworkUtils.readTask( task );
			}
		}
	}
}
