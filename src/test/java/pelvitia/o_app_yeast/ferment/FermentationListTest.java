/*
 * Walks the fermentation list from the start form's error paths through two started fermentations,
 * readings brought in from a second device by the sync button, and their removal. The fermentation
 * without readings is deleted and the one with readings finished, each after a confirmation.
 * Between actions the test polls with waitUntil until the server, seen through OtherDevice, and
 * the visible list agree, and it closes the harness in finally.
 */
package pelvitia.o_app_yeast.ferment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static pelvitia.o_app_yeast.ferment.Brewery.*;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.text.SimpleDateFormat;

import pelvitia.o_app_yeast.AppHarness;
import pelvitia.o_app_yeast.AppTestRunner;
import pelvitia.o_app_yeast.R;

/** Starting a fermentation, the lists and the sync button, delete and finish. */
@RunWith(AppTestRunner.class)
public class FermentationListTest {

    @Test
    public void startSyncDeleteAndFinish() throws Exception {
        AppHarness h = open();
        try {
            // starting's error paths: an empty name is refused; back asks, "no" keeps the form, "yes" leaves it
            h.current.findViewById(R.id.btnStartNewFermentation).performClick();
            h.step();
            h.current.findViewById(R.id.btnDone).performClick();
            // Done with an empty name shows this toast instead of saving.
            assertEquals(h.current.getString(R.string.inputPrimaryNameError), toast());
            h.current.onBackPressed();
            h.step();
            h.answer(false);
            // After "no" the form's name field is still there; after "yes" it is gone.
            assertNotNull(h.current.findViewById(R.id.efName));
            h.current.onBackPressed();
            h.step();
            h.answer(true);
            assertNull(h.current.findViewById(R.id.efName));

            startFermentation(h, "Lager 1", 2, "Tank 7");
            // The argument 2 sets the start two days back, so the row shows that date in
            // dd.MM.yyyy form.
            String started = new SimpleDateFormat("dd.MM.yyyy").format(System.currentTimeMillis() - 2 * DAY);
            assertTrue(h.visibleTexts(), text(h, "Lager 1") != null && h.visibleTexts().contains(started));
            h.current.onBackPressed();
            h.step();
            startFermentation(h, "Ale 2", 0, null);
            OtherDevice other = new OtherDevice(h);
            h.waitUntil(() -> other.findQuietly("Ale 2") != null && h.visibleTexts().contains("Ale 2"), 10000);
            JsonObject lager = other.find("fermentation", "Lager 1");
            // Only the first 16 characters of the server's fermented_at are compared with the
            // expected date, so seconds and anything after them may differ.
            assertTrue(lager.get("fermented_at").getAsString().startsWith(
                    OtherDevice.date(System.currentTimeMillis() - 2 * DAY).substring(0, 16)));
            // The tank entered in the form is stored as the first element of tags.tag.tank.
            assertEquals("Tank 7", lager.getAsJsonObject("tags").getAsJsonObject("tag").getAsJsonArray("tank").get(0).getAsString());

            // the sync button offline, then readings another device made brought in by it
            AppHarness.network(false);
            shown(h, R.id.btnSyncer).performClick();
            // Offline, the sync button only shows a toast; the network is restored before the
            // readings are made.
            assertEquals(h.current.getString(R.string.noNetworkAvailable), toast());
            AppHarness.network(true);
            other.reading(lager.get("id").getAsString(), "R1", System.currentTimeMillis() - DAY, null);
            other.reading(lager.get("id").getAsString(), "R2", System.currentTimeMillis(), null);
            sync(h);
            // The two readings synced from the other device are counted in the row, which then
            // offers Finish and hides Delete.
            assertEquals("2 measurements", Brewery.<android.widget.TextView>inRow(h, "Lager 1", R.id.tvMeasurementsCount).getText().toString());
            assertTrue(inRow(h, "Lager 1", R.id.btnFinish).isShown());
            assertFalse(inRow(h, "Lager 1", R.id.btnDelete).isShown());

            // delete (no readings) and finish (readings), each after a confirmation
            inRow(h, "Ale 2", R.id.btnDelete).performClick();
            h.step();
            h.answer(true);
            // Ale 2 has no readings, so its row offers Delete; the wait covers both the server's
            // removal and the list's reload.
            h.waitUntil(() -> other.findQuietly("Ale 2") == null && listLoaded(h) && !h.visibleTexts().contains("Ale 2"), 20000);
            inRow(h, "Lager 1", R.id.btnFinish).performClick();
            h.step();
            h.answer(true);
            // A finished fermentation leaves the ongoing list; the server reports its state as 6.
            h.waitUntil(() -> other.findQuietly("Lager 1").get("state").getAsInt() == 6 && listLoaded(h)
                    && !h.visibleTexts().contains("Lager 1"), 20000);
            click(h, h.current.getString(R.string.completed_fermentations));
            h.waitUntil(() -> listed(h, "Lager 1"), 20000);
            // The reading count carries over to the completed tab.
            assertEquals("2 measurements", Brewery.<android.widget.TextView>inRow(h, "Lager 1", R.id.tvMeasurementsCount).getText().toString());
        } finally {
            h.close();
        }
    }
}
