package pelvitia.o_app_yeast.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Queries only; PermissionsHelper asks for the permissions.
 */
public final class PermissionsUtils {

    private PermissionsUtils() {}

    public static boolean hasCameraPermission(Context context) {
        return isGranted(context, Manifest.permission.CAMERA);
    }

    /**
     * Both read and write are needed, as PermissionsHelper requests them together.
     */
    public static boolean hasStoragePermission(Context context) {
        return isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                && isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The eyepiece camera (setting 2) measures in pixels, so it needs a detected chamber square
     * size before a measurement can start. The vendor microscope needs none.
     */
    public static boolean isCalibrationRequired() {
        return UserHelper.manager().getEyepieceCam() == 2
                && !UserHelper.manager().hasChamberDetectedSquareSizePixels();
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
