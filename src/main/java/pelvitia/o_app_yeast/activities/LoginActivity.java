package pelvitia.o_app_yeast.activities;

import android.os.Bundle;
import android.widget.Toast;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.fragments.LoginFragment;

/**
 * Activity presenting the {@link pelvitia.o_app_yeast.fragments.LoginFragment}.
 *
 */
public class LoginActivity extends PermissionAwareActivity {

    private static final int EXIT_TIME_INTERVAL = 3000; // exit time interval if back button pressed

    private long mBackPressedAt; // keep track of back button pressed

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        changeFragment(LoginFragment.createInstance(), false);
    }

    @Override
    public void onBackPressed() {
        // Two presses within 3000 ms close the task; the first press only records the time and
        // shows the hint.
        if (mBackPressedAt + EXIT_TIME_INTERVAL > System.currentTimeMillis()) {
            finishAffinity();
        } else {
            // show toast for exiting
            Toast.makeText(getBaseContext(), getString(R.string.tap_again), Toast.LENGTH_SHORT).show();
            mBackPressedAt = System.currentTimeMillis();
        }
    }
}
