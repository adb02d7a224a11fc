package pelvitia.o_app_yeast.ferment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pelvitia.o_app_yeast.ferment.Brewery.*;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.text.SimpleDateFormat;
import java.util.Date;

import pelvitia.o_app_yeast.AppHarness;
import pelvitia.o_app_yeast.AppTestRunner;
import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.LocalState;

/** The single-measurement history (week headers, sync, tag filter) and batch tags read on the result screen. */
@RunWith(AppTestRunner.class)
public class HistoryTest {

    @Test
    public void weekHeadersTagFilterAndTagsOnResult() throws Exception {
        AppHarness h = open();
        try {
            OtherDevice other = new OtherDevice(h);
            other.reading(null, "S1", System.currentTimeMillis(), "{\"hop\":[\"Saaz\"]}");
            other.reading(null, "S2", System.currentTimeMillis(), "{\"hop\":[\"Cascade\"]}");
            // a batch of another account, left on this phone, is not in this account's history
            Batch foreign = new Batch();
            foreign.user = "another-account";
            foreign.name = "S9";
            foreign.created_at = new Date();
            foreign.local_state = LocalState.RE_ANALYZING;
            foreign.save();
            h.current.findViewById(R.id.btnHistory).performClick();
            h.step();
            AppHarness.network(false);
            shown(h, R.id.btnSyncer).performClick();
            assertEquals(h.current.getString(R.string.noNetworkAvailable), toast());
            AppHarness.network(true);
            sync(h);
            h.waitUntil(() -> h.visibleTexts().contains("S1") && h.visibleTexts().contains("S2"), 10000);
            String week = "Week " + new SimpleDateFormat("w").format(System.currentTimeMillis());
            assertTrue(h.visibleTexts(), h.visibleTexts().contains(week + " | 2 analyses"));
            assertFalse(h.visibleTexts().contains("S9"));

            // the tag filter: a key is needed; hop:Saaz leaves S1 only
            click(h, h.current.getString(R.string.searchTag));
            shown(h, R.id.btnAddTag).performClick();
            assertEquals(h.current.getString(R.string.tagValueMissing), toast());
            ((TextView) shown(h, R.id.autoCompleteTextView)).setText("hop");
            ((TextView) shown(h, R.id.etLabel)).setText("Saaz");
            shown(h, R.id.btnAddTag).performClick();
            h.waitUntil(() -> h.visibleTexts().contains("S1") && !h.visibleTexts().contains("S2"), 20000);

            // the tags synced with the batch are read on its result screen
            click(h, "S1");
            h.waitUntil(() -> h.visibleTexts().contains("hop:Saaz"), 10000);
        } finally {
            h.close();
        }
    }
}
