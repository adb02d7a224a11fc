/*
 * Tests the app's start-up and session handling against the harness's backend, with one AppHarness
 * per test created in setUp and closed in tearDown. Tests that begin signed in call signedIn
 * first, which initialises the token, user and batch helpers and fetches a token with the password
 * grant before launch. The start test seeds server and local data and then checks the clean-up,
 * token refresh, sync and default tags; the others cover a rejected or unanswered refresh, refresh
 * before a bus task, login input checks, password reset, logout and both answers of the Play
 * Services dialog.
 */
package pelvitia.o_app_yeast.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Select;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import pelvitia.o_app_yeast.AppHarness;
import pelvitia.o_app_yeast.AppTestRunner;
import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.activities.HomeActivity;
import pelvitia.o_app_yeast.activities.LoginActivity;
import pelvitia.o_app_yeast.activities.SplashScreenActivity;
import pelvitia.o_app_yeast.fragments.LoginFragment;
import pelvitia.o_app_yeast.network.interfaces.HandlerServiceInterface;
import pelvitia.o_app_yeast.network.models.auth.Token;
import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.ComputeMethod;
import pelvitia.o_app_yeast.network.models.handler.LocalState;
import pelvitia.o_app_yeast.network.models.handler.PrimaryBatch;
import pelvitia.o_app_yeast.network.models.handler.State;
import pelvitia.o_app_yeast.network.models.handler.Task;
import pelvitia.o_app_yeast.network.services.networkTasks.BaseBackendTask;
import pelvitia.o_app_yeast.push.adm.ADMHelper;
import pelvitia.o_app_yeast.utils.BatchHelper;
import pelvitia.o_app_yeast.utils.BusHelper;
import pelvitia.o_app_yeast.utils.FileDirHelper;
import pelvitia.o_app_yeast.utils.TokenHelper;
import pelvitia.o_app_yeast.utils.UserHelper;
import pelvitia.o_app_yeast.viewModels.LoginFragmentViewModel;

/** The start, session, sync, login, password reset and logout (and the default tags), from MainActivity. */
@RunWith(AppTestRunner.class)
public class StartJobsTest {

    private static final String EMAIL = "brewer@example.com";
    private static final String PW = "hops";
    /**
     * Built fresh for each test in setUp, with the one user every test signs in as.
     */
    private AppHarness h;

    @Before
    public void setUp() throws Exception {
        h = new AppHarness();
        h.server.addUser(EMAIL, PW);
    }

    @After
    public void tearDown() {
        h.close();
    }

    /** Signs in before the start, as a returning user: token and e-mail stored by the app's helpers. */
    private Token signedIn() throws Exception {
        // The helpers are initialised in this order before any call: the token request goes
        // through TokenHelper's service, and BatchHelper is needed by the start test's API calls.
        TokenHelper.manager().init(AppHarness.app());
        UserHelper.manager().init(AppHarness.app());
        BatchHelper.manager().init();
        // The token is fetched over the auth service with the password grant, so the refresh token
        // the app later uses is one the backend issued.
        Token token = TokenHelper.manager().authServiceInterface.getToken("password", EMAIL, PW, "2.6.3").execute().body();
        TokenHelper.manager().fromToken(token);
        UserHelper.manager().putEmail(EMAIL);
        // The returned token lets a test compare the access token before and after the start.
        return token;
    }

    private static Batch batch(State state, LocalState localState) {
        Batch b = new Batch();
        b.state = state;
        b.local_state = localState;
        // The user id comes from TokenHelper, so a batch made this way belongs to the signed-in
        // user; signedIn must run first.
        b.user = TokenHelper.manager().getUserId();
        b.save();
        return b;
    }

    @Test
    public void startCleansDatabaseRefreshesTokenAndSyncsToHome() throws Exception {
        Token before = signedIn();
        // On the server: a fermentation with one reading and its analysed image.
        HandlerServiceInterface api = BatchHelper.manager().handlerServiceInterface;
        // These three calls go straight to the backend, not through the app, so the only way they
        // reach the local database is the start-up sync.
        PrimaryBatch fermentation = api.createPrimaryBatch("Lager", null, "{}", "2.6.3", ComputeMethod.YEAST_CONC_VIAB).execute().body();
        Batch reading = api.createFermentationReading(fermentation.externalId, null, ComputeMethod.YEAST_CONC_VIAB, "2.6.3", "{}", null)
                .execute().body();
        byte[] image = Files.readAllBytes(new File("src/test/resources/micrograph.png").toPath());
        Task task = api.createFermentationReadingTask(reading.externalId, RequestBody.create(MediaType.parse("image/png"), image))
                .execute().body();
        // In the local database: aborted rows, a batch whose tasks are done and a pending activation toggle.
        ActiveAndroid.initialize(AppHarness.app());
        PrimaryBatch abortedPrimary = new PrimaryBatch();
        abortedPrimary.state = State.ABORTED_BY_USER;
        abortedPrimary.save();
        // Rows in ABORTED_BY_USER, and the task under the aborted batch, are expected to be gone
        // after the start.
        Batch aborted = batch(State.ABORTED_BY_USER, null);
        Task abortedTask = new Task(aborted, "a.jpg");
        // IN_PROGRESS with all its tasks in RESULT_READY: the start must lift the batch to
        // RESULT_READY while keeping its method attributes.
        Batch done = batch(State.IN_PROGRESS, null);
        done.method_attributes = Map.of("stain", "METHYLENE_BLUE", "analysis_level", "2");
        done.save();
        Task doneTask = new Task(done, "d.jpg");
        doneTask.state = State.RESULT_READY;
        doneTask.save();
        // RESULT_READY with local state UPLOADED stands for a pending activation toggle, which the
        // start must complete to RESULT_READY_DISABLED and UPDATED.
        Batch toggled = batch(State.RESULT_READY, LocalState.UPLOADED);

        // Waits for HomeActivity and then for the network service, so the background work has had
        // its chance to run before the database is read.
        h.launch().waitFor(HomeActivity.class, 30000).waitForNetworkService();

        // folders, services and the database clean-up
        File ext = FileDirHelper.manager().getExternalStorage();
        // Both folder names are checked, so the start must create the storage tree under each.
        assertTrue(new File(ext, "pelvitiaBB2").isDirectory() && new File(ext, "oculyzeBB2/calibration").isDirectory());
        assertTrue(BusHelper.manager().hasSubscriberForEvent(BaseBackendTask.class));
        // load returns null for a deleted row, which is how the clean-up is observed.
        assertNull(PrimaryBatch.load(PrimaryBatch.class, abortedPrimary.getId()));
        assertNull(Batch.load(Batch.class, aborted.getId()));
        assertNull(Task.load(Task.class, abortedTask.getId()));
        Batch doneNow = Batch.load(Batch.class, done.getId());
        assertEquals(State.RESULT_READY, doneNow.state);
        assertEquals(done.method_attributes, doneNow.method_attributes);
        // the token was refreshed on start
        assertNotEquals(before.getAccessToken(), TokenHelper.manager().getAccessToken());
        // ADM is supported through its stand-in, so no Play Services dialog
        assertTrue(ADMHelper.manager().isDeviceSupportsADM());
        assertNull(((HomeActivity) h.current).getSupportFragmentManager().findFragmentByTag("PlayServiceUpdateDialog"));
        // the server's fermentation, reading and task are local now; the pending toggle was completed
        Batch local = new Select().from(Batch.class).where("externalId = ?", reading.externalId).executeSingle();
        // The reading is looked up by the backend's externalId, and its parent and first task must
        // match the backend's records.
        assertEquals(fermentation.externalId, local.getParent().externalId);
        assertEquals(task.externalId, local.tasks().get(0).externalId);
        Batch toggledNow = Batch.load(Batch.class, toggled.getId());
        assertEquals(State.RESULT_READY_DISABLED, toggledNow.state);
        assertEquals(LocalState.UPDATED, toggledNow.local_state);
        // the empty tag set got the server's default keys
        assertTrue(UserHelper.manager().getSet().contains("yeast_strain"));
    }

    @Test
    public void rejectedRefreshSignsOutToLogin() throws Exception {
        signedIn();
        // a refresh token the server does not know
        AppHarness.app().getSharedPreferences("pelvitia", Context.MODE_PRIVATE).edit().putString("refreshToken", "revoked").commit();

        // The refresh token was overwritten with one the backend never issued, so the refresh at
        // start must be refused and end on Login.
        h.launch().waitFor(LoginActivity.class, 30000);

        // A refused refresh must clear the stored e-mail and refresh token to empty strings, not
        // just change screens.
        assertEquals("", UserHelper.manager().getEmail());
        assertEquals("", TokenHelper.manager().getRefreshToken());
    }

    @Test
    public void refreshWithoutAnswerKeepsTheSession() throws Exception {
        signedIn();
        // Unlike a refusal, no answer at all must leave the user signed in and land on Home.
        h.server.stop(); // the refresh gets no answer, as when the connection drops

        h.launch().waitFor(HomeActivity.class, 30000);

        assertEquals(EMAIL, UserHelper.manager().getEmail());
    }

    @Test
    public void expiredTokenIsRefreshedBeforeATask() throws Exception {
        signedIn();
        h.launch().waitFor(HomeActivity.class, 30000).waitForNetworkService();
        String old = TokenHelper.manager().getAccessToken();
        // Overwrites the stored expiry so the access token counts as expired without waiting.
        AppHarness.app().getSharedPreferences("pelvitia", Context.MODE_PRIVATE).edit().putLong("expiresAt", 1).commit();
        AtomicReference<String> seen = new AtomicReference<>();
        // A task posted on the bus records the access token it sees when it runs; a different
        // token proves the refresh ran before task().
        BusHelper.manager().post(new BaseBackendTask() {
            @Override
            public void task() {
                seen.set(TokenHelper.manager().getAccessToken());
            }
        });
        h.waitUntil(() -> seen.get() != null, 10000);

        assertNotEquals(old, seen.get());
        // The refresh also stored a new expiry, so the token is no longer expired afterwards.
        assertFalse(TokenHelper.manager().isExpired());
    }

    private void type(int id, String text) {
        ((TextView) h.current.findViewById(id)).setText(text);
    }

    /**
     * Resets the toasts first so the wait below cannot be satisfied by an earlier one, then
     * returns the first new toast's text.
     */
    private String tapLogin() {
        ShadowToast.reset();
        h.current.findViewById(R.id.btnLogin).performClick();
        h.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null, 20000);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void loginRefusesBadInput() throws Exception {
        h.launch().waitFor(LoginActivity.class, 30000);
        type(R.id.tfEmail, EMAIL);
        type(R.id.tfPassword, PW);
        ConnectivityManager cm = (ConnectivityManager) AppHarness.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the app must refuse before any request, and the earlier network
        // info is put back for the remaining cases.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(h.current.getString(R.string.noNetwork), tapLogin());
        shadowOf(cm).setActiveNetworkInfo(online);

        // Each bad input below is refused with its own toast, checked one at a time with the other
        // field valid.
        type(R.id.tfEmail, "brewer@example");
        assertEquals(h.current.getString(R.string.invalidEmail), tapLogin());
        type(R.id.tfEmail, EMAIL);
        type(R.id.tfPassword, "");
        assertEquals(h.current.getString(R.string.invalidPassword), tapLogin());

        type(R.id.tfPassword, "malt");
        // A wrong password gets a server answer, so the wait is for that toast's text rather than
        // any toast; the password field must be emptied afterwards.
        h.current.findViewById(R.id.btnLogin).performClick();
        h.waitUntil(() -> h.current.getString(R.string.invalidEmailOrPass).equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("", ((TextView) h.current.findViewById(R.id.tfPassword)).getText().toString());

        // With the account marked expired on the backend, correct credentials must open the
        // expired-login dialog and store no access token.
        h.server.setExpired(EMAIL, true);
        type(R.id.tfPassword, PW);
        h.current.findViewById(R.id.btnLogin).performClick();
        h.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000);
        assertTrue(h.visibleTexts().contains(h.current.getString(R.string.dialogLoginExpiredTitle)));
        assertEquals("", TokenHelper.manager().getAccessToken());
    }

    @Test
    public void loginStoresTokenAndOpensHomeWithEmail() throws Exception {
        h.launch().waitFor(LoginActivity.class, 30000);
        type(R.id.tfEmail, EMAIL);
        type(R.id.tfPassword, PW);
        // The binding wrote the typed e-mail into the view model, and its toggle handler reaches the password view.
        Fragment login = ((LoginActivity) h.current).getSupportFragmentManager().findFragmentById(R.id.fragmentsContainer);
        // viewModel is private to LoginFragment, so it is read by reflection.
        Field model = LoginFragment.class.getDeclaredField("viewModel");
        model.setAccessible(true);
        assertEquals(EMAIL, ((LoginFragmentViewModel) model.get(login)).getEmail());
        TextView password = h.current.findViewById(R.id.tfPassword);
        // Clicking the visibility button must change the password field's input type, whatever it
        // started as.
        int hidden = password.getInputType();
        h.current.findViewById(R.id.BtnVisibility).performClick();
        assertNotEquals(hidden, password.getInputType());

        h.current.findViewById(R.id.btnLogin).performClick();
        h.waitFor(HomeActivity.class, 30000);

        assertFalse(TokenHelper.manager().getAccessToken().isEmpty());
        assertEquals(EMAIL, UserHelper.manager().getEmail());
        assertTrue(h.visibleTexts(), h.visibleTexts().contains(EMAIL));
    }

    @Test
    public void passwordResetNeedsEmailAndSendsRequest() throws Exception {
        h.launch().waitFor(LoginActivity.class, 30000);
        h.current.findViewById(R.id.btnPWReset).performClick();
        assertEquals(h.current.getString(R.string.fillEmail), ShadowToast.getTextOfLatestToast());
        // Without an e-mail only the toast appears and the backend log stays empty.
        assertTrue(h.server.log().isEmpty());

        type(R.id.tfEmail, EMAIL);
        h.current.findViewById(R.id.btnPWReset).performClick();
        assertEquals(h.current.getString(R.string.checkInbox), ShadowToast.getTextOfLatestToast());
        // The toast appears at once, but the request is sent later, so the log entry is awaited.
        h.waitUntil(() -> h.server.log().contains("pass-reset " + EMAIL), 10000);
    }

    @Test
    public void logoutRemovesTokenAndEmailAndReturnsToLogin() throws Exception {
        signedIn();
        h.launch().waitFor(HomeActivity.class, 30000);
        // Cleared first, so the value checked below can only come from this logout.
        System.clearProperty("app.exit");
        ((NavigationView) h.current.findViewById(R.id.nav_view)).getMenu().findItem(R.id.icons).getActionView()
                .findViewById(R.id.layout4).performClick();

        // Logout must set app.exit to 0 and clear the refresh token and e-mail before Login is
        // shown.
        assertEquals("0", System.getProperty("app.exit"));
        assertEquals("", TokenHelper.manager().getRefreshToken());
        assertEquals("", UserHelper.manager().getEmail());
        h.waitFor(LoginActivity.class, 30000);
    }

    /**
     * Launches and waits for the splash screen to hold the dialog tagged PlayServiceUpdateDialog;
     * the newest dialog is then taken to be that one.
     */
    private AlertDialog playServicesDialog() {
        h.launch().waitUntil(() -> h.current instanceof SplashScreenActivity && ((SplashScreenActivity) h.current)
                .getSupportFragmentManager().findFragmentByTag("PlayServiceUpdateDialog") != null, 30000);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void playServicesDialogAnswers() throws Exception {
        signedIn();
        // A device without ADM: the state ADMHelper.init leaves when ADM's classes are missing (its stand-in always works).
        ADMHelper.manager().init(AppHarness.app());
        // init runs first so its own setting is in place; the private flag is then saved, forced
        // false and put back in finally, so the change does not outlast this test.
        Field adm = ADMHelper.class.getDeclaredField("isDeviceSupportsADM");
        adm.setAccessible(true);
        Object supported = adm.get(ADMHelper.manager());
        adm.set(ADMHelper.manager(), false);
        try {
            // No Play services: only "Continue", which switches FCM off and syncs to Home.
            AlertDialog dialog = playServicesDialog();
            assertTrue(h.visibleTexts().contains(h.current.getString(R.string.noPlayServicesSoDisableFCM)));
            // Without the package only one answer is offered, and the positive button is hidden.
            assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            h.waitFor(HomeActivity.class, 30000);
            assertTrue(UserHelper.manager().isFCMDisabled());

            // Installed but disabled, FCM on again: "Update" opens the store page and ends the splash.
            UserHelper.manager().putIsFCMDisabled(false);
            PackageInfo gms = new PackageInfo();
            gms.packageName = "com.google.android.gms";
            gms.applicationInfo = new ApplicationInfo();
            gms.applicationInfo.packageName = gms.packageName;
            gms.applicationInfo.enabled = false;
            // A disabled Play Services package makes the dialog offer Update this time.
            shadowOf(AppHarness.app().getPackageManager()).installPackage(gms);
            dialog = playServicesDialog();
            Activity splash = h.current;
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling the main looper runs anything the click posted, so the started activity is
            // recorded before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("market://details?id=com.google.android.gms", shadowOf(splash).getNextStartedActivity().getDataString());
            assertTrue(splash.isFinishing());
        } finally {
            adm.set(ADMHelper.manager(), supported);
        }
    }
}
