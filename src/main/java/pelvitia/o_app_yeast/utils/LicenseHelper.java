/*
 * Caches the license type, coins left and expiry text in SharedPreferences, and formats the expiry
 * for display. The license API service is created when the singleton is constructed, independently
 * of init. Numeric values arrive as Objects and are parsed through their string form. The expiry
 * is stored as raw text and parsed again on every read.
 */
package pelvitia.o_app_yeast.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import pelvitia.o_app_yeast.network.LicenseServiceGenerator;
import pelvitia.o_app_yeast.network.interfaces.LicenseServiceInterface;

/**
 * License values are cached in the "pelvitia" SharedPreferences. init must run before any put or
 * get, or pref is null.
 */
public class LicenseHelper {
    private static final String LICENSE_CoinsLeft = "licenseCoinsLeft";
    private static final String LICENSE_ExpiresAt = "licenseExpiresAt";
    private static final String LICENSE_TYPE = "licenseType";

    private static LicenseHelper instance = new LicenseHelper();
    protected Context context;
    protected SharedPreferences pref;
    public LicenseServiceInterface licenseServiceInterface;

    private LicenseHelper() {
        // The singleton is built during class initialization, so this service exists before init
        // has been called.
        licenseServiceInterface = LicenseServiceGenerator.createService(LicenseServiceInterface.class);
    }

    public static LicenseHelper manager() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        // Mode 0 is Context.MODE_PRIVATE, so only this app reads these values.
        pref = this.context.getSharedPreferences("pelvitia", 0);
    }

    public void putLicenseType(Object licenseType) {
        SharedPreferences.Editor editor = pref.edit();
        // The value is parsed as a double and then cast, which truncates toward zero: "3.0" gives
        // 3 and "2.9" gives 2. A null licenseType throws here, while the other put methods skip a
        // null.
        int licenseTypeInt = (int) Double.parseDouble(licenseType.toString());
        editor.putInt("licenseType", licenseTypeInt);
        // commit writes synchronously before returning, so a get right after sees the new value.
        editor.commit();
    }

    public void putLicenseCoinsLeft(Object licenseCoinsLeft) {
        if (licenseCoinsLeft != null) {
            SharedPreferences.Editor editor = pref.edit();
            int licenseTypeInt = (int) Double.parseDouble(licenseCoinsLeft.toString());
            editor.putInt("licenseCoinsLeft", licenseTypeInt);
            editor.commit();
        }
    }

    public void putLicenseExpiresAt(Object licenseExpiresAt) {
        if (licenseExpiresAt != null) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("licenseExpiresAt", licenseExpiresAt.toString());
            editor.commit();
        }
    }

    public int getLicenseType() {
        // 99 is returned when no type has been stored.
        return pref.getInt("licenseType", 99);
    }

    /**
     * 0 is returned when no coin count has been stored.
     */
    public int getLicenseCoinsLeft() {
        return pref.getInt("licenseCoinsLeft", 0);
    }

    /**
     * Returns null if no expiry is stored. Otherwise the text is parsed with an English, zone-less
     * pattern in the device's default zone. DateFormat.parse(String) need not consume the whole
     * text, so anything after the seconds, such as a zone name, is ignored. The date is then
     * printed as a long date in UserHelper's locale. If parsing fails, the raw stored string is
     * returned.
     */
    public String getLicenseExpiresAt() {
        String dateString = pref.getString("licenseExpiresAt",null);
        if (dateString != null) {
            SimpleDateFormat format = new SimpleDateFormat("E, dd MMM yyyy HH:mm:ss", Locale.ENGLISH);
            Date date;
            try {
                date = format.parse(dateString);
                String dateTimeFormatString = DateFormat.getDateInstance(DateFormat.LONG, UserHelper.manager().getLanguage()).format(date);
                return dateTimeFormatString;
            }
            catch (ParseException e)
            {
                e.printStackTrace();
                return dateString;
            }
        }
        else {
            return dateString;
        }
    }


}
