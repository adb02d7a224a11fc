package pelvitia.o_app_yeast;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import pelvitia.o_app_yeast.activities.SplashScreenActivity;

/**
 * Launcher and restart point (after logout or a failed token refresh). It shows nothing: the
 * start-up flow lives in SplashScreenActivity, which it starts before finishing itself.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        startActivity(new Intent(this, SplashScreenActivity.class));
        finish();
    }
}
