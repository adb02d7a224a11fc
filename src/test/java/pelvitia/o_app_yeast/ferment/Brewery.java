package pelvitia.o_app_yeast.ferment;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ThreadPoolExecutor;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import pelvitia.o_app_yeast.AppHarness;
import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.utils.UserHelper;

/** Steps a brewer takes in the app, and a second device of the same account talking to the backend stand-in. */
final class Brewery {
    static final String EMAIL = "brewer@example.com", PASSWORD = "hops";
    static final long DAY = 24 * 3600 * 1000L;

    private Brewery() {
    }

    /** Permissions granted, fast network, signed in on Home. */
    static AppHarness open() throws Exception {
        AppHarness.network(true);
        AppHarness h = new AppHarness().allowCameraAndStorage();
        h.launch().signIn(EMAIL, PASSWORD).settle(300);
        return h;
    }

    /** Starts a fermentation through the form: name, start date moved back by the picker, one user tag. */
    static void startFermentation(AppHarness h, String name, int daysAgo, String tank) {
        h.current.findViewById(R.id.btnStartNewFermentation).performClick();
        h.step();
        ((TextView) h.current.findViewById(R.id.efName)).setText(name);
        if (tank != null) {
            ((TextView) h.current.findViewById(R.id.userTagTank)).setText(tank);
        }
        if (daysAgo > 0) {
            h.current.findViewById(R.id.buttonFermentationDate).performClick();
            h.step();
            android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.add(java.util.Calendar.DAY_OF_MONTH, -daysAgo);
            picker.updateDate(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH), c.get(java.util.Calendar.DAY_OF_MONTH));
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            h.step();
        }
        h.current.findViewById(R.id.btnDone).performClick();
        h.step();
    }

    /** The first shown view with this text. */
    static TextView text(AppHarness h, String text) {
        for (TextView v : AppHarness.views(h.current.getWindow().getDecorView(), TextView.class)) {
            if (v.isShown() && text.contentEquals(v.getText())) {
                return v;
            }
        }
        throw new AssertionError("no \"" + text + "\" on " + h.visibleTexts());
    }

    /** The view with this id in the row (or other group) that shows the given text. */
    static <T extends View> T inRow(AppHarness h, String text, int id) {
        View v = text(h, text);
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return v.findViewById(id);
    }

    /** Clicks the view showing this text, or the nearest of its parents that takes clicks (a tab, a chip). */
    static void click(AppHarness h, String text) {
        View v = text(h, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        h.step();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The shown view with this id (the pager keeps the tab not shown in the tree too). */
    static <T extends View> T shown(AppHarness h, int id) {
        for (View v : AppHarness.views(h.current.getWindow().getDecorView(), View.class)) {
            if (v.getId() == id && v.isShown()) {
                @SuppressWarnings("unchecked") T t = (T) v;
                return t;
            }
        }
        throw new AssertionError("no shown view " + id + " on " + h.visibleTexts());
    }

    /** Whether the list of the tab shown has loaded: the app hides it while it loads. */
    static boolean listLoaded(AppHarness h) {
        View tab = shown(h, R.id.btnSyncer);
        while (tab.findViewById(R.id.recyclerView) == null) {
            tab = (View) tab.getParent();
        }
        return tab.findViewById(R.id.recyclerView).isShown();
    }

    /** Whether the list of the tab shown has loaded and shows this text. */
    static boolean listed(AppHarness h, String text) {
        return listLoaded(h) && h.visibleTexts().contains(text);
    }

    /**
     * The sync button of the tab shown. Returns when the sync has ended as the app shows it: the syncer stored its new
     * sync date, its callback reloaded the list, and the tags of every synced batch were read and stored.
     */
    static void sync(AppHarness h) {
        shown(h, R.id.btnSyncer).performClick();
        ThreadPoolExecutor syncer = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        h.waitUntil(() -> !UserHelper.manager().getSingleSyncDate().startsWith("Thu, 01 Jan 1970")
                && syncer.getActiveCount() == 0, 30000);
        h.step(); // the callback, posted as the syncer's thread ended
        h.waitUntil(() -> listLoaded(h)
                && AppHarness.count("SELECT count(*) FROM Batch WHERE localState = 'UPDATED' AND tags IS NULL") == 0, 30000);
    }

    /** The same account on a second device, with the fermentation calls these tests make. */
    static final class OtherDevice extends AppHarness.OtherDevice {
        OtherDevice(AppHarness h) throws IOException {
            super(h, EMAIL, PASSWORD);
        }

        /** The backend id of the user's fermentation with this name. */
        String fermentation(String name) throws IOException {
            return find("fermentation", name).get("id").getAsString();
        }

        /** A finished viability reading (or, with a null parent, a single measurement) of the test micrograph, analysed by the stand-in. */
        String reading(String parent, String name, long takenAt, String tags) throws IOException {
            return reading(parent, name, takenAt, tags, "0.5");
        }

        /** As above, with the sample's dilution (stain 1:1): the smaller the fraction, the higher the concentration. */
        String reading(String parent, String name, long takenAt, String tags, String dilution) throws IOException {
            FormBody create = new FormBody.Builder().add("created_locally_at", date(takenAt)).add("method", "30")
                    .add("app_version", "2.6.3").add("method_attributes", "{\"analysis_level\":2,\"stain\":1}").add("name", name).build();
            String id = handler("POST", parent == null ? "batches" : "fermentation/" + parent + "/batches", create)
                    .getAsJsonObject().get("id").getAsString();
            byte[] image = Files.readAllBytes(new File("src/test/resources/micrograph.png").toPath());
            handler("PUT", "batches/" + id + "/tasks", new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("image", "image.jpg", RequestBody.create(image, MediaType.get("image/png"))).build());
            if (tags != null) {
                handler("POST", "tag/" + id, new FormBody.Builder().add("tag", tags).build());
            }
            handler("PUT", "batches/" + id, new FormBody.Builder().add("name", name).add("state", "1")
                    .add("dilution_sample", dilution).add("dilution_stain", "0.5").add("image_volume", "0.0000521").build());
            return id;
        }

        static String date(long ms) {
            SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
            f.setTimeZone(TimeZone.getTimeZone("GMT"));
            return f.format(ms);
        }

        JsonObject find(String what, String name) throws IOException {
            for (JsonElement e : handler("GET", what, null).getAsJsonArray()) {
                if (name.equals(e.getAsJsonObject().get("name").getAsString())) {
                    return e.getAsJsonObject();
                }
            }
            return null;
        }

        /** find("fermentation", name) for waitUntil: null also when the request fails. */
        JsonObject findQuietly(String name) {
            try {
                return find("fermentation", name);
            } catch (IOException e) {
                return null;
            }
        }

        void put(String path, String key, String value) throws IOException {
            handler("PUT", path, new FormBody.Builder().add(key, value).build());
        }
    }
}
