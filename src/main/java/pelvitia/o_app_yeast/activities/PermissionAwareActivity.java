/*
 * Runs the shared permission check when each such activity is created, and again when a permission
 * request returns with its first permission granted. HomeActivity calls this handler through super
 * before redrawing its fragment.
 */
package pelvitia.o_app_yeast.activities;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.Arrays;

import pelvitia.o_app_yeast.utils.PermissionsHelper;
import pelvitia.o_app_yeast.utils.log.Log;

public class PermissionAwareActivity extends BaseActivity {

    private static final String TAG = "PermissionAwareActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(TAG, "onCreate(), checking permissions...");
        PermissionsHelper.manager().checkPermissions(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult(), requestCode = " + requestCode + "\npermissions = " + Arrays.toString(permissions) + "\ngrantResults = " + Arrays.toString(grantResults));

        // Only the first result is inspected. An empty result array, which Android can deliver
        // when the request is interrupted, leads to no recheck.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, "onRequestPermissionsResult(), checking permissions...");
            PermissionsHelper.manager().checkPermissions(this);
        }
    }
}
