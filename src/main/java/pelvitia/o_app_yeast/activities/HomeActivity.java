package pelvitia.o_app_yeast.activities;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.fragments.BaseFragment;
import pelvitia.o_app_yeast.fragments.HomeFragment;
import pelvitia.o_app_yeast.push.adm.ADMHelper;
import pelvitia.o_app_yeast.utils.log.Log;

/**
 * Base activity of the application.
 * Switches and presents the correct {@link pelvitia.o_app_yeast.fragments.BaseFragment}
 * with the UI.
 *
 */
public class HomeActivity extends PermissionAwareActivity {

    private static final String TAG = "HomeActivity";

    private static final int EXIT_TIME_INTERVAL = 3000; // exit time interval if back button pressed

    private long mBackPressedAt; // keep track of back button pressed

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null bundle means a first start, so ADM registration and the home fragment happen once
        // and are not repeated when the activity is recreated.
        if (savedInstanceState == null) {
            // check for ADM
            ADMHelper.manager().sendRegisterDataIfSupported();
            // start home fragment
            changeFragment(HomeFragment.createInstance(), false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // we only have one fragment here - HomeFragment

        BaseFragment fragment = getActiveFragment();
        // Permission results are forwarded to the home fragment only, so its list can show what a
        // newly granted permission allows.
        if (fragment instanceof HomeFragment) {
            // in case is was necessary, let redraw list
            ((HomeFragment) fragment).redraw();
        } else {
            Log.e(TAG, "Not a HomeFragment, where am I?");
        }

    }

    @Override
    public void onBackPressed() {

        // if drawer is open then close the drawer on back pressed
        final DrawerLayout drawerLayout = findViewById(R.id.drawerLayout);

        if (drawerLayout != null) {

            if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                return;
            }
        }

        final BaseFragment fragment = getActiveFragment();

        // A second back press within 3000 ms of the recorded one closes the whole task, e.g.
        // recorded at 10000 and pressed at 12500 exits. The first press never exits because the
        // stored time starts at 0.
        if (mBackPressedAt + EXIT_TIME_INTERVAL > System.currentTimeMillis()) {
            finishAffinity();
        } else {
            // Other fragments go back normally; only HomeFragment records a press and asks for the
            // second tap.
            if (!(fragment instanceof HomeFragment)) {
                super.onBackPressed();
            } else {
                // show toast for exiting
                Toast.makeText(getBaseContext(), getString(R.string.tap_again), Toast.LENGTH_SHORT).show();
                mBackPressedAt = System.currentTimeMillis();
            }
        }
    }
}
