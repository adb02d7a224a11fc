/*
 * On each broadcast it receives, runs Helpers' online-and-fast check and passes the outcome to
 * BaseActivity.networkChangeDialog: false when the check fails, true when it passes.
 */
package pelvitia.o_app_yeast.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pelvitia.o_app_yeast.activities.BaseActivity;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {

        if(!Helpers.manager().isNetworkOnlineAndFast()) {
            BaseActivity.networkChangeDialog(false);
        }
        else {
            BaseActivity.networkChangeDialog(true);
        }

    }
}
