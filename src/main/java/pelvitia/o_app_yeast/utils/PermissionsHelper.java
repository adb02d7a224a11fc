/*
 * Requests the camera and storage runtime permissions for an Activity, asking for at most one
 * group per call.
 */
package pelvitia.o_app_yeast.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import pelvitia.o_app_yeast.utils.log.Log;

public class PermissionsHelper {

    public static PermissionsHelper manager() {
        return instance;
    }

    private PermissionsHelper() {}

    private final static PermissionsHelper instance = new PermissionsHelper();

    private static final String TAG = "PermissionsHelper";

    /**
     * Camera is asked for first; the storage pair is requested only once camera is already
     * granted, so a caller must call again after the camera answer to reach storage. Both requests
     * use code 3, so the Activity's result handler has to look at the permission names to tell
     * them apart. If everything is granted, nothing happens.
     */
    public void checkPermissions(Activity context) {
        if( ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)  != PackageManager.PERMISSION_GRANTED ) {
            Log.i(TAG, "requesting CAMERA permission");
            final int requestCode = 3;
            ActivityCompat.requestPermissions(context,
                    new String[]{ Manifest.permission.CAMERA },
                    requestCode);
        } else if( ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            Log.i(TAG, "requesting STORAGE permissions");
            final int requestCode = 3;
            ActivityCompat.requestPermissions(context,
                    new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE },
                    requestCode);
        }
    }

}
