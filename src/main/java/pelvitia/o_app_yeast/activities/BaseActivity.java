/*
 * Builds the shared screen of the app: a toolbar with manual, bug-report and offline buttons, a
 * navigation drawer whose items read and write user settings through UserHelper.manager(), and a
 * container for fragments. onCreate must run first, because it sets the layout, fills the view
 * fields and the static noWifi, applies the stored locale, and then wires the toolbar and the
 * drawer. Several drawer items depend on the stored eyepiece camera value, so the
 * updateMenuSetting methods recompute their text and visibility whenever that value or a chamber
 * dialog changes. Fragments sit in fragmentsContainer, tagged by simple class name. addFragment,
 * changeFragment, removeCurrentFragment and popAllFragmentsFromBackStack edit that container, and
 * getActiveFragment reads it.
 */
package pelvitia.o_app_yeast.activities;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;

import de.psdev.licensesdialog.LicensesDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pelvitia.o_app_yeast.MainActivity;
import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.dialogs.ChamberDialogFragment;
import pelvitia.o_app_yeast.fragments.BaseFragment;
import pelvitia.o_app_yeast.fragments.BugReportDialogFragment;
import pelvitia.o_app_yeast.fragments.HomeFragment;
import pelvitia.o_app_yeast.fragments.USBCamFragment;
import pelvitia.o_app_yeast.network.models.handler.CellSize;
import pelvitia.o_app_yeast.network.models.handler.Stain;
import pelvitia.o_app_yeast.network.services.NetworkService;
import pelvitia.o_app_yeast.ui.UiHelper;
import pelvitia.o_app_yeast.utils.FileDirHelper;
import pelvitia.o_app_yeast.utils.Helpers;
import pelvitia.o_app_yeast.utils.NavigationHelper;
import pelvitia.o_app_yeast.utils.NetworkChangeReceiver;
import pelvitia.o_app_yeast.utils.PermissionsUtils;
import pelvitia.o_app_yeast.utils.TextUtils;
import pelvitia.o_app_yeast.utils.TokenHelper;
import pelvitia.o_app_yeast.utils.UserHelper;
import pelvitia.o_app_yeast.utils.dev.DevUtils;
import pelvitia.o_app_yeast.utils.log.Log;

import org.parceler.Parcels;

/**
 * BaseActivity provides common and essential functions to load the menu etc. .
 */

public class BaseActivity extends AppCompatActivity {

    private static final String TAG = "BaseActivity";
    /**
     * Tag shared by the chamber height and chamber square size dialogs, which both show through
     * the support fragment manager.
     */
    private static final String TAG_DIALOG_CHAMBER = "chamber_dialog";
    /**
     * Bundle key under which onSaveInstanceState stores the fragment currently in the container,
     * using FragmentManager.putFragment.
     */
    private static final String ACTIVE_FRAGMENT = "activeFragment";

    /**
     * Support fragment manager captured in onCreate. Every fragment method here goes through it,
     * so none of them may run before onCreate.
     */
    protected FragmentManager manager;

    /**
     * Receiver for the CONNECTIVITY_ACTION filter in mIntentFilter. It is created once in
     * initialize_toolbar, registered again with the same filter in onResume and unregistered in
     * onPause.
     */
    private BroadcastReceiver mNetworkReceiver;
    private IntentFilter mIntentFilter;

    /**
     * Drawer view whose menu items carry custom action views. The updateMenuSetting methods look
     * their item up through it on every call instead of caching it.
     */
    private NavigationView navigationView;
    private Toolbar toolbar;

    private DrawerLayout drawerLayout;
    private ImageButton menuButton;

    /**
     * Static so the static networkChangeDialog can reach it without an instance. It stays null
     * until an onCreate has run, and it holds the button of the most recently created activity
     * until that activity is destroyed.
     */
    static ImageButton noWifi;

    // ----------------------------------------------------------------------------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById, and the fields below must be filled
        // before initialize_toolbar and initialize_drawer dereference them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_home);

        // Helpers.manager().init receives this activity here and again on every onResume.
        Helpers.manager().init(this);

        this.manager = getSupportFragmentManager();

        // LOW_PROFILE dims the system bar icons for this window.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);

        toolbar = findViewById(R.id.toolbar);

        this.drawerLayout = findViewById(R.id.drawerLayout);
        navigationView = findViewById(R.id.nav_view);
        this.menuButton = findViewById(R.id.menu_icon);
        // Assigning the static field hands the offline indicator toggled by networkChangeDialog to
        // the most recently created activity.
        this.noWifi = findViewById(R.id.no_wifi);

        final Resources resources = getResources();
        // The current configuration is copied, given the stored language and written back. This
        // way the getString calls made while wiring the toolbar and drawer already use that
        // language.
        final Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(UserHelper.manager().getLanguage());
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        updateConfigLocale();

        // Toolbar, Drawer and Menu buttons actions:
        initialize_toolbar();
        initialize_drawer();
    }

    private void updateConfigLocale() {
        // Works on a copy of the current configuration and pushes it into this activity's
        // Resources. The language spinner calls it right after storing a new language and before
        // recreate().
        final Resources resources = getResources();
        final Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(UserHelper.manager().getLanguage());
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    //
    // initialize toolbar actions
    //
    private void initialize_toolbar() {

        // An empty title keeps any text out of the toolbar's title slot.
        this.toolbar.setTitle("");

        // The offline button only explains itself with a toast. Its visibility is driven by
        // networkChangeDialog.
        this.noWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(), getString(R.string.offline), Toast.LENGTH_LONG).show();
            }
        });

        //the receiver and filter
        mNetworkReceiver = new NetworkChangeReceiver();
        // onResume reuses this same filter instance when it registers the receiver again after
        // onPause.
        mIntentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

        //register the receiver
        registerReceiver(mNetworkReceiver, mIntentFilter);

        // if the menu button is pressed we open the navigation drawer
        this.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gravity.LEFT names the edge the drawer slides from. The stored language code is
                // logged each time this button opens the drawer.
                drawerLayout.openDrawer(Gravity.LEFT);
                Log.d(TAG, UserHelper.manager().getLanguage().getLanguage());
            }
        });

        // Menu buttons actions:
        setSupportActionBar(toolbar);
        // Clicks on the main_menu items inflated in onCreateOptionsMenu land here. Only the
        // bug-report branch sets result to true and reports the click as consumed.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {

                boolean result = false;
                int itemId = item.getItemId();

                if (itemId == R.id.miManual) {
                    Toast.makeText(getBaseContext(),
                            getString(R.string.openingManual),
                            Toast.LENGTH_SHORT).show();

                    // The manual page is chosen by the active fragment's simple class name, so a
                    // fragment must be in the container when this item is tapped.
                    BaseFragment activeFragment = getActiveFragment();
                    Log.d(TAG, activeFragment.getClass().getSimpleName());
                    final String fragmentName = activeFragment.getClass().getSimpleName();

                    final String[] keys = getResources().getStringArray(R.array.vm_keys);
                    final String[] values = getResources().getStringArray(R.array.vm_values);

                    // vm_keys and vm_values are parallel arrays: the class name's index in keys
                    // picks the page from values. For example, if "HomeFragment" sat at index 2 of
                    // vm_keys, values[2] would be appended to the link. Every fragment class that
                    // can be active needs an entry, because indexOf returns -1 for an unknown
                    // name.
                    int index = Arrays.asList(keys).indexOf(fragmentName);
                    final String manualFragment = values[index];

                    String lng = "";

                    // The <LANG> placeholder is replaced with lng, then the page name and a fixed
                    // query string are concatenated onto the base address.
                    final String link = "https://www.vendor.example/<LANG>resource/"
                            .replace("<LANG>", lng).concat(manualFragment)
                            .concat("?utm_source=app&utm_medium=app&utm_campaign=bb&utm_content=button");

                    startWebBrowser(link);

                } else if (itemId == R.id.miBug) {
                    // The screenshot is taken before the dialog is shown, so the image holds the
                    // screen the user was on rather than the dialog.
                    String screenshotPath = takeScreenshot();

                    BugReportDialogFragment dialog = new BugReportDialogFragment();
                    Bundle args = new Bundle();
                    // Only the file path travels to the dialog, wrapped by Parceler under the
                    // SCREENSHOT key. The image itself stays in external storage.
                    args.putParcelable("SCREENSHOT", Parcels.wrap(screenshotPath));
                    dialog.setArguments(args);

                    dialog.show(getSupportFragmentManager(), "ThisDialog");

                    result = true;
                }

                return result;
            }
        });

    }

    /**
     * Static so callers without an activity reference can toggle the indicator. The null checks
     * cover the time before any onCreate and after the owning activity's onDestroy. INVISIBLE
     * hides the button but keeps its space in the toolbar layout.
     */
    public static void networkChangeDialog(boolean isConnected) {
        // are we offline?
        if (isConnected) {
            if (noWifi != null) {
                noWifi.setVisibility(View.INVISIBLE);
            }
        } else {
            if (noWifi != null) {
                noWifi.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initialize_drawer() {

        // Each drawer section below follows one pattern: find the menu item, take its custom
        // action view, show the stored value, then attach a listener that writes the new value
        // back through UserHelper.manager() and updates the controls.
        final View headerView = navigationView.getHeaderView(0);
        final TextView userName = (TextView) headerView.findViewById(R.id.userName);
        userName.setText(UserHelper.manager().getEmail());

        final MenuItem numberOfImagesMenuItem = navigationView.getMenu().findItem(R.id.numberOfImages);
        final View numberOfImagesLayout = numberOfImagesMenuItem.getActionView();
        final LinearLayout numberOfImagesOptionLayout = (LinearLayout) numberOfImagesLayout.findViewById(R.id.options_layout);
        final ImageButton numberOfImagesLeft = (ImageButton) numberOfImagesOptionLayout.findViewById(R.id.chevron_left);
        final ImageButton numberOfImagesRight = (ImageButton) numberOfImagesOptionLayout.findViewById(R.id.chevron_right);
        final TextView numberOfImagesText = (TextView) numberOfImagesOptionLayout.findViewById(R.id.options_view);

        // Inclusive range for the image count. The chevrons are disabled at the limits, and the
        // listeners also refuse to step past them.
        final int MIN_IMAGE_COUNT = 2;
        final int MAX_IMAGE_COUNT = 30;

        int numberOfImages = UserHelper.manager().getNumberOfImages();

        // The null checks let a layout that lacks one of these views still load without failing
        // here.
        if (numberOfImagesText != null) {
            numberOfImagesText.setText(String.valueOf(numberOfImages));
        }

        if (numberOfImagesLeft != null) {
            numberOfImagesLeft.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only ACTION_DOWN changes the value, so one tap steps by exactly one. MOVE,
                    // UP and other actions fall through to return false.
                    final int action = event.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            // The count is re-read from storage on each press instead of being
                            // captured at setup, so the text, the store and both chevrons stay in
                            // step. Example: stored 3, press left: 3 is above 2 so it becomes 2,
                            // is stored and shown, left disables because 2 > 2 is false, and right
                            // stays enabled because 2 < 30.
                            int numberOfImages = UserHelper.manager().getNumberOfImages();
                            if (numberOfImages <= MIN_IMAGE_COUNT) return false;

                            numberOfImages -= 1;
                            Log.d(TAG, Integer.toString(numberOfImages));

                            UserHelper.manager().putNumberOfImages(numberOfImages);
                            numberOfImagesText.setText(Integer.toString(numberOfImages));

                            final boolean leftEnabled = (numberOfImages > MIN_IMAGE_COUNT);
                            numberOfImagesLeft.setEnabled(leftEnabled);

                            final boolean rightEnabled = (numberOfImages < MAX_IMAGE_COUNT);
                            numberOfImagesRight.setEnabled(rightEnabled);

                            return true;
                    }
                    return false;
                }
            });
            // The initial enabled state follows the listener's rule, so a stored value of 2 starts
            // with the left chevron disabled.
            numberOfImagesLeft.setEnabled(numberOfImages > MIN_IMAGE_COUNT);
        }

        if (numberOfImagesRight != null) {
            numberOfImagesRight.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    final int action = event.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            int numberOfImages = UserHelper.manager().getNumberOfImages();
                            // Example: stored 29, press right: the count becomes 30, and since 30
                            // < 30 is false the right chevron disables. A further press at 30
                            // returns false and changes nothing.
                            if (numberOfImages >= MAX_IMAGE_COUNT) return false;

                            numberOfImages += 1;
                            Log.d(TAG, Integer.toString(numberOfImages));

                            UserHelper.manager().putNumberOfImages(numberOfImages);
                            numberOfImagesText.setText(Integer.toString(numberOfImages));

                            final boolean leftEnabled = (numberOfImages > MIN_IMAGE_COUNT);
                            numberOfImagesLeft.setEnabled(leftEnabled);

                            final boolean rightEnabled = (numberOfImages < MAX_IMAGE_COUNT);
                            numberOfImagesRight.setEnabled(rightEnabled);

                            return true;
                    }
                    return false;
                }
            });
            // Starts disabled when the stored count is already 30.
            numberOfImagesRight.setEnabled(numberOfImages < MAX_IMAGE_COUNT);
        }

        // --------------------------------------------------------------------------------------------------------------------------------

        final MenuItem chamberHeightMenuItem = navigationView.getMenu().findItem(R.id.chamberHeight);

        // Filled once at setup so the item shows the stored height before any dialog is opened.
        updateMenuSettingChamberHeight();

        chamberHeightMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The dialog gets a callback instead of returning a result: onUpdate repaints this
                // item's text from storage after the dialog changes it. The first constructor
                // argument is the only difference from the square size dialog below.
                ChamberDialogFragment newFragment = new ChamberDialogFragment(2,
                        new ChamberDialogFragment.ChamberDialogListener() {
                            @Override
                            public void onUpdate() {
                                updateMenuSettingChamberHeight();
                            }
                        });
                newFragment.show(getSupportFragmentManager(), TAG_DIALOG_CHAMBER);
                return true;
            }
        });

        // --------------------------------------------------------------------------------------------------------------------------------

        final MenuItem chamberSquareSizeMenuItem = navigationView.getMenu().findItem(R.id.chamberSquareSize);

        // Also sets the item's visibility, which depends on the eyepiece camera setting.
        updateMenuSettingChamberSquareSize();

        chamberSquareSizeMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Same as the height dialog except for the first argument. Its callback refreshes
                // the square size text and visibility.
                ChamberDialogFragment newFragment = new ChamberDialogFragment(1,
                        new ChamberDialogFragment.ChamberDialogListener() {
                            @Override
                            public void onUpdate() {
                                updateMenuSettingChamberSquareSize();
                            }
                        });
                newFragment.show(getSupportFragmentManager(), TAG_DIALOG_CHAMBER);
                return true;
            }
        });

        // --------------------------------------------------------------------------------------------------------------------------------

        final MenuItem languagesMenuItem = navigationView.getMenu().findItem(R.id.languages);
        // The spinner lives inside the menu item's action view. Its entries come from
        // language_array, with custom row and dropdown layouts.
        final Spinner spinner = languagesMenuItem.getActionView().findViewById(R.id.spinner_language);
        final ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                BaseActivity.this,
                R.array.language_array,
                R.layout.spinner_item);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        spinner.setAdapter(adapter);

        // preselect the users last choice of language
        spinner.setSelection(adapter.getPosition(UserHelper.manager()
                .getLanguage()
                .getDisplayName(UserHelper.manager().getLanguage())), false);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Positions map to locales in this order: 0 English, 1 German, 2 es_ES, 3 fr_FR, 4
                // pt_PT, 5 Japanese, 6 Chinese, and any other position stores English. In each
                // case, when the stored locale's toString equals the case's code string, the
                // handler returns before touching the configuration or recreating.
                switch (position) {
                    case 0:
                        if (UserHelper.manager().getLanguage().toString().equals("en")) {
                            return;
                        } else {
                            UserHelper.manager().putLanguage(Locale.ENGLISH);
                        }
                        break;
                    case 1:
                        if (UserHelper.manager().getLanguage().toString().equals("de")) {
                            return;
                        } else {
                            UserHelper.manager().putLanguage(Locale.GERMAN);
                        }
                        break;
                    case 2:
                        if (UserHelper.manager().getLanguage().toString().equals("es")) {
                            return;
                        } else {
                            UserHelper.manager().putLanguage(new Locale("es", "ES"));
                        }
                        break;
                    case 3:
                        if (UserHelper.manager().getLanguage().toString().equals("fr")) {
                            return;
                        } else {
                            UserHelper.manager().putLanguage(new Locale("fr", "FR"));
                        }
                        break;
                    case 4:
                        if (UserHelper.manager().getLanguage().toString().equals("pt")) {
                            return;
                        } else {
                            UserHelper.manager().putLanguage(new Locale("pt", "PT"));
                        }
                        break;
                    case 5:
                        if (UserHelper.manager().getLanguage().toString().equals("ja")) {
                            return;
                        } else {
                            UserHelper.manager().putLanguage(Locale.JAPANESE);
                        }
                        break;
                    case 6:
                        if (UserHelper.manager().getLanguage().toString().equals("zh")) {
                            return;
                        } else {
                            UserHelper.manager().putLanguage(Locale.CHINESE);
                        }
                        break;
                    default:
                        UserHelper.manager().putLanguage(Locale.ENGLISH);

                }

                // The new locale is pushed into Resources before recreate(). recreate() rebuilds
                // this activity so its views are inflated again under the new language.
                updateConfigLocale();

                recreate();

                // recreate() only schedules the rebuild, so this line still runs against the
                // current spinner.
                spinner.setSelection(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Log.d(TAG, "Nothing happend");
            }

        });

        // --------------------------------------------------------------------------------------------------------------------------------

        final MenuItem sharpCountMenuItem = navigationView.getMenu().findItem(R.id.sharpCount);
        final View sharpCountLayout = sharpCountMenuItem.getActionView();
        final LinearLayout sharpCountOptionLayout = (LinearLayout) sharpCountLayout.findViewById(R.id.options_layout);
        final Switch sharpCountSwitch = sharpCountOptionLayout.findViewById(R.id.switch1);

        // The setting is stored as a View visibility constant: VISIBLE when the switch is on,
        // INVISIBLE when it is off.
        if (UserHelper.manager().getSharpCountVisibility() == View.VISIBLE) {
            sharpCountSwitch.setChecked(true);
        } else {
            sharpCountSwitch.setChecked(false);
        }

        // The checked state is set before the listener is attached, so restoring the stored value
        // does not write it back or log. The other switches below follow the same order.
        sharpCountSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    UserHelper.manager().putSharpCountVisibility(View.VISIBLE);
                    Log.d(TAG, "sharpCount ON");
                } else {
                    UserHelper.manager().putSharpCountVisibility(View.INVISIBLE);
                    Log.d(TAG, "sharpCount OFF");
                }
            }
        });

        // --------------------------------------------------------------------------------------------------------------------------------

        final MenuItem eyepieceCamMenuItem = navigationView.getMenu().findItem(R.id.eyepieceCam);
        final View eyepieceCamLayout = eyepieceCamMenuItem.getActionView();
        final LinearLayout eyepieceCamOptionLayout = (LinearLayout) eyepieceCamLayout.findViewById(R.id.options_layout);
        final Switch eyepieceCamSwitch = eyepieceCamOptionLayout.findViewById(R.id.switch1);


        // The eyepiece camera setting is stored as an int: 2 when this switch is on, 1 when it is
        // off. The low resolution, chamber square size and calibrate items read it to decide their
        // visibility.
        if (UserHelper.manager().getEyepieceCam() == 2) {
            eyepieceCamSwitch.setChecked(true);
        } else {
            eyepieceCamSwitch.setChecked(false);
        }

        eyepieceCamSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    UserHelper.manager().putEyepieceCam(2);
                    Log.d(TAG, "switching to eyepiece camera");
                    // On either camera, low resolution is reset to off and all three dependent
                    // items are re-evaluated, so their visibility follows the new value.
                    updateMenuSettingLowRes();
                    updateMenuSettingChamberSquareSize();
                    updateMenuSettingCalibrate();

                } else {
                    UserHelper.manager().putEyepieceCam(1);
                    Log.d(TAG, "switching to vendor microscope");
                    updateMenuSettingLowRes();
                    updateMenuSettingChamberSquareSize();
                    updateMenuSettingCalibrate();
                }
            }
        });

        // --------------------------------------------------------------------------------------------------------------------------------

        final MenuItem calibrateEyepieceCamMenuItem = navigationView.getMenu().findItem(R.id.calibrateEyepieceCam);
        final View calibrateEyepieceCamLayout = calibrateEyepieceCamMenuItem.getActionView();
        final Button calibrateEyepieceCamButton = calibrateEyepieceCamLayout.findViewById(R.id.button);

        // Sets the button's enabled state from the current permissions, and hides the whole item
        // unless the eyepiece camera value is 2.
        updateMenuSettingCalibrate();

        calibrateEyepieceCamButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The calibration fragment replaces the current one. It is added to the back stack
                // unless a fragment with the same tag already exists.
                final boolean isEyepieceCamera = (UserHelper.manager().getEyepieceCam() == 2);
                BaseFragment fragment = USBCamFragment.createInstanceForCalibration(isEyepieceCamera);
                changeFragment(fragment, true);
            }
        });

        // --------------------------------------------------------------------------------------------------------------------------------

        final MenuItem lowResMenuItem = navigationView.getMenu().findItem(R.id.lowRes);
        final View lowResLayout = lowResMenuItem.getActionView();
        final LinearLayout lowResOptionLayout = (LinearLayout) lowResLayout.findViewById(R.id.options_layout);
        final Switch lowResSwitch = lowResOptionLayout.findViewById(R.id.switch1);

        // Low resolution is stored as 1 for on and 0 for off. updateMenuSettingLowRes forces it
        // back to 0 on every camera change.
        if (UserHelper.manager().getLowRes() == 1) {
            lowResSwitch.setChecked(true);
        } else {
            lowResSwitch.setChecked(false);
        }

        lowResSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    UserHelper.manager().putLowRes(1);
                    Log.d(TAG, "switching to low resolution");
                } else {
                    UserHelper.manager().putLowRes(0);
                    Log.d(TAG, "switching to default resolution");
                }
            }
        });

        // --------------------------------------------------------------------------------------------------------------------------------

        final MenuItem stainMenuItem = navigationView.getMenu().findItem(R.id.stain);
        final View stainLayout = stainMenuItem.getActionView();
        final LinearLayout stainOptionsLayout = (LinearLayout) stainLayout.findViewById(R.id.options_layout);
        final ImageButton stainLeft = (ImageButton) stainOptionsLayout.findViewById(R.id.chevron_left);
        final ImageButton stainRight = (ImageButton) stainOptionsLayout.findViewById(R.id.chevron_right);
        final TextView stainText = (TextView) stainOptionsLayout.findViewById(R.id.options_view);

        // Any stored stain other than METHYLENE_VIOLET is shown as methylene blue.
        Stain stain = UserHelper.manager().getStain();
        if (stainText != null) {
            if (stain == Stain.METHYLENE_VIOLET) {
                stainText.setText(getString(R.string.methylene_violet));
            } else {
                stainText.setText(getString(R.string.methylene_blue));
            }
        }

        if (stainRight != null) {
            // The handler does not check the event action, so the down and up events of a tap both
            // run it, with the same result each time. Disabling the chevron is what stops further
            // touches, because Android skips the touch listener of a disabled view.
            stainRight.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    stainText.setText(getString(R.string.methylene_blue));
                    UserHelper.manager().putStain(Stain.METHYLENE_BLUE);

                    // The home screen is redrawn at once so it reflects the new stain. Other
                    // fragments are left as they are.
                    BaseFragment activeFragment = getActiveFragment();
                    if (activeFragment instanceof HomeFragment) {
                        HomeFragment homeFragment = (HomeFragment) activeFragment;
                        homeFragment.redraw();
                    }

                    stainLeft.setEnabled(true);
                    stainRight.setEnabled(false);
                    return true;
                }
            });
            // One chevron per stain: right leads to blue and is enabled while violet is stored,
            // and left leads to violet and is enabled while blue is stored.
            stainRight.setEnabled(stain == Stain.METHYLENE_VIOLET);
        }

        if (stainLeft != null) {
            stainLeft.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    stainText.setText(getString(R.string.methylene_violet));
                    UserHelper.manager().putStain(Stain.METHYLENE_VIOLET);

                    BaseFragment activeFragment = getActiveFragment();
                    if (activeFragment instanceof HomeFragment) {
                        HomeFragment homeFragment = (HomeFragment) activeFragment;
                        homeFragment.redraw();
                    }

                    stainLeft.setEnabled(false);
                    stainRight.setEnabled(true);
                    return true;
                }
            });
            stainLeft.setEnabled(stain == Stain.METHYLENE_BLUE);
        }

        // --------------------------------------------------------------------------------------------------------------------------------

        final MenuItem cellSizeMenuItem = navigationView.getMenu().findItem(R.id.cellSize);
        final View cellSizeLayout = cellSizeMenuItem.getActionView();
        final LinearLayout cellSizeOptionsLayout = (LinearLayout) cellSizeLayout.findViewById(R.id.options_layout);
        final ImageButton cellSizeLeft = (ImageButton) cellSizeOptionsLayout.findViewById(R.id.chevron_left);
        final ImageButton cellSizeRight = (ImageButton) cellSizeOptionsLayout.findViewById(R.id.chevron_right);
        final TextView cellSizeText = (TextView) cellSizeOptionsLayout.findViewById(R.id.options_view);

        // The label of the stored cell size is shown. Stepping goes through UiHelper's first,
        // last, previous and next checks.
        CellSize cellSize = UserHelper.manager().getCellSize();
        if (cellSizeText != null) {
            cellSizeText.setText(cellSize.getLabel());
        }

        if (cellSizeLeft != null) {
            // Unlike the stain chevrons, these use click listeners, so one tap steps once. Each
            // click re-reads the stored size, returns early at the first value, moves to the
            // previous one, stores it and refreshes both chevrons.
            cellSizeLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CellSize cellSize = UserHelper.manager().getCellSize();
                    if (UiHelper.isFirst(cellSize)) return;

                    cellSize = UiHelper.previous(cellSize);
                    cellSizeText.setText(cellSize.getLabel());
                    UserHelper.manager().putCellSize(cellSize);

                    cellSizeLeft.setEnabled(!UiHelper.isFirst(cellSize));
                    cellSizeRight.setEnabled(!UiHelper.isLast(cellSize));

                    Log.d(TAG, "cell size = " + UserHelper.manager().getCellSize());
                }
            });
            // The initial chevron states follow the same first and last rule as the handlers.
            cellSizeLeft.setEnabled(!UiHelper.isFirst(cellSize));
        }

        if (cellSizeRight != null) {
            cellSizeRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Mirror of the left handler: at the last value it returns, and otherwise it
                    // steps forward with UiHelper.next and updates both chevrons from the new
                    // position.
                    CellSize cellSize = UserHelper.manager().getCellSize();
                    if (UiHelper.isLast(cellSize)) return;

                    cellSize = UiHelper.next(cellSize);
                    cellSizeText.setText(cellSize.getLabel());
                    UserHelper.manager().putCellSize(cellSize);

                    cellSizeLeft.setEnabled(!UiHelper.isFirst(cellSize));
                    cellSizeRight.setEnabled(!UiHelper.isLast(cellSize));

                    Log.d(TAG, "cell size = " + UserHelper.manager().getCellSize());
                }
            });
            cellSizeRight.setEnabled(!UiHelper.isLast(cellSize));
        }

        // --------------------------------------------------------------------------------------------------------------------------------

        final MenuItem manualCountMenuItem = navigationView.getMenu().findItem(R.id.manualCount);
        final View manualCountLayout = manualCountMenuItem.getActionView();
        final LinearLayout manualCountOptionsLayout = (LinearLayout) manualCountLayout.findViewById(R.id.options_layout);
        final Switch manualCountSwitch = manualCountOptionsLayout.findViewById(R.id.switch1);

        // Manual count is a plain boolean setting mirrored by the switch.
        if (UserHelper.manager().getManualCount()) {
            manualCountSwitch.setChecked(true);
        } else {
            manualCountSwitch.setChecked(false);
        }

        manualCountSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    UserHelper.manager().putManualCount(true);
                } else {
                    UserHelper.manager().putManualCount(false);
                }
                Log.d(TAG, Boolean.toString(UserHelper.manager().getManualCount()));
            }
        });

        final MenuItem isBrettMethodEnabledMenuItem = navigationView.getMenu().findItem(R.id.isBrettMethodEnabled);
        final View isBrettMethodEnabledLayout = isBrettMethodEnabledMenuItem.getActionView();
        final ViewGroup isBrettMethodEnabledOptionsLayout = (ViewGroup) isBrettMethodEnabledLayout.findViewById(R.id.options_layout);
        final Switch isBrettMethodEnabledSwitch = isBrettMethodEnabledOptionsLayout.findViewById(R.id.switch1);

        if (UserHelper.manager().isBrettMethodEnabled()) {
            isBrettMethodEnabledSwitch.setChecked(true);
        } else {
            isBrettMethodEnabledSwitch.setChecked(false);
        }

        isBrettMethodEnabledSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same boolean switch pattern, but the checked state is written directly without
                // branching.
                UserHelper.manager().putIsBrettMethodEnabled(isChecked);
                Log.d(TAG, "isBrettMethodEnabled = " + UserHelper.manager().isBrettMethodEnabled());
            }
        });

        // --------------------------------------------------------------------------------------------------------------------------------

        MenuItem menuItem = navigationView.getMenu().findItem(R.id.icons);
        // The icons item carries only its action view of icon layouts, so its title is cleared.
        if (menuItem != null) {
            menuItem.setTitle(null);
        }

        // layout1 to layout4 are, in order, the legal notes, privacy, tutorial and logout icons,
        // as wired below.
        final LinearLayout iconLayout = (LinearLayout) menuItem.getActionView().findViewById(R.id.iconLayout);
        View legalNotes = iconLayout.findViewById(R.id.layout1);
        View privacy = iconLayout.findViewById(R.id.layout2);
        View tutorial = iconLayout.findViewById(R.id.layout3);
        View logout = iconLayout.findViewById(R.id.layout4);

        // The licenses dialog is built once from the bundled notices resource and reused on every
        // tap.
        final LicensesDialog dialog = new LicensesDialog.Builder(this).setNotices(R.raw.notices).build();

        legalNotes.setOnClickListener(view -> {
            Log.d(TAG, "icon LegalNotes - onClick");
            // Of the four icons, only this one closes the drawer before acting.
            drawerLayout.closeDrawer(Gravity.LEFT);
            dialog.show();
        });

        privacy.setOnClickListener(view -> {
            Log.d(TAG, "icon Privacy - onClick");
            startWebBrowser("https://www.vendor.example/de/rechtliches/datenschutzerklaerung/");
        });

        tutorial.setOnClickListener(view -> {
            Log.d(TAG, "icon Turorial- onClick()");
            NavigationHelper.manager().startActivity(TutorialSlidesActivity.class);
        });

        logout.setOnClickListener(view -> {
            Log.d(TAG, "icon Logout - onClick()");
            doLogout();
        });

        MenuItem logo = navigationView.getMenu().findItem(R.id.logo);
        // Tapping the logo item opens the developer tools screen through DevUtils.
        logo.setOnMenuItemClickListener(item -> {
            DevUtils.provider().showDevToolsScreen(this);
            return true;
        });
    }

    public void updateMenuSettingChamberHeight() {
        final MenuItem chamberHeightMenuItem = navigationView.getMenu().findItem(R.id.chamberHeight);

        // Here the action view is the TextView itself, unlike the other items, whose action views
        // contain option layouts. The value is formatted by TextUtils.fromDouble.
        TextView textView = (TextView) chamberHeightMenuItem.getActionView();
        textView.setText(TextUtils.fromDouble(UserHelper.manager().getChamberHeight()));
    }

    public void updateMenuSettingChamberSquareSize() {
        final MenuItem chamberSquareSizeMenuItem = navigationView.getMenu().findItem(R.id.chamberSquareSize);

        TextView textView = (TextView) chamberSquareSizeMenuItem.getActionView();
        // chamberSquareSizeFormat receives the formatted number as its format argument.
        textView.setText(getString(R.string.chamberSquareSizeFormat,
                TextUtils.fromDouble(UserHelper.manager().getChamberSquareSize())));

        // Visible only when the eyepiece camera value is 2, so this method must run again whenever
        // that value changes, as the eyepiece switch does.
        boolean visible = (UserHelper.manager().getEyepieceCam() == 2);
        chamberSquareSizeMenuItem.setVisible(visible);
    }

    public void updateMenuSettingCalibrate() {
        final MenuItem menuItem = navigationView.getMenu().findItem(R.id.calibrateEyepieceCam);
        final Button button = menuItem.getActionView().findViewById(R.id.button);

        // The calibrate button needs both camera and storage permission. The check runs only when
        // this method is called, not each time the drawer opens.
        boolean enableButton = PermissionsUtils.hasCameraPermission(this);
        enableButton = enableButton && PermissionsUtils.hasStoragePermission(this);

        button.setEnabled(enableButton);

        int visibility = UserHelper.manager().getEyepieceCam();
        menuItem.setVisible(visibility == 2);
    }

    public void updateMenuSettingLowRes() {
        final MenuItem lowResMenuItem = navigationView.getMenu().findItem(R.id.lowRes);
        final View lowResLayout = lowResMenuItem.getActionView();
        final LinearLayout lowResOptionLayout = (LinearLayout) lowResLayout.findViewById(R.id.options_layout);
        final Switch lowResSwitch = lowResOptionLayout.findViewById(R.id.switch1);

        // Every call resets the stored low resolution value to 0 and unchecks the switch,
        // whichever camera is now chosen. Unchecking fires the low resolution switch's listener
        // when its state changes, which stores 0 again. The item is shown only when the eyepiece
        // camera value is not 2.
        UserHelper.manager().putLowRes(0);
        lowResSwitch.setChecked(false);

        int visibility = UserHelper.manager().getEyepieceCam();
        lowResMenuItem.setVisible(visibility != 2);
    }

    // open the Drawer from Menu in the toolbar
    public void openMenu(View view) {
        // Looks the drawer up by id on each call instead of using the drawerLayout field.
        DrawerLayout drawerLayout = findViewById(R.id.drawerLayout);
        drawerLayout.openDrawer(Gravity.LEFT);
    }

    // close the Drawer from Menu in the toolbar
    public void closeMenu(View view) {
        DrawerLayout drawerLayout = findViewById(R.id.drawerLayout);
        drawerLayout.closeDrawer(Gravity.LEFT);
    }

    public void startWebBrowser(String url) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The activity is started only when some app can handle the ACTION_VIEW intent, which
        // avoids ActivityNotFoundException. Otherwise the call does nothing.
        if (intent.resolveActivity(getPackageManager()) != null)
            startActivity(intent);
    }

    // create the options menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // main_menu supplies the toolbar items handled by the listener in initialize_toolbar.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public void onBackPressed() {

        DrawerLayout drawer = findViewById(R.id.drawerLayout);
        // An open drawer is closed, but the same press still goes on to the back stack handling
        // below.
        if (drawer != null && drawer.isDrawerOpen(Gravity.LEFT)) {
            drawer.closeDrawer(Gravity.LEFT);
        }

        // With back stack entries, the active fragment handles the press through its own
        // onBackPressed. With none, the default activity behaviour runs.
        if (manager.getBackStackEntryCount() > 0) {
            Log.i(TAG, "popping backstack");
            getActiveFragment().onBackPressed();
        } else {
            Log.i(TAG, "nothing on backstack, calling super");
            super.onBackPressed();
        }
    }

    public void popAllFragmentsFromBackStack() {
        // The count is read once, and one asynchronous pop is queued per entry.
        // executePendingTransactions then runs them all before returning, so callers see the
        // result immediately.
        int count = manager.getBackStackEntryCount();
        for (int i = 0; i < count; ++i) {
            manager.popBackStack();
        }
        manager.executePendingTransactions();

        DevUtils.provider().dumpFragments(manager, "---------- BaseActivity.popAllFragmentsFromBackStack()");
    }

    public void removeCurrentFragment() {
        // Removes whatever fragment is in the container, without a back stack entry, and runs the
        // removal at once.
        manager.beginTransaction().remove(getActiveFragment()).commit();
        manager.executePendingTransactions();

        DevUtils.provider().dumpFragments(manager, "---------- BaseActivity.removeCurrentFragment()");
    }

    public void addFragment(final BaseFragment fragment, final boolean addToBackStack) {
        // The simple class name is the tag, so fragments are found and back-stacked per class.
        final String tag = fragment.getClass().getSimpleName();
        Log.d(TAG, "add Fragment " + tag);
        FragmentTransaction tx = this.manager.beginTransaction();
        tx.add(R.id.fragmentsContainer, fragment, tag);

        // The back stack entry is skipped when a fragment with this tag already exists in the
        // manager. The lookup runs before commit, so the fragment being added does not count.
        // Example: adding a second HomeFragment while one is present attaches it but adds no back
        // stack entry.
        if (addToBackStack && manager.findFragmentByTag(tag) == null) {
            tx.addToBackStack(tag);
        }
        tx.commit();
        // Running the transaction now means the fragment is attached when this method returns,
        // unlike changeFragment.
        manager.executePendingTransactions();

        DevUtils.provider().dumpFragments(manager, "---------- BaseActivity.addFragment()"
                + ", doAddToBackStack = " + addToBackStack
                + ", fragment = " + fragment);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Helpers.manager().init(this);
        // Paired with unregisterReceiver in onPause.
        registerReceiver(mNetworkReceiver, mIntentFilter);

        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> pids = am.getRunningAppProcesses();
        // Only the first entry of the running process list is inspected. An importance of 100 or
        // lower counts as foreground, and then NetworkService is started.
        if (pids != null && pids.get(0).importance <= 100) {
            // Foreground
            Intent intent = new Intent(BaseActivity.this, NetworkService.class);
            startService(intent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(mNetworkReceiver);
    }

    @Override
    protected void onDestroy() {
        // The identity check protects a newer activity's button: if another activity has since
        // replaced the static reference, it is left alone.
        if (noWifi != null && noWifi == findViewById(R.id.no_wifi)) {
            noWifi = null;
        }
        super.onDestroy();
    }

    public void changeFragment(final BaseFragment fragment, final boolean addToBackStack) {
        // Same tagging and back stack rule as addFragment. replace() removes whatever is in the
        // container first, and without executePendingTransactions the commit takes effect later on
        // the main thread.
        final String tag = fragment.getClass().getSimpleName();
        Log.d(TAG, "changing Fragment " + tag);
        FragmentTransaction tx = this.manager.beginTransaction();
        tx.replace(R.id.fragmentsContainer, fragment, tag);
        if (addToBackStack && manager.findFragmentByTag(tag) == null) {
            tx.addToBackStack(tag);
        }
        tx.commit();
    }

    public FragmentManager getManager() {
        return this.manager;
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // The fragment is saved under ACTIVE_FRAGMENT only when the container is not empty.
        BaseFragment activeFragment = getActiveFragment();
        if (activeFragment != null) {
            Log.d(TAG, "onSaveInstanceState");
            FragmentManager fm = getSupportFragmentManager();
            fm.putFragment(savedInstanceState, ACTIVE_FRAGMENT, activeFragment);
        }
    }

    public BaseFragment getActiveFragment() {
        // Returns whatever sits in fragmentsContainer, or null when it is empty. Every fragment
        // placed there must extend BaseFragment, or the cast fails.
        return (BaseFragment) this.manager.findFragmentById(R.id.fragmentsContainer);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    public String takeScreenshot() {
        // "HH" is a 24-hour clock, so shots taken at different times of the same day get
        // different names.
        final CharSequence now = DateFormat.format("yyyy-MM-dd_HH:mm:ss", new Date());
        // Screenshots go to a fixed subfolder of external storage, named by the timestamp plus
        // .jpg. Two shots within the same second share a name, and the later one overwrites the
        // earlier.
        final String path = FileDirHelper.manager().getExternalStorage()
                + "/vendorBB2/screenshots/";
        final String fileName = path + now + ".jpg";

        try {
            // root view of the window
            View view = getWindow().getDecorView().getRootView();

            // The drawing cache is enabled only long enough to copy the window into a bitmap
            // scaled to 450 by 800 pixels without filtering. The window's aspect ratio is not
            // kept.
            view.setDrawingCacheEnabled(true);
            Bitmap bmp = Bitmap.createScaledBitmap(view.getDrawingCache(), 450, 800, false);
            view.setDrawingCacheEnabled(false);

            // The folder is created on first use. The result of mkdirs is not checked, so a
            // failure shows up as an exception from FileOutputStream.
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            File file = new File(fileName);
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // JPEG quality 60 on the 0 to 100 scale. close runs in finally, so the stream is
                // released even if compress or flush throws.
                bmp.compress(Bitmap.CompressFormat.JPEG, 60, fileOutputStream);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // The path is built before any file work, so it is returned whether or not the image was
        // written. Any failure is only printed.
        return fileName;
    }

    public void doLogout() {
        Log.d(TAG, "logout -> starting cleanup");
        // revokeToken and removeEmail are called inside the log messages, so their results are
        // logged, and the calls must stay even if the logging changes.
        Log.d(TAG, "logout -> Token revoked: " + TokenHelper.manager().revokeToken());
        Log.d(TAG, "logout -> Email revoked: " + UserHelper.manager().removeEmail());

        // Two activities are started, SplashScreenActivity through NavigationHelper and
        // MainActivity directly. Then this activity finishes and the process exits with status 0.
        NavigationHelper.manager().startActivity(SplashScreenActivity.class);

        Intent intent = new Intent(BaseActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
        Runtime.getRuntime().exit(0);
    }

}
