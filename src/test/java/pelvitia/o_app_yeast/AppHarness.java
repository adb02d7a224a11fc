package pelvitia.o_app_yeast;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.activeandroid.ActiveAndroid;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Credentials;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import pelvitia.o_app_yeast.activities.BaseActivity;
import pelvitia.o_app_yeast.fragments.BaseFragment;
import pelvitia.o_app_yeast.network.services.NetworkService;
import stubserver.BackendServer;

/**
 * The host's part for tests and the start: runs the backend stand-in on 127.0.0.1, points the app at
 * it, launches activities and services the app starts, and runs the main looper and background work.
 */
public class AppHarness {

    public final BackendServer server;
    public Activity current;
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    private final List<ServiceController<? extends Service>> services = new ArrayList<>();
    private int startId;

    public AppHarness() throws Exception {
        // The same port for every harness in this JVM (AppTestRunner's): the app's service generators keep the first
        // URL in static fields, and Robolectric reuses one sandbox (so those statics) for all tests.
        server = BackendServer.start(Integer.getInteger("backend.port", 0), Files.createTempDirectory("backend").toFile());
        System.setProperty("backend.url", "http://127.0.0.1:" + server.port());
        System.setProperty("usbcamera.image", new File("src/test/resources/micrograph.png").getAbsolutePath());
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Launches MainActivity, the manifest's launcher, and follows what it starts. */
    public AppHarness launch() {
        return start(new Intent(app(), MainActivity.class));
    }

    public AppHarness start(Intent intent) {
        ComponentName component = intent.getComponent();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(component.getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            controllers.add(controller);
            current = controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    /** Recreates the current activity with its saved state, as a rotation does. */
    public AppHarness recreate() {
        for (ActivityController<? extends Activity> c : controllers) {
            if (c.get() == current) {
                current = c.recreate().get();
                break;
            }
        }
        step();
        return this;
    }

    /** One round: runs due main-looper work, starts requested services and follows new activities. */
    public boolean step() {
        shadowOf(Looper.getMainLooper()).idle();
        boolean moved = false;
        Intent service;
        while ((service = shadowOf(app()).getNextStartedService()) != null) {
            startService(service);
            moved = true;
        }
        Intent next;
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(app().getPackageName())) {
                continue; // browser, market and other apps' intents are only recorded
            }
            start(next);
            moved = true;
        }
        shadowOf(Looper.getMainLooper()).idle();
        return moved;
    }

    /** As on Android, each start reaches the service: the running instance, or a new one once the last stopped itself. */
    private void startService(Intent intent) {
        startId++;
        for (ServiceController<? extends Service> c : services) {
            if (c.get().getClass().getName().equals(intent.getComponent().getClassName()) && !shadowOf(c.get()).isStoppedBySelf()) {
                c.withIntent(intent).startCommand(0, startId);
                return;
            }
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            services.add(Robolectric.buildService(cls, intent).create().startCommand(0, startId));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Steps until the condition holds, letting background threads run in between. */
    public AppHarness waitUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            step();
            if (condition.getAsBoolean()) {
                return this;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; screen: " + visibleTexts());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Steps for a while so that background work started by the last action can finish. */
    public AppHarness settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            step();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return this;
    }

    /** Moves the main looper's clock on, for work the app posts with a delay. */
    public AppHarness advance(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        step();
        return this;
    }

    /**
     * Moves the clock on in steps until the condition holds: for delayed work that a background thread schedules. Each
     * step leaves background work 150 ms, so that the clock does not run far ahead of the work it waits for (a task that
     * waits for another reruns each 10 s, at most 10 times).
     */
    public AppHarness advanceUntil(BooleanSupplier condition, Duration step, long timeoutMs) {
        return waitUntil(() -> {
            advance(step).settle(150);
            return condition.getAsBoolean();
        }, timeoutMs);
    }

    /** Adds the account to the backend stand-in, signs in through the login screen and waits for Home. */
    public AppHarness signIn(String email, String password) throws Exception {
        server.addUser(email, password);
        waitUntil(() -> current != null && current.findViewById(R.id.btnLogin) != null, 30000);
        ((TextView) current.findViewById(R.id.tfEmail)).setText(email);
        ((TextView) current.findViewById(R.id.tfPassword)).setText(password);
        current.findViewById(R.id.btnLogin).performClick();
        return waitFor(pelvitia.o_app_yeast.activities.HomeActivity.class, 30000).waitForNetworkService();
    }

    /**
     * Waits until NetworkService runs and takes the tasks posted on the bus. The splash starts it from background work,
     * so the first screen can show before it exists; on a phone a person's first tap comes after that.
     */
    public AppHarness waitForNetworkService() {
        return waitUntil(() -> services.stream().anyMatch(c -> c.get() instanceof NetworkService), 20000);
    }

    public AppHarness waitFor(Class<? extends Activity> cls, long timeoutMs) {
        return waitUntil(() -> cls.isInstance(current) && !current.isFinishing(), timeoutMs);
    }

    /**
     * Counts rows of the app's database with plain SQL, for checks that wait for background work. ActiveAndroid keeps one
     * instance per row and each query writes the row into it, so a model query here, while a task writes the backend's
     * reply into that instance and saves it, can make the task save a mix of old and new values.
     */
    public static long count(String sql, Object... args) {
        try (Cursor c = ActiveAndroid.getDatabase().rawQuery(sql, Arrays.stream(args).map(String::valueOf).toArray(String[]::new))) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    /** Grants the camera and storage permissions the measurement screens need, as the system dialog would. */
    public AppHarness allowCameraAndStorage() {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return this;
    }

    /** A fast (LTE) connection, or none. */
    public static void network(boolean fast) {
        ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(!fast ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
    }

    /** The screen (fragment) the current activity shows. */
    public BaseFragment screen() {
        return ((BaseActivity) current).getActiveFragment();
    }

    /** Answers the latest dialog with its positive or negative button. */
    public void answer(boolean yes) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(yes ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        step();
    }

    /** The views of this class under root, depth first in layout order. */
    public static <T extends View> List<T> views(View root, Class<T> cls) {
        List<T> out = new ArrayList<>();
        if (cls.isInstance(root)) out.add(cls.cast(root));
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(views(((ViewGroup) root).getChildAt(i), cls));
        }
        return out;
    }

    /** The texts a person sees now: the current activity's visible text views and the latest dialog. */
    public String visibleTexts() {
        StringBuilder sb = new StringBuilder();
        if (current != null) {
            sb.append('[').append(current.getClass().getSimpleName()).append("] ");
            collect(current.getWindow().getDecorView(), sb);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            sb.append(" [dialog] ");
            collect(dialog.getWindow().getDecorView(), sb);
        }
        return sb.toString().trim();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                sb.append(text).append(" | ");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }

    /** The same account on a second device: plain HTTP to the backend stand-in, answers read as JSON. */
    public static class OtherDevice {
        private final OkHttpClient http = new OkHttpClient();
        private final String base;
        private final String auth;

        public OtherDevice(AppHarness h, String email, String password) throws IOException {
            base = "http://127.0.0.1:" + h.server.port() + "/services/";
            JsonObject token = call(new Request.Builder().url(base + "auth/o_auth/v1/token")
                    .header("Authorization", Credentials.basic("other-device", "secret"))
                    .post(new FormBody.Builder().add("grant_type", "password").add("username", email).add("password", password).build()))
                    .getAsJsonObject();
            auth = Credentials.basic("Bearer", token.get("access_token").getAsString());
        }

        /** A call to the handler API, e.g. ("GET", "batches", null); an error status throws. */
        public JsonElement handler(String method, String path, RequestBody body) throws IOException {
            return call(new Request.Builder().url(base + "handler/v1/" + path).header("Authorization", auth).method(method, body));
        }

        private JsonElement call(Request.Builder request) throws IOException {
            try (Response r = http.newCall(request.build()).execute()) {
                String body = r.body().string();
                if (!r.isSuccessful()) {
                    throw new IOException(r.code() + " " + body);
                }
                return JsonParser.parseString(body);
            }
        }
    }

    public void close() {
        // Ends this test's activities (pause, stop, destroy), newest first: their fragments leave the static bus and the
        // camera screen releases the camera, so a later test's events and camera do not reach them.
        for (int i = controllers.size() - 1; i >= 0; i--) {
            controllers.get(i).close();
        }
        for (ServiceController<? extends Service> c : services) {
            c.get().onDestroy(); // NetworkService leaves the static bus, so a later test's tasks do not run here too
        }
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents(); // nor see this test's events
        server.stop();
        System.clearProperty("backend.url");
    }
}
