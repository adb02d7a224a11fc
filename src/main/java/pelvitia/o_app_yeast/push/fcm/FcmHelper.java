package pelvitia.o_app_yeast.push.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import pelvitia.o_app_yeast.utils.log.Log;

/**
 * Process-wide singleton. Google Play services are judged from the package manager alone, and the
 * status codes are those of the Play services availability check (0 = available).
 */
public class FcmHelper
{
	private static final String TAG = "FcmHelper";

	private static final FcmHelper instance = new FcmHelper();

	private static final String PLAY_SERVICES_PACKAGE = "com.google.android.gms";
	private static final String CHANNEL_ID            = "pelvitia";

	private static final int SUCCESS          = 0;
	private static final int SERVICE_MISSING  = 1;
	private static final int SERVICE_DISABLED = 3;

	private Context context;
	private int     notificationId = 0;

	private FcmHelper()
	{
	}

	public static FcmHelper manager()
	{
		return instance;
	}

	/**
	 * Keeps the application context, so an activity passed here is not retained.
	 */
	public void init( Context context )
	{
		this.context = context.getApplicationContext();
	}

	/**
	 * Returns SUCCESS when the Play services package is installed and enabled, SERVICE_DISABLED
	 * when it is installed but disabled and SERVICE_MISSING otherwise. There is no messaging
	 * library and no registration endpoint, so nothing is registered.
	 */
	public Integer startFCM()
	{
		int code;
		try
		{
			code = context.getPackageManager().getApplicationInfo( PLAY_SERVICES_PACKAGE, 0 ).enabled ? SUCCESS : SERVICE_DISABLED;
		}
		catch ( PackageManager.NameNotFoundException e )
		{
			code = SERVICE_MISSING;
		}
		Log.v( TAG, "startFCM(), play services status = " + code );
		return code;
	}

	public static boolean isPlayServicesAvailable( int code )
	{
		return code == SUCCESS;
	}

	/**
	 * True only when the services exist and could be enabled or updated from the store.
	 */
	public static boolean isPlayServicesInstalled( int code )
	{
		return code == SERVICE_DISABLED;
	}

	/**
	 * Shows a local notification that opens the app when tapped. Each call gets its own id, so
	 * earlier notifications stay.
	 */
	public synchronized void sendNotification( Context ctx, String title, String message )
	{
		NotificationManager manager = (NotificationManager) ctx.getSystemService( Context.NOTIFICATION_SERVICE );
		Notification.Builder builder;
		if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O )
		{
			manager.createNotificationChannel( new NotificationChannel( CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT ) );
			builder = new Notification.Builder( ctx, CHANNEL_ID );
		}
		else
		{
			builder = new Notification.Builder( ctx );
		}
		int icon = ctx.getApplicationInfo().icon;
		builder.setSmallIcon( icon != 0 ? icon : android.R.drawable.stat_notify_more )
				.setContentTitle( title )
				.setContentText( message )
				.setAutoCancel( true );
		Intent launch = ctx.getPackageManager().getLaunchIntentForPackage( ctx.getPackageName() );
		if ( launch != null )
		{
			builder.setContentIntent( PendingIntent.getActivity( ctx, 0, launch, PendingIntent.FLAG_IMMUTABLE ) );
		}
		manager.notify( ++notificationId, builder.build() );
	}
}
