/*
 * A singleton that starts up the other helper singletons and answers connectivity questions.
 * init(Context) sets up the user, token, batch, license, ADM and file-directory helpers.
 * init(Activity) also sets up navigation and then keeps the activity, which the network checks use
 * to reach system services. isNetworkOnlineAndFast needs an active, connected network whose type
 * and subtype pass isConnectionFast.
 */
package pelvitia.o_app_yeast.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import pelvitia.o_app_yeast.push.adm.ADMHelper;
import pelvitia.o_app_yeast.utils.log.Log;

public class Helpers {
    /**
     * Compared against WifiInfo.getLinkSpeed, which reports Mbps.
     */
    private static final int WIFI_MIN_SPEED = 3;

    private static Helpers instance = new Helpers();
    /**
     * Set only by init(Activity), so it stays null if only the Context overload has run.
     */
    private Activity context;

    private Helpers() {

    }

    public static Helpers manager() {
        return instance;
    }

    public void init(Context context) {
        UserHelper.manager().init(context);
        TokenHelper.manager().init(context);
        BatchHelper.manager().init();
        LicenseHelper.manager().init(context);
        ADMHelper.manager().init(context);
        FileDirHelper.manager().init(context);
    }

    public void init(Activity context) {
        NavigationHelper.manager().init(context);
        // The cast selects the Context overload; without it this call would resolve back to this
        // same method and recurse.
        init((Context)context);
        this.context = context;
    }

    /**
     * A network that is still connecting also counts as online. Any exception is logged and gives
     * false, including the one thrown when no activity has been stored yet.
     */
    public boolean isNetworkOnline() {
        boolean status = false;
        try {
            ConnectivityManager cm = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
            if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting()) {
                status = true;
            } else {
                status = false;
            }
        } catch (Exception e) {
            Log.e("network", e.getMessage());
        }
        return status;
    }


    /**
     * Stricter than isNetworkOnline: the network must be fully connected rather than connecting,
     * and without a stored activity the method returns false directly.
     */
    public boolean isNetworkOnlineAndFast(){
        boolean isOnline = false;
        if ( context != null){
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnected() && isConnectionFast(netInfo.getType(),netInfo.getSubtype())) {
                isOnline = true;
            }
        }
        return isOnline;
    }

    /**
     * Wi-Fi counts as fast at 3 Mbps or more, so a link speed of 2 returns false. On mobile, only
     * the listed subtypes return true. Any other subtype, including NETWORK_TYPE_UNKNOWN, returns
     * false, and any other connection type also returns false.
     */
    public boolean isConnectionFast(int type, int subType){
        if(type==ConnectivityManager.TYPE_WIFI){
            // The WifiManager is taken from the application context, not directly from the
            // activity.
            WifiManager wifiManager = (WifiManager)context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();

            if (wifiInfo != null && wifiInfo.getLinkSpeed() >= WIFI_MIN_SPEED) {
                Log.d("network",wifiInfo.getLinkSpeed()+" ");
                return true;
            } else {
                return false;
            }
        }else if(type==ConnectivityManager.TYPE_MOBILE){
            Log.d("network",type+ " " +subType);
            switch(subType){
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return true;
                // Unknown
                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                default:
                    return false;
            }
        }else{
            return false;
        }
    }

}
