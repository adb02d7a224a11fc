// Stand-in for com.kobakei.ratethisapp.RateThisApp (not served by a reachable registry): counts launches in
// SharedPreferences and shows a plain android.app.AlertDialog asking for a rating once the app was launched 10 times or
// installed 7 days ago; only the members the app calls.
package com.kobakei.ratethisapp;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.concurrent.TimeUnit;

public final class RateThisApp {
    private static final String PREFS = "RateThisApp";
    private static final String KEY_INSTALL_DATE = "rta_install_date";
    private static final String KEY_LAUNCH_TIMES = "rta_launch_times";
    private static final String KEY_OPT_OUT = "rta_opt_out";
    private static final int LAUNCH_TIMES = 10;
    private static final long INSTALL_MILLIS = TimeUnit.DAYS.toMillis(7);

    private RateThisApp() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Call on each launch: records the first launch date and counts launches. */
    public static void onCreate(Context context) {
        SharedPreferences p = prefs(context);
        SharedPreferences.Editor e = p.edit();
        if (!p.contains(KEY_INSTALL_DATE)) {
            e.putLong(KEY_INSTALL_DATE, System.currentTimeMillis());
        }
        e.putInt(KEY_LAUNCH_TIMES, p.getInt(KEY_LAUNCH_TIMES, 0) + 1).apply();
    }

    /** Shows the rate dialog if the user has not opted out and the launch or day count is reached; true if shown. */
    public static boolean showRateDialogIfNeeded(Context context, int themeId) {
        SharedPreferences p = prefs(context);
        boolean due = !p.getBoolean(KEY_OPT_OUT, false) && (p.getInt(KEY_LAUNCH_TIMES, 0) >= LAUNCH_TIMES
                || System.currentTimeMillis() - p.getLong(KEY_INSTALL_DATE, System.currentTimeMillis()) >= INSTALL_MILLIS);
        if (!due) {
            return false;
        }
        new AlertDialog.Builder(context, themeId)
                .setTitle("Rate this app")
                .setMessage("If you enjoy using this app, would you mind taking a moment to rate it? Thanks for your support!")
                .setPositiveButton("Rate now", (d, w) -> {
                    p.edit().putBoolean(KEY_OPT_OUT, true).apply();
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
                    } catch (ActivityNotFoundException ignored) {
                    }
                })
                .setNeutralButton("Later", (d, w) -> later(p))
                .setNegativeButton("No, thanks", (d, w) -> p.edit().putBoolean(KEY_OPT_OUT, true).apply())
                .setOnCancelListener(d -> later(p))
                .show();
        return true;
    }

    private static void later(SharedPreferences p) {
        p.edit().putLong(KEY_INSTALL_DATE, System.currentTimeMillis()).putInt(KEY_LAUNCH_TIMES, 0).apply();
    }
}
