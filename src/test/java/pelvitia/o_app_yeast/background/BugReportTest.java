package pelvitia.o_app_yeast.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import pelvitia.o_app_yeast.AppHarness;
import pelvitia.o_app_yeast.AppTestRunner;
import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.activities.LoginActivity;
import pelvitia.o_app_yeast.cv.ImageQualityCheckTask;

/** ACRA reports sent by CrashSender to the bug tracker, and the bug report dialog from the toolbar. */
@RunWith(AppTestRunner.class)
public class BugReportTest {
    private static final String EMAIL = "brewer@example.com";

    private AppHarness h;

    @Before
    public void setUp() throws Exception {
        h = new AppHarness();
    }

    @After
    public void tearDown() {
        h.close();
    }

    /** A silent report of the app's own (a quality check of a missing image) goes out with its stack trace. */
    @Test
    public void silentReportReachesTheBugTracker() throws Exception {
        h.launch().signIn(EMAIL, "hops");
        new ImageQualityCheckTask().execute("/missing/capture.jpg");
        String message = waitForTracker(1).stream().filter(l -> l.startsWith("webhook ")).findFirst().get();
        assertTrue(message, message.startsWith("webhook {\"text\":\"*Yeast Counter* "));
        assertTrue(message, message.contains("*STACK_TRACE*: java.io.FileNotFoundException: File not found for quality check"));
        assertTrue(message, message.contains("*USER_EMAIL*: " + EMAIL));
        assertTrue(message, message.contains("*BRAND*: "));
    }

    /** An uncaught exception on a worker thread after login goes out with the signed-in e-mail and no empty log file. */
    @Test
    public void uncaughtCrashReachesTheBugTracker() throws Exception {
        h.launch().signIn(EMAIL, "hops");
        new Thread(() -> {
            throw new IllegalStateException("Counting worker crashed");
        }).start();
        String message = waitForTracker(1).stream().filter(l -> l.startsWith("webhook ")).findFirst().get();
        assertTrue(message, message.contains("*STACK_TRACE*: java.lang.IllegalStateException: Counting worker crashed"));
        assertTrue(message, message.contains("*USER_EMAIL*: " + EMAIL));
        h.settle(500);
        assertEquals(0, h.server.log().stream().filter(l -> l.startsWith("files.upload ")).count());
    }

    /** Signed in, the dialog asks no e-mail; the comment, the screenshot and the logs reach the tracker. */
    @Test
    public void bugReportWithScreenshot() throws Exception {
        h.launch().signIn(EMAIL, "hops");
        List<View> fields = openBugDialog();
        assertEquals(2, fields.size()); // comment and screenshot box only
        ((EditText) fields.get(0)).setText("Counts look low");
        ((CheckBox) fields.get(1)).setChecked(true);
        h.answer(true);

        List<String> sent = waitForTracker(3);
        String message = sent.stream().filter(l -> l.startsWith("webhook ")).findFirst().get();
        assertTrue(message, message.contains("*USER_COMMENT*: Counts look low"));
        assertTrue(message, message.contains("*USER_EMAIL*: " + EMAIL));
        List<String> files = sent.stream().filter(l -> l.startsWith("files.upload ")).collect(Collectors.toList());
        assertEquals(2, files.size()); // the screenshot and the zipped logs
        assertTrue(files.stream().allMatch(l -> l.contains("channels=%23android_bug_tracker") && l.matches(".* file=[1-9]\\d*$")));
    }

    /**
     * Not signed in, the dialog asks the e-mail; an empty comment is sent as "No comment given." and no screenshot. A
     * second report in the same run goes out too.
     */
    @Test
    public void bugReportWithoutComment() throws Exception {
        h.launch().waitFor(LoginActivity.class, 30000);
        List<View> fields = openBugDialog();
        assertEquals(3, fields.size());
        ((EditText) fields.get(0)).setText("guest@example.com");
        h.answer(true);

        String message = waitForTracker(2).stream().filter(l -> l.startsWith("webhook ")).findFirst().get();
        assertTrue(message, message.contains("*USER_COMMENT*: No comment given."));
        assertTrue(message, message.contains("*USER_EMAIL*: guest@example.com"));
        h.settle(500);
        assertEquals(1, h.server.log().stream().filter(l -> l.startsWith("files.upload ")).count()); // the logs only

        ((EditText) openBugDialog().get(0)).setText("second@example.com");
        h.answer(true);
        h.waitUntil(() -> h.server.log().stream().anyMatch(l -> l.startsWith("webhook ") && l.contains("*USER_EMAIL*: second@example.com")), 20000);
    }

    /** Taps the toolbar's bug item, as a person does, and returns the dialog's inputs in order. */
    private List<View> openBugDialog() {
        ((Toolbar) h.current.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.miBug, 0);
        h.step();
        return AppHarness.views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), View.class).stream()
                .filter(v -> v instanceof EditText || v instanceof CheckBox).collect(Collectors.toList());
    }

    /** The webhook message and the uploads, in the order they arrived (they are sent asynchronously). */
    private List<String> waitForTracker(int count) {
        h.waitUntil(() -> h.server.log().stream().filter(l -> l.startsWith("webhook ") || l.startsWith("files.upload ")).count() >= count, 20000);
        return h.server.log().stream().filter(l -> l.startsWith("webhook ") || l.startsWith("files.upload ")).collect(Collectors.toList());
    }
}
