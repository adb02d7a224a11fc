package pelvitia.o_app_yeast.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;

import pelvitia.o_app_yeast.AppHarness;
import pelvitia.o_app_yeast.AppTestRunner;
import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.fragments.BatchDetailsFragment;
import pelvitia.o_app_yeast.fragments.ListSingleBatchesFragment;
import pelvitia.o_app_yeast.fragments.PrimaryDetailsFragment;
import pelvitia.o_app_yeast.fragments.WaitFragment;
import pelvitia.o_app_yeast.network.models.handler.State;
import pelvitia.o_app_yeast.utils.UserHelper;

/** Uncompleted fermentation readings (upload, abort) and the history's re-upload of a pending single measurement. */
@RunWith(AppTestRunner.class)
public class ReuploadTest extends MeasureSteps {

    @Test
    public void uncompletedReadingsUploadAndAbort() throws Exception {
        UserHelper.manager().putNumberOfImages(1);
        click(R.id.btnStartNewFermentation);
        type(R.id.efName, "Tank 7");
        click(R.id.btnDone);
        for (String name : new String[] {"A", "B"}) {
            h.waitUntil(() -> find(R.id.btnAddMeasurement) != null, 20000);
            click(R.id.btnAddMeasurement);
            click(R.id.btnStartViabConc);
            measureAndSendLater(name.equals("A") ? 1 : 2, name);
            waitForScreen(PrimaryDetailsFragment.class, 20000);
            if (name.equals("A")) {
                h.current.onBackPressed();
                h.settle(300);
            }
        }
        TableLayout table = (TableLayout) find(R.id.tableUncompletedBatches);
        assertEquals(2, table.getChildCount());

        // abort: the newest reading (B, the top row) after a confirmation; the details show A alone
        click(R.id.btnDelete);
        click(android.R.id.button1);
        assertEquals(State.ABORTED_BY_USER, batch(2).state);
        h.waitUntil(() -> stateOnServer(2) == State.ABORTED_BY_USER, 20000);
        waitForScreen(PrimaryDetailsFragment.class, 20000);
        table = (TableLayout) find(R.id.tableUncompletedBatches);
        assertEquals(1, table.getChildCount());
        assertEquals("A", ((TextView) table.getChildAt(0).findViewById(R.id.tvName)).getText().toString());

        // upload: A is read again, its progress shown, then its result
        table.getChildAt(0).findViewById(R.id.btnUpload).performClick();
        reread(1);
        assertEquals(State.RESULT_READY, stateOnServer(1));
    }

    @Test
    public void pendingSingleMeasurementReuploadedFromHistory() throws Exception {
        UserHelper.manager().putNumberOfImages(1);
        startMeasurement(R.id.btnStartViabConc);
        measureAndSendLater(1, "S");
        waitForScreen(ListSingleBatchesFragment.class, 20000);
        View row = find(R.id.ivUploadPending);
        assertEquals(View.VISIBLE, row.getVisibility());
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        ConnectivityManager cm = h.current.getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null); // offline: refused, the row stays pending
        row.performClick();
        assertEquals(h.current.getString(R.string.noNetworkAvailable), lastToast());
        assertTrue(h.screen() instanceof ListSingleBatchesFragment);
        shadowOf(cm).setActiveNetworkInfo(online);
        row.performClick();
        reread(1);
        assertEquals(State.RESULT_READY, stateOnServer(1));
    }

    /** Captures the picture, names the sample once batch id and its task are on the backend, and chooses "send later". */
    private void measureAndSendLater(long id, String name) {
        h.waitUntil(() -> find(R.id.btnTakePicture).getVisibility() == View.VISIBLE, 20000);
        capture();
        h.waitUntil(() -> find(R.id.btnKeep) != null && find(R.id.btnKeep).isEnabled(), 20000);
        click(R.id.btnKeep);
        waitForScreen(BatchDetailsFragment.class, 20000);
        h.waitUntil(() -> uploaded(id, 1), 20000); // the picture's upload ends while a person types the details
        type(R.id.etSampleName, name);
        type(R.id.efSample, "1");
        type(R.id.efWater, "1");
        type(R.id.efDilSample, "1");
        type(R.id.efColor, "1");
        click(R.id.btnNext);
        waitForScreen(WaitFragment.class, 20000);
        click(R.id.btnSendLater);
    }

    /**
     * The progress screen opens and the batch, read again from the backend, is no longer pending (the clock stands still, so
     * only the re-upload clears it); the progress screen then ends at the result.
     */
    private void reread(long id) {
        waitForScreen(WaitFragment.class, 20000);
        h.waitUntil(() -> AppHarness.count("SELECT count(*) FROM Batch WHERE Id = ? AND localState = 'NETWORK_ERROR'", id) == 0, 20000);
        waitForResult();
    }

    private State stateOnServer(long id) {
        try {
            return serverBatch(batch(id)).state;
        } catch (Exception e) {
            return null;
        }
    }
}
