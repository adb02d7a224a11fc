/*
 * Drives one two-image viability measurement through the app against the harness's backend: batch
 * 1 is created and uploaded, two captures are kept, sample details and a tag are typed, and the
 * result screen and the stored backend batch are compared. The same batch is then reused: its tags
 * are cleared locally to be read back from the backend, and its local state is set to RE_ANALYZING
 * before a fresh launch, which must resend it and move the backend's aggregated_at forward. Each
 * step waits on a condition with a 20-second limit rather than sleeping.
 */
package pelvitia.o_app_yeast.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;

import pelvitia.o_app_yeast.AppHarness;
import pelvitia.o_app_yeast.AppTestRunner;
import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.activities.BaseActivity;
import pelvitia.o_app_yeast.activities.HomeActivity;
import pelvitia.o_app_yeast.fragments.BatchDetailsFragment;
import pelvitia.o_app_yeast.fragments.BatchResultFragment;
import pelvitia.o_app_yeast.fragments.WaitFragment;
import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.ComputeMethod;
import pelvitia.o_app_yeast.network.models.handler.LocalState;
import pelvitia.o_app_yeast.network.models.handler.State;
import pelvitia.o_app_yeast.network.models.handler.Tag;
import pelvitia.o_app_yeast.network.models.handler.Task;
import pelvitia.o_app_yeast.utils.BatchHelper;
import pelvitia.o_app_yeast.utils.UserHelper;

/**
 * One viability measurement of two images, from Home to its result; then the tags are read
 * back from the backend and the app resends a pending re-analysis at the next start.
 */
@RunWith(AppTestRunner.class)
public class SingleMeasurementTest extends MeasureSteps {

    @Test
    public void measurementFromHomeToResult() throws Exception {
        startMeasurement(R.id.btnStartViabConc);
        Batch batch = batch(1);
        assertEquals(ComputeMethod.YEAST_2_CONC_VIAB, batch.method);
        // uploaded(1, 0) is the first wait, so the batch must exist on the backend before any
        // picture is taken.
        h.waitUntil(() -> uploaded(1, 0), 20000); // created on the backend
        assertEquals("0/2", text(R.id.tvTaskCount));

        for (int i = 1; i <= 2; i++) {
            capture();
            h.waitUntil(() -> find(R.id.btnKeep) != null && find(R.id.btnKeep).isEnabled(), 20000);
            click(R.id.btnKeep);
            // A final copy of the loop counter, since the lambda below cannot capture i, which
            // changes.
            int n = i;
            h.waitUntil(() -> uploaded(1, n), 20000);
            Task task = batch(1).tasks().get(n - 1);
            // The path is the failure message, so a wrong location shows in the report.
            assertTrue(task.input_jpeg, task.input_jpeg.contains("/oculyzeBB2/images/") && new File(task.input_jpeg).exists());
            assertTrue(task.image_cut_finished);
            if (i == 1) {
                assertEquals("1/2", text(R.id.tvTaskCount));
            }
        }

        waitForScreen(BatchDetailsFragment.class, 20000);
        // Both thumbnails must be present before recreating, so the check after it shows that the
        // restored screen rebuilds them rather than keeping a partial list.
        h.waitUntil(() -> ((ViewGroup) find(R.id.linear)).getChildCount() == 2, 20000);
        h.recreate(); // rotated: the restored details screen shows both pictures again
        h.waitUntil(() -> h.screen() instanceof BatchDetailsFragment && ((ViewGroup) find(R.id.linear)).getChildCount() == 2, 20000);
        type(R.id.etSampleName, "Lager 1");
        type(R.id.efSample, "1");
        type(R.id.efWater, "3");
        type(R.id.efDilSample, "1");
        type(R.id.efColor, "1");
        type(R.id.autoCompleteTextView, "tank");
        type(R.id.etLabel, "3");
        click(R.id.btnAddTag);
        assertTrue(h.visibleTexts(), h.visibleTexts().contains("tank:3"));
        click(R.id.btnNext);
        waitForScreen(WaitFragment.class, 20000);
        assertTrue(h.visibleTexts(), h.visibleTexts().contains("2/2"));
        ProgressBar bar = (ProgressBar) find(R.id.progressBar);
        assertTrue(bar.isShown() && bar.getProgress() >= 50); // both images up: half of the bar at least
        assertTrue(UserHelper.manager().getSet().contains("tank"));

        waitForResult();
        h.waitUntil(() -> h.visibleTexts().contains("Lager 1") && h.visibleTexts().contains("tank:3")
                && !text(R.id.circConcentration).isEmpty(), 20000);

        Batch stored = serverBatch(batch(1));
        assertEquals(State.RESULT_READY, stored.state);
        assertEquals("Lager 1", stored.name);
        // The expected dilutions follow from the typed fields: sample 1 with water 3 is expected
        // to give 0.25, diluted sample 1 with colour 1 to give 0.5.
        assertEquals(0.25, stored.dilution_sample, 1e-9);
        assertEquals(0.5, stored.dilution_stain, 1e-9);
        // The expected image volume scales with the chamber height stored in UserHelper, so the
        // assertion holds whatever height that is.
        assertEquals(0.02604 * UserHelper.manager().getChamberHeight() / 1000, stored.image_volume, 1e-12);
        Tag tags = BatchHelper.manager().handlerServiceInterface.readTags(stored.externalId).execute().body();
        assertEquals(Arrays.asList("3"), tags.dict.get("tank"));
        Map<String, Object> result = stored.result_stat;
        double conz = ((Number) result.get("conz")).doubleValue();
        double viab = ((Number) result.get("viab")).doubleValue();
        assertTrue("cells found in the micrograph: " + result, conz > 0 && viab > 50 && viab < 100);
        // Both patterns keep two decimals and at least one integer digit, so a value of 0.5 must
        // show as 0.50.
        assertEquals(new DecimalFormat("0.00").format(conz), text(R.id.circConcentration));
        assertEquals(new DecimalFormat("#0.00").format(viab), text(R.id.circViability));
        assertTrue(h.visibleTexts(), h.visibleTexts().contains("Lager 1") && h.visibleTexts().contains("tank:3"));

        // two thumbnails; the histogram toggles are stored
        assertEquals(2, ((ViewGroup) find(R.id.linear)).getChildCount());
        CompoundButton alive = (CompoundButton) find(R.id.aliveCellsActive);
        boolean wasAlive = UserHelper.manager().isHistAliveVisible();
        // The toggle is read before the click and compared after one step, so the test holds
        // whichever way the stored setting started.
        alive.performClick();
        h.step();
        assertEquals(!wasAlive, UserHelper.manager().isHistAliveVisible());

        // tags not stored on the phone are read from the backend, and shown when the result is opened again
        Batch local = batch(1);
        local.tags = null;
        local.save();
        ((BaseActivity) h.current).changeFragment(BatchResultFragment.createInstance(1, 0), false);
        // The result screen is opened once to trigger the backend read, then the test waits until
        // the row's tags column is filled again before opening it a second time.
        h.waitUntil(() -> AppHarness.count("SELECT count(*) FROM Batch WHERE Id = 1 AND tags IS NOT NULL") == 1, 20000);
        ((BaseActivity) h.current).changeFragment(BatchResultFragment.createInstance(1, 0), false);
        h.waitUntil(() -> h.visibleTexts().contains("tank:3"), 20000);

        // a re-analysis still pending (RE_ANALYZING) is sent again when the app starts
        Date aggregated = serverBatch(local).aggregated_at;
        local = batch(1);
        local.local_state = LocalState.RE_ANALYZING;
        local.save();
        // Without this pause a resend inside the same second could store an equal aggregated_at,
        // and the after() check below would never become true.
        Thread.sleep(1100); // the backend's dates have whole seconds
        Activity before = h.current;
        // The previous activity is kept so the wait only ends on a new HomeActivity from this
        // launch, not the one already shown.
        h.launch().waitUntil(() -> h.current instanceof HomeActivity && h.current != before, 10000);
        assertEquals(State.UPLOAD_COMPLETE, batch(1).state);
        h.waitUntil(() -> {
            try {
                return serverBatch(batch(1)).aggregated_at.after(aggregated);
            } catch (Exception e) {
                // serverBatch's checked exceptions cannot leave the condition lambda as they are,
                // so they are wrapped.
                throw new IllegalStateException(e);
            }
        }, 20000);
    }
}
