package pelvitia.o_app_yeast.measure;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.jiangdg.usbcamera.UVCCameraHelper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import pelvitia.o_app_yeast.AppHarness;
import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.fragments.BaseFragment;
import pelvitia.o_app_yeast.fragments.BatchResultFragment;
import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.utils.BatchHelper;
import pelvitia.o_app_yeast.utils.UserHelper;

/** The steps a person takes in the measurement screens, shared by the tests of this package. */
abstract class MeasureSteps {
    AppHarness h;

    @Before
    public void signIn() throws Exception {
        UVCCameraHelper.getInstance().release(); // the camera singleton outlives the previous test's app
        h = new AppHarness().allowCameraAndStorage();
        h.launch().signIn("brewer@example.com", "hops").settle(300);
        UserHelper.manager().putNumberOfImages(2);
    }

    @After
    public void close() {
        h.close();
    }

    /** A view of the latest showing dialog, else of the current activity. */
    View find(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        View v = d != null && d.isShowing() ? d.findViewById(id) : null;
        return v != null ? v : h.current.findViewById(id);
    }

    void click(int id) {
        assertTrue("enabled " + h.visibleTexts(), find(id).isEnabled());
        find(id).performClick();
        h.settle(200);
    }

    void type(int id, String text) {
        ((TextView) find(id)).setText(text);
    }

    String text(int id) {
        return ((TextView) find(id)).getText().toString();
    }

    void waitForScreen(Class<? extends BaseFragment> cls, long ms) {
        h.waitUntil(() -> cls.isInstance(h.screen()), ms);
    }

    /** Home → measurement dialog → the given method's button → the camera, connected. */
    void startMeasurement(int methodButton) {
        click(R.id.btnSingleMeasurement);
        click(methodButton);
        h.waitUntil(() -> find(R.id.btnTakePicture).getVisibility() == View.VISIBLE, 20000);
    }

    /** Takes a picture (past the 1 s tap guard) and waits until the review pop-up shows it. */
    void capture() {
        h.advance(Duration.ofMillis(1100));
        find(R.id.btnTakePicture).performClick();
        h.settle(300);
    }

    /** Moves the main-looper clock on until the result screen shows: the app reads the result 30 s after the batch is finalised. */
    void waitForResult() {
        h.advanceUntil(() -> h.screen() instanceof BatchResultFragment, Duration.ofSeconds(5), 60000);
    }

    String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The batch and this many of its tasks have their backend ids stored (read as AppHarness.count says). */
    static boolean uploaded(long batchId, int tasks) {
        return AppHarness.count("SELECT count(*) FROM Batch WHERE Id = ? AND externalId IS NOT NULL", batchId) == 1
                && AppHarness.count("SELECT count(*) FROM Task WHERE batch = ? AND externalId IS NOT NULL", batchId) == tasks;
    }

    static Batch batch(long id) {
        return Batch.load(Batch.class, id);
    }

    /** The batch as the backend stores it, read with the app's own client. */
    static Batch serverBatch(Batch local) throws Exception {
        return BatchHelper.manager().handlerServiceInterface.readBatch(local.externalId).execute().body();
    }
}
