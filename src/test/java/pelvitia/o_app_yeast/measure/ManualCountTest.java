/*
 * Drives one manual-count measurement through the app's screens with the tapping and waiting
 * helpers of MeasureSteps, then checks what the local database and the backend hold. Two pictures
 * are captured; the first is counted on the pop-up counter and the second is left empty, and each
 * task's upload is awaited before the next picture. The dilution form is then fed bad values
 * before valid ones. Send later marks the batch, and reopening the progress screen with Retry
 * carries it to its result, whose summed counts are read back from the server.
 */
package pelvitia.o_app_yeast.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;

import pelvitia.o_app_yeast.AppTestRunner;
import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.activities.BaseActivity;
import pelvitia.o_app_yeast.fragments.BatchDetailsFragment;
import pelvitia.o_app_yeast.fragments.ImagePopUpCounterFragment;
import pelvitia.o_app_yeast.fragments.ListSingleBatchesFragment;
import pelvitia.o_app_yeast.fragments.WaitFragment;
import pelvitia.o_app_yeast.network.models.handler.LocalState;
import pelvitia.o_app_yeast.utils.UserHelper;

/**
 * Manual counting, the dilution checks, send later and retry, and the result's warnings: a manual count of two
 * pictures (2 alive, 0 dead, 1 other; then nothing) up to its result.
 */
@RunWith(AppTestRunner.class)
public class ManualCountTest extends MeasureSteps {

    @Test
    public void manualCountWithDilutionChecksSendLaterAndRetry() throws Exception {
        UserHelper.manager().putManualCount(true);
        startMeasurement(R.id.btnStartManual);
        for (int i = 0; i < 2; i++) {
            capture();
            // Keep must be enabled before click, since click asserts that the view is enabled and
            // would fail on a pop-up still processing the picture.
            h.waitUntil(() -> find(R.id.btnKeep) != null && find(R.id.btnKeep).isEnabled(), 20000);
            click(R.id.btnKeep);
            waitForScreen(ImagePopUpCounterFragment.class, 20000);
            if (i == 0) {
                // Three taps then a long press leave 2 alive, so a long press takes one away; on
                // dead at 0 it leaves 0, so the count does not go below zero.
                find(R.id.btnCountDead).performLongClick(); // stays at 0
                click(R.id.btnCountAlive);
                click(R.id.btnCountAlive);
                click(R.id.btnCountAlive);
                find(R.id.btnCountAlive).performLongClick();
                click(R.id.btnCountOther);
                assertEquals("2", text(R.id.tvCountAlive));
                assertEquals("0", text(R.id.tvCountDead));
                assertEquals("1", text(R.id.tvCountOther));
            }
            click(R.id.btnNext);
            // Copied into a final local for the lambda: after picture i+1, that many tasks of
            // batch 1 must have backend ids.
            int uploads = i + 1;
            h.waitUntil(() -> uploaded(1, uploads), 20000); // each upload ends before a person's next step
        }
        Map<String, Object> counted = batch(1).tasks().get(0).man_count;
        assertEquals(2, ((Number) counted.get("countAlive")).intValue());
        assertEquals(0, ((Number) counted.get("countDead")).intValue());
        assertEquals(1, ((Number) counted.get("countOther")).intValue());
        // The total 2 is alive plus dead (2 + 0), so the one other is not counted in it.
        assertEquals(2, ((Number) counted.get("countTotal")).intValue());

        // the dilution must be numbers, and the sample part above 0
        waitForScreen(BatchDetailsFragment.class, 20000);
        // "one" fails as a number and gives the first toast; 0 parses but is not above 0, gives
        // the second, and leaves the form open.
        type(R.id.efSample, "one");
        type(R.id.efWater, "1");
        type(R.id.efDilSample, "1");
        type(R.id.efColor, "1");
        click(R.id.btnNext);
        assertEquals(h.current.getString(R.string.notANumberDilution), lastToast());
        type(R.id.efSample, "0");
        click(R.id.btnNext);
        assertEquals(h.current.getString(R.string.invalidNumber), lastToast());
        assertTrue(h.screen() instanceof BatchDetailsFragment);
        type(R.id.efSample, "1");
        click(R.id.btnNext);
        waitForScreen(WaitFragment.class, 20000);

        // send later marks the batch and shows the history; reopening it offers Retry, which finishes the upload
        click(R.id.btnSendLater);
        assertEquals(LocalState.NETWORK_ERROR, batch(1).local_state);
        waitForScreen(ListSingleBatchesFragment.class, 20000);
        ((BaseActivity) h.current).changeFragment(WaitFragment.createInstance(1), false);
        h.waitUntil(() -> find(R.id.btnRetry) != null && find(R.id.btnRetry).getVisibility() == View.VISIBLE, 20000);
        // The bar is hidden while Retry shows.
        assertFalse(find(R.id.progressBar).isShown()); // hidden with barAndText
        click(R.id.btnRetry);
        waitForResult();
        h.waitUntil(() -> h.visibleTexts().contains(h.current.getString(R.string.warningStandardDeviation)), 20000);

        Map<String, Object> stored = serverBatch(batch(1)).result_stat; // the two manual_stat parts, added up
        assertEquals(2, serverBatch(batch(1)).tasks.size());
        assertEquals(2.0, ((Number) stored.get("countAlive")).doubleValue(), 0);
        assertEquals(0.0, ((Number) stored.get("countDead")).doubleValue(), 0);
        assertEquals(1.0, ((Number) stored.get("countOther")).doubleValue(), 0);
        // 100.00 matches 2 alive out of 2 alive-plus-dead.
        assertEquals("100.00", text(R.id.circViability));
    }
}
