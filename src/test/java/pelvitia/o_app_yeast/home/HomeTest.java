/*
 * Drives Home and its navigation drawer through Robolectric, with signIn starting the app and
 * signing in through the login screen before each test and close releasing the harness after it.
 * The tests cover Home's buttons and back navigation, the drawer's options (image count, chamber
 * dialog, language, camera and analysis switches, stain and cell size), the info icons, and the
 * toolbar's manual, bug report and offline icon. Small helpers find drawer menu items and the
 * views inside their action views, press chevrons, grant the permissions the app requests and
 * register a browser so that view intents resolve. Settings are checked both as UserHelper stores
 * them and as the drawer shows them after a new Home is built.
 */
package pelvitia.o_app_yeast.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pelvitia.o_app_yeast.AppHarness;
import pelvitia.o_app_yeast.AppTestRunner;
import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.activities.BaseActivity;
import pelvitia.o_app_yeast.activities.HomeActivity;
import pelvitia.o_app_yeast.activities.TutorialSlidesActivity;
import pelvitia.o_app_yeast.dialogs.MeasurementsDialogFragment;
import pelvitia.o_app_yeast.fragments.BugReportDialogFragment;
import pelvitia.o_app_yeast.fragments.CreatePrimaryFragment;
import pelvitia.o_app_yeast.fragments.HomeFragment;
import pelvitia.o_app_yeast.fragments.ListPrimaryBatchesParentFragment;
import pelvitia.o_app_yeast.fragments.ListSingleBatchesFragment;
import pelvitia.o_app_yeast.network.models.handler.CellSize;
import pelvitia.o_app_yeast.network.models.handler.Stain;
import pelvitia.o_app_yeast.utils.LicenseHelper;
import pelvitia.o_app_yeast.utils.UserHelper;

/** Home and its drawer, from the app's start: signed in through the login screen, Home shown. */
@RunWith(AppTestRunner.class)
public class HomeTest {

    /**
     * The account the tests sign in with; Home is expected to show it.
     */
    private static final String EMAIL = "brewer@example.com";
    /**
     * A new harness per test, created in signIn.
     */
    private AppHarness h;

    @Before
    public void signIn() throws Exception {
        h = new AppHarness();
        // launch starts the app at its login screen; signIn leaves Home current.
        h.launch().signIn(EMAIL, "hops");
    }

    @After
    public void close() {
        h.close();
    }

    private BaseActivity home() {
        // Only valid while a Home activity is current; after a recreation h.current must be
        // pointed at the new one first.
        return (BaseActivity) h.current;
    }

    private View find(int id) {
        return h.current.findViewById(id);
    }

    private MenuItem item(int id) {
        // Drawer options are menu items of the NavigationView, looked up by menu id.
        return ((NavigationView) find(R.id.nav_view)).getMenu().findItem(id);
    }

    private View action(int id, int childId) {
        // Each option's controls sit in its item's action view; childId picks the chevron, text or
        // switch inside it.
        return item(id).getActionView().findViewById(childId);
    }

    private static void press(View chevron) {
        // Sends only a down event at (0, 0), with no up; the tests below count each such event as
        // one press of the chevron.
        chevron.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    /** Answers the permission requests the app makes with "allow", as the system dialog would. */
    private void allowRequestedPermissions() {
        // Up to five rounds, so requests the app makes one after another are each answered.
        for (int i = 0; i < 5; i++) {
            org.robolectric.shadows.ShadowActivity.PermissionsRequest request =
                    shadowOf(h.current).getLastRequestedPermission();
            // Stops when nothing was requested or the first permission of the latest request is
            // already granted (0 is PERMISSION_GRANTED).
            if (request == null || h.current.checkSelfPermission(request.requestedPermissions[0]) == 0) return;
            shadowOf(AppHarness.app()).grantPermissions(request.requestedPermissions);
            // A new int array is zero-filled, so every entry reads as granted.
            int[] granted = new int[request.requestedPermissions.length]; // all PERMISSION_GRANTED (0)
            h.current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
            h.step();
        }
    }

    /** A browser, so that startWebBrowser's resolveActivity finds one. */
    private static void installBrowser() throws Exception {
        // Registers an activity with a VIEW filter for https on Robolectric's package manager, so
        // a view intent has something to resolve to.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(AppHarness.app().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(AppHarness.app().getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    @Test
    public void homeHubOpensItsScreensOncePermittedAndShowsLicenceRefused() {
        // Waits for both the server's log of the refused licence request and the refusal text on
        // Home.
        h.waitUntil(() -> h.server.log().stream().anyMatch(l -> l.startsWith("licence-refused"))
                && h.visibleTexts().contains(h.current.getString(R.string.licenseNotAvailable)), 20000);
        String screen = h.visibleTexts();
        assertTrue(screen, screen.contains(EMAIL) && screen.contains("2.6.3"));
        // the licence endpoint refuses, nothing is stored, Home says so.
        assertTrue(screen, screen.contains(home().getString(R.string.licenseNotAvailable)));
        // After the refusal the stored licence type reads 99.
        assertEquals(99, LicenseHelper.manager().getLicenseType());

        int[] buttons = {R.id.btnStartNewFermentation, R.id.btnContinueExistingFermentation, R.id.btnHistory,
                R.id.btnSingleMeasurement};
        // The four Home buttons stay disabled until the permissions are granted, then all of them
        // enable.
        for (int id : buttons) assertFalse(find(id).isEnabled());
        allowRequestedPermissions();
        for (int id : buttons) assertTrue(find(id).isEnabled());

        // Each screen opens in the container and back returns to Home (changeFragment and the back stack).
        find(R.id.btnStartNewFermentation).performClick();
        h.step();
        assertTrue(home().getActiveFragment() instanceof CreatePrimaryFragment);
        home().onBackPressed();
        h.step();
        // Leaving the start form asks for confirmation; "yes" returns to Home.
        h.answer(true);
        assertTrue(home().getActiveFragment() instanceof HomeFragment);

        find(R.id.btnContinueExistingFermentation).performClick();
        h.step();
        assertTrue(home().getActiveFragment() instanceof ListPrimaryBatchesParentFragment);
        home().onBackPressed();
        h.step();
        assertTrue(home().getActiveFragment() instanceof HomeFragment);

        find(R.id.btnHistory).performClick();
        h.step();
        assertTrue(home().getActiveFragment() instanceof ListSingleBatchesFragment);
        home().onBackPressed();
        h.step();
        assertTrue(home().getActiveFragment() instanceof HomeFragment);

        find(R.id.btnSingleMeasurement).performClick();
        h.step();
        // A single measurement opens a dialog fragment tagged "measurements_dialog" instead of
        // replacing the container, so it is dismissed rather than backed out of.
        MeasurementsDialogFragment methods = (MeasurementsDialogFragment) home().getManager().findFragmentByTag("measurements_dialog");
        assertNotNull(methods);
        methods.dismiss();
        h.step();

        // Back on Home asks for a second tap; the second within 3 s closes the app.
        home().onBackPressed();
        // The first back only shows the toast and leaves the activity running.
        assertEquals(home().getString(R.string.tap_again), ShadowToast.getTextOfLatestToast());
        assertFalse(home().isFinishing());
        home().onBackPressed();
        // The second back follows at once, inside the window, and finishes Home.
        assertTrue(home().isFinishing());
    }

    @Test
    public void numberOfImagesChevronsStayWithin2To30() {
        View left = action(R.id.numberOfImages, R.id.chevron_left);
        View right = action(R.id.numberOfImages, R.id.chevron_right);
        TextView text = (TextView) action(R.id.numberOfImages, R.id.options_view);
        // Worked example: the count starts at 5; three left presses reach 2, the minimum, so the
        // fourth changes nothing and the left chevron disables.
        assertEquals("5", text.getText().toString());
        for (int i = 0; i < 4; i++) press(left);
        assertEquals(2, (int) UserHelper.manager().getNumberOfImages());
        assertEquals("2", text.getText().toString());
        assertFalse(left.isEnabled());
        // From 2, twenty-eight right presses reach 30; the remaining two change nothing and the
        // right chevron disables while the left one enables again.
        for (int i = 0; i < 30; i++) press(right);
        assertEquals(30, (int) UserHelper.manager().getNumberOfImages());
        assertEquals("30", text.getText().toString());
        assertFalse(right.isEnabled());
        assertTrue(left.isEnabled());
    }

    @Test
    public void chamberDialogAcceptsOnlyParsedPositiveValues() {
        // Height: presets from Preferences.CHAMBER_HEIGHTS, the stored 0.2 preselected.
        ((NavigationView) find(R.id.nav_view)).getMenu().performIdentifierAction(R.id.chamberHeight, 0);
        h.step();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        View ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        ViewGroup group = dialog.findViewById(R.id.radioGroupHeights);
        assertEquals(home().getString(R.string.radio_button_polymer_chamber), ((RadioButton) group.getChildAt(1)).getText().toString());
        assertTrue(((RadioButton) group.getChildAt(1)).isChecked());
        assertTrue(ok.isEnabled());
        // The same dialog layout serves both options; for height the square size field is hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.efSquareSize).getVisibility()); // only the height controls show
        // The user-defined choice is the last radio button, after the presets.
        RadioButton userDefined = (RadioButton) group.getChildAt(group.getChildCount() - 1); // after the presets
        userDefined.performClick();
        assertFalse(((RadioButton) group.getChildAt(1)).isChecked());
        EditText other = dialog.findViewById(R.id.etOtherHeight);
        // An empty value, text that does not parse and zero each keep OK disabled.
        for (String bad : new String[] {"", "abc", "0"}) {
            other.setText(bad);
            assertFalse(bad, ok.isEnabled());
        }
        ((RadioButton) group.getChildAt(2)).performClick(); // a preset is always acceptable
        assertTrue(ok.isEnabled());
        userDefined.performClick();
        other.setText("0.15");
        assertTrue(ok.isEnabled());
        ok.performClick();
        h.step();
        assertEquals(0.15, UserHelper.manager().getChamberHeight(), 1e-9);
        // The new height is stored and shown in the drawer item's action view.
        assertEquals("0.15", ((TextView) item(R.id.chamberHeight).getActionView()).getText().toString());

        // Square size: shown only with the eyepiece camera; starts empty, so OK is off until it parses > 0.
        assertFalse(item(R.id.chamberSquareSize).isVisible());
        ((CompoundButton) action(R.id.eyepieceCam, R.id.switch1)).setChecked(true);
        assertTrue(item(R.id.chamberSquareSize).isVisible());
        ((NavigationView) find(R.id.nav_view)).getMenu().performIdentifierAction(R.id.chamberSquareSize, 0);
        h.step();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        EditText square = dialog.findViewById(R.id.efSquareSize);
        // For square size the dialog shows only its field, which starts empty, so OK begins
        // disabled.
        assertFalse(ok.isEnabled());
        assertEquals(View.GONE, dialog.findViewById(R.id.radioGroupHeights).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.etOtherHeight).getVisibility());
        for (String bad : new String[] {"x", "0"}) {
            square.setText(bad);
            assertFalse(bad, ok.isEnabled());
        }
        square.setText("0.05");
        assertTrue(ok.isEnabled());
        ok.performClick();
        h.step();
        assertEquals(0.05, UserHelper.manager().getChamberSquareSize(), 1e-9);
        // Saving the square size leaves the chamber height at 0.15.
        assertEquals(0.15, UserHelper.manager().getChamberHeight(), 1e-9);
        // The drawer shows the value through the chamberSquareSize format string.
        assertEquals(home().getString(R.string.chamberSquareSizeFormat, "0.05"),
                ((TextView) item(R.id.chamberSquareSize).getActionView()).getText().toString());
    }

    @Test
    public void languageSpinnerSavesLocaleAndRecreates() {
        allowRequestedPermissions();
        Spinner spinner = (Spinner) action(R.id.languages, R.id.spinner_language);
        assertEquals(0, spinner.getSelectedItemPosition());
        List<Activity> created = new ArrayList<>();
        // Records every activity created from here on, so the Home built by the locale change can
        // be found; the harness is not told of the recreation.
        AppHarness.app().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { created.add(a); }
            public void onActivityStarted(Activity a) {}
            public void onActivityResumed(Activity a) {}
            public void onActivityPaused(Activity a) {}
            public void onActivityStopped(Activity a) {}
            public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            public void onActivityDestroyed(Activity a) {}
        });
        BaseActivity before = home();
        // Position 3 is French, as the stored locale checked next shows.
        spinner.setSelection(3);
        h.step();
        assertEquals(Locale.FRENCH, UserHelper.manager().getLanguage());
        // Choosing a language recreates Home, which destroys the instance that was current.
        assertTrue(before.isDestroyed());
        // The recreated Home runs in French; its spinner shows French (restored with the saved state).
        h.current = created.get(0);
        assertEquals("fr", h.current.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(3, ((Spinner) action(R.id.languages, R.id.spinner_language)).getSelectedItemPosition());
        assertTrue(home().getActiveFragment() instanceof HomeFragment);
        // Started again (no saved state), Home finds French in the list and keeps it.
        Activity recreated = h.current;
        // Launches the app again and waits for a Home other than the recreated one; settle gives
        // it time to build its drawer.
        h.launch().waitUntil(() -> h.current instanceof HomeActivity && h.current != recreated, 10000).settle(300);
        assertEquals(3, ((Spinner) action(R.id.languages, R.id.spinner_language)).getSelectedItemPosition());
        assertEquals(Locale.FRENCH, UserHelper.manager().getLanguage());
    }

    @Test
    public void cameraAndAnalysisOptionsAreStoredAndShownBackByTheDrawer() {
        allowRequestedPermissions();
        CompoundButton eyepiece = (CompoundButton) action(R.id.eyepieceCam, R.id.switch1);
        CompoundButton lowRes = (CompoundButton) action(R.id.lowRes, R.id.switch1);
        CompoundButton sharp = (CompoundButton) action(R.id.sharpCount, R.id.switch1);
        lowRes.setChecked(true);
        // The low resolution switch stores 1 when on.
        assertEquals(1, UserHelper.manager().getLowRes());
        // The eyepiece camera hides low resolution and resets it; without a calibration it blocks a single measurement.
        eyepiece.setChecked(true);
        // With the eyepiece camera on the stored value is 2, low resolution is reset to 0 and its
        // item hidden, and the eyepiece calibration item shown.
        assertEquals(2, UserHelper.manager().getEyepieceCam());
        assertEquals(0, UserHelper.manager().getLowRes());
        assertFalse(item(R.id.lowRes).isVisible());
        assertTrue(item(R.id.calibrateEyepieceCam).isVisible());
        // The step lets Home update its buttons before the single measurement button is checked.
        h.step();
        assertFalse(find(R.id.btnSingleMeasurement).isEnabled());
        sharp.setChecked(true);
        assertEquals(View.VISIBLE, UserHelper.manager().getSharpCountVisibility());

        // Stain chevrons (default violet) and cell size through UiHelper, both ends.
        TextView stainText = (TextView) action(R.id.stain, R.id.options_view);
        assertEquals(home().getString(R.string.methylene_violet), stainText.getText().toString());
        // One press right moves the stain from the default violet to blue.
        press(action(R.id.stain, R.id.chevron_right));
        assertEquals(Stain.METHYLENE_BLUE, UserHelper.manager().getStain());
        assertEquals(home().getString(R.string.methylene_blue), stainText.getText().toString());
        View cellLeft = action(R.id.cellSize, R.id.chevron_left);
        View cellRight = action(R.id.cellSize, R.id.chevron_right);
        // Cell size reacts to clicks, unlike the touch-driven chevrons; five clicks right run past
        // the last value, leaving CELLS_ALL and the right chevron disabled.
        for (int i = 0; i < 5; i++) cellRight.performClick();
        assertEquals(CellSize.CELLS_ALL, UserHelper.manager().getCellSize());
        assertFalse(cellRight.isEnabled());
        for (int i = 0; i < 5; i++) cellLeft.performClick();
        assertEquals(CellSize.CELLS_SMALL, UserHelper.manager().getCellSize());
        assertFalse(cellLeft.isEnabled());
        // One click right from CELLS_SMALL gives the medium size the new Home must show later.
        cellRight.performClick();
        ((CompoundButton) action(R.id.manualCount, R.id.switch1)).setChecked(true);
        ((CompoundButton) action(R.id.isBrettMethodEnabled, R.id.switch1)).setChecked(true);
        assertTrue(UserHelper.manager().getManualCount());
        assertTrue(UserHelper.manager().isBrettMethodEnabled());

        // A new Home (the tutorial's Done opens one) builds its drawer from the stored settings.
        action(R.id.icons, R.id.layout3).performClick();
        h.waitFor(TutorialSlidesActivity.class, 20000);
        String slides = h.visibleTexts();
        assertTrue(slides, slides.contains(h.current.getString(R.string.tutorialSlideManCount)));
        clickText("NEXT");
        assertTrue(h.visibleTexts().contains(h.current.getString(R.string.tutorialSlideManCount2)));
        clickText("DONE");
        h.waitFor(HomeActivity.class, 20000);
        // The Home opened by DONE builds its drawer from the stored settings, so each switch and
        // option shows what the test chose.
        assertTrue(((CompoundButton) action(R.id.eyepieceCam, R.id.switch1)).isChecked());
        assertTrue(((CompoundButton) action(R.id.sharpCount, R.id.switch1)).isChecked());
        assertTrue(((CompoundButton) action(R.id.manualCount, R.id.switch1)).isChecked());
        assertTrue(((CompoundButton) action(R.id.isBrettMethodEnabled, R.id.switch1)).isChecked());
        assertEquals(home().getString(R.string.methylene_blue),
                ((TextView) action(R.id.stain, R.id.options_view)).getText().toString());
        assertEquals(home().getString(R.string.cells_medium),
                ((TextView) action(R.id.cellSize, R.id.options_view)).getText().toString());
    }

    private void clickText(String text) {
        // Clicks the first visible TextView whose text equals the given one, then steps; if none
        // matches, it fails listing the visible texts.
        for (TextView v : AppHarness.views(h.current.getWindow().getDecorView(), TextView.class)) {
            if (text.contentEquals(v.getText()) && v.getVisibility() == View.VISIBLE) {
                v.performClick();
                h.step();
                return;
            }
        }
        throw new AssertionError("no " + text + " on " + h.visibleTexts());
    }

    @Test
    public void infoRowShowsLicencesPrivacyAndTutorialSlides() throws Exception {
        ViewGroup icons = (ViewGroup) action(R.id.icons, R.id.iconLayout);
        // The first info icon opens a dialog whose WebView is loaded with HTML listing the
        // libraries used, including Retrofit.
        icons.findViewById(R.id.layout1).performClick();
        Dialog notices = ShadowDialog.getLatestDialog();
        assertTrue(notices.isShowing());
        WebView web = AppHarness.views(notices.getWindow().getDecorView(), WebView.class).get(0);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Retrofit"));
        notices.dismiss();

        // The browser must be registered before the privacy icon is tapped so its view intent
        // resolves.
        installBrowser();
        icons.findViewById(R.id.layout2).performClick();
        Intent browser = shadowOf(AppHarness.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The privacy icon starts a view intent on the privacy page's address.
        assertTrue(browser.getDataString().contains("datenschutz"));

        // Standard set: six slides, NEXT through them, DONE opens Home.
        icons.findViewById(R.id.layout3).performClick();
        h.waitFor(TutorialSlidesActivity.class, 20000);
        String slides = h.visibleTexts();
        assertTrue(slides, slides.contains(h.current.getString(R.string.tutorialSlide1)));
        // Five NEXT clicks move from the first slide to the sixth, whose button then reads DONE.
        for (int i = 0; i < 5; i++) clickText("NEXT");
        assertTrue(h.visibleTexts().contains(h.current.getString(R.string.tutorialSlide6)));
        clickText("DONE");
        h.waitFor(HomeActivity.class, 20000);
    }

    private String openManual() {
        ((Toolbar) find(R.id.toolbar)).getMenu().performIdentifierAction(R.id.miManual, 0);
        Intent browser = shadowOf(AppHarness.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        return browser.getDataString();
    }

    private static String manualUrl(String page) {
        // The expected manual address for a page: the page name followed by a fixed query string.
        return "https://www.vendor.example/resource/" + page + "?utm_source=app&utm_medium=app&utm_campaign=bb&utm_content=button";
    }

    @Test
    public void toolbarOpensManualAndBugReportAndShowsOffline() throws Exception {
        installBrowser();
        // The manual page follows the screen shown: Home, then History.
        assertEquals(manualUrl("home"), openManual());
        allowRequestedPermissions();
        find(R.id.btnHistory).performClick();
        h.step();
        assertEquals(manualUrl("history"), openManual());

        ((Toolbar) find(R.id.toolbar)).getMenu().performIdentifierAction(R.id.miBug, 0);
        h.step();
        // The bug report opens as a BugReportDialogFragment tagged "ThisDialog".
        assertTrue(home().getManager().findFragmentByTag("ThisDialog") instanceof BugReportDialogFragment);

        // Offline icon follows connectivity broadcasts; tapping it explains.
        View noWifi = find(R.id.no_wifi);
        AppHarness.network(false);
        // The icon changes only when a connectivity broadcast arrives, so one is sent after each
        // network change.
        AppHarness.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        h.step();
        // Offline the icon is visible, and tapping it shows the offline toast.
        assertEquals(View.VISIBLE, noWifi.getVisibility());
        noWifi.performClick();
        assertEquals(home().getString(R.string.offline), ShadowToast.getTextOfLatestToast());
        AppHarness.network(true);
        AppHarness.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        h.step();
        // Back online the icon becomes INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, noWifi.getVisibility());
    }
}
