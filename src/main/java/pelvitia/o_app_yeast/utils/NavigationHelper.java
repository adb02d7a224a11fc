/*
 * Keeps one process-wide Activity and builds explicit Intents against it, turning "key:value"
 * strings into string extras, so callers can open a screen by its class alone. init must run
 * before any other method, because each one uses the stored Activity as the Intent's context and
 * as the launcher; a later init replaces it for every caller.
 */
package pelvitia.o_app_yeast.utils;

import android.app.Activity;
import android.content.Intent;

public class NavigationHelper {
    private static NavigationHelper _instance = new NavigationHelper();
    protected Activity _context;

    private NavigationHelper() {
    }

    public static NavigationHelper manager() {
        return _instance;
    }

    public void init(Activity context) {
        this._context = context;
    }

    public void startActivity(Class<?> targetActivity, String... paramsToPass) {
        Intent intent = createIntent(targetActivity, paramsToPass);
        // CLEAR_TOP finishes any activities above an existing instance of the target in the task
        // instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this._context.startActivity(intent);
    }

    public Intent createIntent(Class<?> targetActivity, String... paramsToPass) {
        Intent intent = new Intent();
        intent.setClass(this._context, targetActivity);

        if (paramsToPass.length > 0) {
            for (String item : paramsToPass) {
                // Each item needs a colon; for "id:7:x" only "7" is stored under "id".
                String[] splited = item.split(":");
                intent.putExtra(splited[0], splited[1]);
            }
        }
        return intent;
    }

    public void startIntent(Intent intent) {
        this._context.startActivity(intent);
    }

    public void startActivityForResult(Class<?> targetActivity, String... paramsToPass) {
        Intent intent = new Intent();
        intent.setClass(this._context, targetActivity);

        // Only the first parameter is applied; any further ones are ignored.
        if (paramsToPass.length >= 1) {
            String[] splited = paramsToPass[0].split(":");
            intent.putExtra(splited[0], splited[1]);
        }

        // The result comes back to the initialised Activity's onActivityResult with request code
        // 40.
        this._context.startActivityForResult(intent, 40);
    }
}
