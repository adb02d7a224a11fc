/*
 * Singleton that connects the app to Amazon Device Messaging. init() runs its body once, probes
 * ADM and stores the registration id in private preferences. sendRegisterDataIfSupported posts a
 * RegisterADMDeviceTask on the event bus, but only after init found ADM working.
 * MyADMListenerService calls it with the new id when registration completes.
 */
package pelvitia.o_app_yeast.push.adm;

import android.content.Context;
import android.content.SharedPreferences;

import com.amazon.device.messaging.ADM;

import pelvitia.o_app_yeast.network.DeviceRegisterServiceGenerator;
import pelvitia.o_app_yeast.network.interfaces.DeviceRegisterServiceInterface;
import pelvitia.o_app_yeast.network.services.networkTasks.RegisterADMDeviceTask;
import pelvitia.o_app_yeast.utils.BusHelper;
import pelvitia.o_app_yeast.utils.log.Log;

public class ADMHelper
{
	private static final String TAG = "ADMHelper";

	private static final ADMHelper instance = new ADMHelper();

	private static final String REGISTRATION_ID_KEY = "ADM_REGISTRATION_ID_KEY";
	/**
	 * Returned in place of a real id when nothing is stored or init has not run.
	 */
	private static final String DEFAULT             = "dummy_reg_id";

	private SharedPreferences pref;

	/**
	 * Becomes true only when constructing ADM and reading its id both succeed; it stays false on
	 * devices where that fails.
	 */
	private boolean isDeviceSupportsADM = false;
	
	public DeviceRegisterServiceInterface deviceRegisterServiceInterface = DeviceRegisterServiceGenerator.createService( DeviceRegisterServiceInterface.class );

	private ADMHelper()
	{
	}

	public static ADMHelper manager()
	{
		return instance;
	}

	public void init( Context context )
	{
		// pref doubles as the already-initialized flag, so repeated calls do nothing.
		if ( pref == null )
		{
			Log.v( TAG, "Amazon Device Messaging helper initialized." );
			pref = context.getSharedPreferences( "pelvitia", Context.MODE_PRIVATE );

			initAmazonDeviceMessaging( context );
		}
	}

	public boolean isDeviceSupportsADM()
	{
		return isDeviceSupportsADM;
	}

	public void setAmazonRegistrationId( String regId )
	{
		// pref is null before init(), so calling this earlier throws NullPointerException; apply()
		// writes to disk asynchronously.
		pref.edit().putString( REGISTRATION_ID_KEY, regId ).apply();

		Log.v( TAG, "setAmazonRegistrationId(), regId = " + regId );
	}

	public String getAmazonRegistrationId()
	{
		// Falls back to the default id until init() has been called
		return ( pref == null ) ? DEFAULT : pref.getString( REGISTRATION_ID_KEY, DEFAULT );
	}

	public void sendRegisterDataIfSupported()
	{
		sendRegisterDataIfSupported( null );
	}

	public void sendRegisterDataIfSupported( String regId )
	{
		if ( isDeviceSupportsADM() )
		{
			// A null regId keeps the stored id; otherwise the new id is stored before the task
			// reads it back.
			if ( regId != null )
			{
				setAmazonRegistrationId( regId );
			}
			RegisterADMDeviceTask task = new RegisterADMDeviceTask( getAmazonRegistrationId() );
			BusHelper.manager().post( task );
		}
	}

	private void initAmazonDeviceMessaging( Context context )
	{
		// Any Throwable is caught below, including linkage errors when ADM classes are unavailable
		// at runtime, and ADM stays marked unsupported.
		try
		{
			ADM adm = new ADM( context );

			// A null id means the device has not registered yet; startRegister finishes later
			// through onRegistered.
			if ( adm.getRegistrationId() == null )
			{
				Log.d( TAG, "initAmazonDeviceMessaging(), registering for the 1st time." );
				adm.startRegister();
			}

			Log.d( TAG, "getRegistrationId() = " + adm.getRegistrationId() );
			// onRegistered() also stores the id. In case the initialization was before it, just make sure we have this value.
			manager().setAmazonRegistrationId( adm.getRegistrationId() );

			isDeviceSupportsADM = true;
		}
		catch ( Throwable t )
		{
			Log.d( TAG, "Failed to init ADM: " + t );
		}
	}
}
