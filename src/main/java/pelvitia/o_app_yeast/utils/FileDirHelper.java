/*
 * A singleton that keeps the Context passed to init and uses it to choose which directory counts
 * as external storage.
 */
package pelvitia.o_app_yeast.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public class FileDirHelper {
    private static final String TAG = "FileDirHelper";

    private static FileDirHelper instance = new FileDirHelper();
    protected Context context;

    private FileDirHelper() {

    }

    public static FileDirHelper manager() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    /**
     * Above API level Q (29), it returns the app-specific external files directory, which needs
     * the Context from init. On Q and below, it returns the shared external storage root.
     */
    public File getExternalStorage() {
        File s;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            s = context.getExternalFilesDir(null);
        } else {
            s = Environment.getExternalStorageDirectory();
        }
        return s;
    }
}
