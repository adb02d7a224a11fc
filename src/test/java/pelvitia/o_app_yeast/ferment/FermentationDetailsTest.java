/*
 * Exercises a fermentation's details screen against a second device that writes to the same
 * server. One test covers the chart's plots, reading selection, readings pager and per-reading
 * activation switch. The other covers finishing, favouriting, choosing and clearing a reference
 * fermentation, and a favourite change the server rejects. Each test opens an AppHarness, seeds
 * readings through OtherDevice and forces a sync, then acts on views and polls with waitUntil
 * until the app and the server agree, closing the harness in finally. The private helpers read the
 * chart's data by reflection to count and tap its entries, and query the fragment manager or the
 * server for state the screen does not show.
 */
package pelvitia.o_app_yeast.ferment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pelvitia.o_app_yeast.ferment.Brewery.*;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CompoundButton;
import android.widget.TableLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;

import pelvitia.o_app_yeast.AppHarness;
import pelvitia.o_app_yeast.AppTestRunner;
import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.fragments.PrimaryChildrenPagerFragment;
import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.utils.UserHelper;

/** Details and chart, reading activation, favourite, reference fermentation. */
@RunWith(AppTestRunner.class)
public class FermentationDetailsTest {

    @Test
    public void chartPagerWarningsAndActivation() throws Exception {
        AppHarness h = open();
        try {
            UserHelper.manager().putWineWarningsEnabled(true); // a setting nothing in the app turns on
            startFermentation(h, "Lager 2", 3, "Tank 3");
            OtherDevice other = new OtherDevice(h);
            // The second device can only look up the fermentation after the app has uploaded it,
            // so the id is fetched only once findQuietly sees it.
            h.waitUntil(() -> other.findQuietly("Lager 2") != null, 10000);
            String id = other.fermentation("Lager 2");
            // R1 is dated two days back and R2 one day back, so R2 is the newest reading by date
            // as well as, after the sleep, by creation time.
            String r1 = other.reading(id, "R1", System.currentTimeMillis() - 2 * DAY, null, "0.25");
            Thread.sleep(1100); // a later created_at: the newest reading carries the warnings
            String r2 = other.reading(id, "R2", System.currentTimeMillis() - DAY, null, "1.0"); // a quarter of R1: a warning
            sync(h);
            click(h, "Lager 2");
            // The details count as loaded only when the tank tag is visible and the warnings table
            // has at least one row, which depends on the readings synced above.
            h.waitUntil(() -> h.visibleTexts().contains("Tank 3")
                    && ((TableLayout) h.current.findViewById(R.id.tableWarnings)).getChildCount() > 0, 20000);
            CombinedChart chart = h.current.findViewById(R.id.chart);
            // The entry count and the stored preference are taken before the toggle, so the check
            // below holds whichever way the viability plot started.
            int plots = entries(chart);
            boolean viability = UserHelper.manager().isGraphViabPercentVisible();
            ((CompoundButton) h.current.findViewById(R.id.viabPercentActive)).performClick(); // the viability % plot toggled
            h.step();
            assertEquals(!viability, UserHelper.manager().isGraphViabPercentVisible());
            // Worked example: with the plot shown and 10 entries drawn, the click hides it and
            // leaves 8; with it hidden, 8 becomes 10, one entry per reading for the two readings.
            assertEquals(plots + (viability ? -2 : 2), entries(chart));

            // the latest reading is selected; a tap on R1 selects it, a second tap opens the pager
            assertEquals("R2", ((TextView) h.current.findViewById(R.id.tvBatchName)).getText().toString());
            // The first tap on R1 only moves the selection from R2 to R1.
            tap(h, chart, "R1");
            assertEquals("R1", ((TextView) h.current.findViewById(R.id.tvBatchName)).getText().toString());
            // A tap on the reading already selected opens the pager, whose counter reads "1 | 2"
            // for the first of two readings.
            tap(h, chart, "R1");
            h.waitUntil(() -> pagerOpen(h) && h.visibleTexts().contains("1 | 2"), 20000);
            h.current.onBackPressed();
            // Back must have removed the pager fragment before the details' switches are used
            // again.
            h.waitUntil(() -> !pagerOpen(h), 20000);

            // R1 (still selected) switched off on the server; R2 taken back there, so switching it is refused (403) and undone
            assertEquals("R1", ((TextView) h.current.findViewById(R.id.tvBatchName)).getText().toString());
            ((CompoundButton) h.current.findViewById(R.id.switchActive)).performClick();
            // Polls the server until the switch has changed R1's state to 10.
            h.waitUntil(() -> state(other, "R1") == 10, 10000);
            // R2's state is changed directly on the server, behind the app's back, before the app
            // touches R2's switch.
            other.put("batches/" + r2, "state", "0");
            // The next-plot button moves the selection from R1 to R2.
            h.current.findViewById(R.id.buttonNextPlot).performClick();
            h.step();
            assertEquals("R2", ((TextView) h.current.findViewById(R.id.tvBatchName)).getText().toString());
            CompoundButton active = h.current.findViewById(R.id.switchActive);
            active.performClick();
            h.waitUntil(() -> ((TextView) h.current.findViewById(R.id.tvError)).isShown(), 10000);
            assertEquals(h.current.getString(R.string.toggleActivationForbiddenError),
                    ((TextView) h.current.findViewById(R.id.tvError)).getText().toString());
            // The switch flips as soon as it is clicked; after the error the test waits for it to
            // return to checked, the state it had before the click.
            h.waitUntil(() -> ((CompoundButton) h.current.findViewById(R.id.switchActive)).isChecked(), 20000);
        } finally {
            // Closed in finally so a failed assertion still releases the harness for the next
            // test.
            h.close();
        }
    }

    @Test
    public void favouriteReferenceAndRejectedFavourite() throws Exception {
        AppHarness h = open();
        try {
            // The integer argument is how many days before now the start date is set, as
            // FermentationListTest checks with its own value of 2.
            startFermentation(h, "Ref", 0, null);
            // Back returns to the list, so the second fermentation is started from there.
            h.current.onBackPressed();
            h.step();
            startFermentation(h, "Lager 3", 1, null);
            OtherDevice other = new OtherDevice(h);
            h.waitUntil(() -> other.findQuietly("Lager 3") != null, 10000);
            String ref = other.fermentation("Ref");
            // Each fermentation gets one reading; rows with readings offer Finish rather than
            // Delete, as FermentationListTest shows.
            other.reading(ref, "A", System.currentTimeMillis(), null);
            other.reading(other.fermentation("Lager 3"), "B", System.currentTimeMillis(), null);
            sync(h);
            inRow(h, "Ref", R.id.btnFinish).performClick();
            h.step();
            h.answer(true);
            // Finish asks for confirmation; after "yes" the test waits for the server to report
            // Ref's state as 6.
            h.waitUntil(() -> other.findQuietly("Ref").get("state").getAsInt() == 6, 10000);

            // favourite on the completed tab
            click(h, h.current.getString(R.string.completed_fermentations));
            // Finished fermentations appear on the completed tab, so the star is only reachable
            // there.
            h.waitUntil(() -> listed(h, "Ref"), 20000);
            inRow(h, "Ref", R.id.toggleFavorite).performClick();
            // The star click must reach the server as is_favourite true before Ref can be offered
            // as a reference.
            h.waitUntil(() -> other.findQuietly("Ref").get("is_favourite").getAsBoolean(), 10000);

            // the favourite becomes the reference of Lager 3, then is cleared
            click(h, h.current.getString(R.string.ongoing_fermentations));
            h.waitUntil(() -> listed(h, "Lager 3"), 20000);
            click(h, "Lager 3");
            h.current.findViewById(R.id.tvSelectReference).performClick();
            h.step();
            // The reference picker is a plain AlertDialog, so it is taken from Robolectric's
            // ShadowDialog and its ListView found in the decor view.
            android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            android.widget.ListView list = AppHarness.views(dialog.getWindow().getDecorView(), android.widget.ListView.class).get(0);
            // Picks the first row, which is Ref, the only finished favourite in this test.
            list.performItemClick(list.getChildAt(0), 0, 0);
            // Gson's toString of a JSON string keeps the quotes, so the expected id is wrapped in
            // quotes; the screen must also show Ref as the reference.
            h.waitUntil(() -> ("\"" + ref + "\"").equals(other.findQuietly("Lager 3").get("favourite_reference").toString())
                    && "Ref".equals(((TextView) h.current.findViewById(R.id.tvSelectReferenceBatchName)).getText().toString()), 20000);
            h.current.findViewById(R.id.tvChangeReference).performClick();
            h.step();
            h.answer(false); // "clear reference"
            // After clearing, the server holds an empty string, which Gson prints as two quote
            // marks.
            h.waitUntil(() -> "\"\"".equals(other.findQuietly("Lager 3").get("favourite_reference").toString()), 10000);

            // a favourite change the server rejects (Ref deleted on the other device) is undone after the reruns
            other.put("fermentation/" + ref, "state", "254");
            h.current.onBackPressed();
            h.waitUntil(() -> h.visibleTexts().contains(h.current.getString(R.string.completed_fermentations)), 20000);
            click(h, h.current.getString(R.string.completed_fermentations));
            h.waitUntil(() -> listed(h, "Ref"), 20000);
            CompoundButton star = inRow(h, "Ref", R.id.toggleFavorite);
            star.performClick();
            // The star unchecks at once, before any answer from the server.
            assertFalse(star.isChecked());
            // each rerun comes 10 s after the run before it failed; after the last the error shows and the star comes back
            h.advanceUntil(() -> h.current.getString(R.string.setFavouriteBatchEditError).equals(toast()), Duration.ofSeconds(10), 60000);
            // The row is looked up again because the list may have been redrawn; its star must be
            // back to checked.
            h.waitUntil(() -> listed(h, "Ref") && Brewery.<CompoundButton>inRow(h, "Ref", R.id.toggleFavorite).isChecked(), 20000);
        } finally {
            h.close();
        }
    }

    /** Whether the readings' pager is open over the details. */
    private static boolean pagerOpen(AppHarness h) {
        // True when any fragment attached to the current activity is a
        // PrimaryChildrenPagerFragment.
        return ((androidx.fragment.app.FragmentActivity) h.current).getSupportFragmentManager()
                .getFragments().stream().anyMatch(f -> f instanceof PrimaryChildrenPagerFragment);
    }

    /** The plots the chart draws now (the chart keeps its data to itself). */
    private static java.util.List<IDataSet<?>> sets(CombinedChart chart) throws ReflectiveOperationException {
        // MPAndroidChart's Chart keeps its data in a field named "data"; reflection reads it as
        // CombinedData.
        java.lang.reflect.Field f = com.github.mikephil.charting.charts.Chart.class.getDeclaredField("data");
        f.setAccessible(true);
        java.util.List<IDataSet<?>> all = new java.util.ArrayList<>();
        // Each plot type in the combined data has its own sets; they are flattened into one list.
        for (com.github.mikephil.charting.data.ChartData<?> d : ((com.github.mikephil.charting.data.CombinedData) f.get(chart)).getAllData()) {
            all.addAll(d.getDataSets());
        }
        return all;
    }

    private static int entries(CombinedChart chart) throws ReflectiveOperationException {
        // Sums the entries over every set of every plot type, so adding a plot with one entry per
        // reading for two readings raises the total by 2.
        return sets(chart).stream().mapToInt(IDataSet::getEntryCount).sum();
    }

    private static int state(OtherDevice other, String name) {
        try {
            // Lists every batch through the server handler and takes the first with the given
            // name; an IOException gives -1, so a waitUntil poll keeps going instead of failing.
            return other.handler("GET", "batches", null).getAsJsonArray().asList().stream()
                    .filter(e -> name.equals(e.getAsJsonObject().get("name").getAsString()))
                    .findFirst().get().getAsJsonObject().get("state").getAsInt();
        } catch (java.io.IOException e) {
            return -1;
        }
    }

    /** A tap on the chart where it draws the given reading (x: days since start, over the axis range). */
    private static void tap(AppHarness h, CombinedChart chart, String reading) throws ReflectiveOperationException {
        // Stays NaN when no entry's data is a Batch with that name; when several plots carry the
        // reading, the last one found sets x.
        float x = Float.NaN;
        for (IDataSet<?> set : sets(chart)) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e.getData() instanceof Batch && reading.equals(((Batch) e.getData()).name)) {
                    x = e.getX();
                }
            }
        }
        float density = chart.getResources().getDisplayMetrics().density;
        float min = chart.getXAxis().getAxisMinimum(), max = chart.getXAxis().getAxisMaximum();
        // Maps x linearly onto the chart's width minus 8 dp on each side; for example density 2,
        // width 1000 px, axis 0 to 4 and x = 1 give 16 + 0.25 × 968 = 258 px.
        float px = 8 * density + (x - min) / (max - min) * (chart.getWidth() - 16 * density);
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms later at the same point, at half the chart's height, form a tap
        // for the chart's touch handling; step then lets the UI react.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, chart.getHeight() / 2f, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, px, chart.getHeight() / 2f, 0));
        h.step();
    }
}
