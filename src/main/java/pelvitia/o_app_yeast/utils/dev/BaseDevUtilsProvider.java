package pelvitia.o_app_yeast.utils.dev;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import java.io.IOException;

import pelvitia.o_app_yeast.activities.BaseActivity;
import pelvitia.o_app_yeast.utils.log.Log;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Default provider: every getter returns the setting's default value, and every setter or tool
 * action does nothing.
 */
public class BaseDevUtilsProvider {

	protected final Context appContext;

	BaseDevUtilsProvider(@NonNull Context appContext) {
		// Only the application context is kept, so holding this provider does not keep an activity
		// alive.
		this.appContext = appContext.getApplicationContext();
	}

	public OkHttpClient.Builder setupHttpClient(OkHttpClient.Builder builder, DevSetting setting, String tag) {
		// With tag "Api" the log tag is "Api-OkHttp"; a null or empty tag gives plain "OkHttp".
		final String fullTag = (TextUtils.isEmpty(tag) ? "" : tag + "-") + "OkHttp";
		HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> {
			// The setting is read for every logged line, so a subclass whose getBooleanSetting
			// changes its answer affects a client that is already built.
			if (getBooleanSetting(setting)) {
				Log.d(fullTag, message);
			}
		});
		// BODY logs headers and full request and response bodies; the setting only decides whether
		// those lines reach Log.
		interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
		builder.addInterceptor(interceptor);
		// The same builder is returned, so calls can be chained.
		return builder;
	}

	/**
	 * Gets the value of the setting.
	 */
	public boolean getBooleanSetting(DevSetting key) {
		// The base provider just returns the default value
		return (boolean) key.getDefaultValue();
	}

	/**
	 * Gets the value of the setting.
	 */
	boolean getBooleanSettingBypassMainSwitch(DevSetting key) {
		// The base provider just returns the default value
		return (boolean) key.getDefaultValue();
	}

	/**
	 * Sets the value of the setting.
	 */
	void setBooleanSetting(DevSetting key, boolean value) {
		// The base provider does nothing.
	}

	/**
	 * Gets the value of the setting.
	 */
	public String getStringSetting(DevSetting key) {
		// The base provider just returns the default value
		return (String) key.getDefaultValue();
	}

	/**
	 * Gets the value of the setting.
	 */
	String getStringSettingBypassMainSwitch(DevSetting key) {
		// The base provider just returns the default value
		return (String) key.getDefaultValue();
	}

	/**
	 * Sets the value of the setting.
	 */
	void setStringSetting(DevSetting key, String value) {
		// The base provider does nothing.
	}

	/**
	 * Shows the dev tools screen.
	 */
	public void showDevToolsScreen(BaseActivity activity) {
		// The base provider does nothing.
	}

	/**
	 * Dump fragments for the provided activity.
	 *
	 * @param fragmentManager FragmentManager object.
	 * @param activityName    Name of the activity for which we should dump fragments.
	 */
	public void dumpFragments(FragmentManager fragmentManager, String activityName) {
		// The base provider does nothing.
	}

	/**
	 * Copy a photo to the device to test camera image processing.
	 *
	 * @param photoUrlString Photo to copy.
	 * @throws IOException if the photo could not be copied.
	 */
	public void copyFakePhoto(String photoUrlString) throws IOException {
		// The base provider does nothing.
	}
}
