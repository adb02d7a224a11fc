package pelvitia.o_app_yeast.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import android.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.time.Duration;

import pelvitia.o_app_yeast.AppHarness;
import pelvitia.o_app_yeast.AppTestRunner;
import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.fragments.BatchResultFragment;
import pelvitia.o_app_yeast.fragments.CalculatorFragment;
import pelvitia.o_app_yeast.fragments.DetectionsEditorFragment;
import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.LocalState;
import pelvitia.o_app_yeast.utils.BeerMath;
import pelvitia.o_app_yeast.utils.UserHelper;

/**
 * The calculator, the batch edit and the detections editor on the result screen of a finished single measurement that
 * the backend stand-in analysed and the app's start-up sync brought in, opened from Home's history list.
 */
@RunWith(AppTestRunner.class)
public class ResultToolsTest {
    private AppHarness h;
    private FinishedBatch server;

    @Before
    public void openResult() throws Exception {
        h = new AppHarness();
        server = new FinishedBatch(h);
        h.launch().signIn(FinishedBatch.EMAIL, FinishedBatch.PASSWORD);
        click(R.id.btnHistory);
        h.waitUntil(() -> h.screen() instanceof BatchResultFragment || tapRow(), 20000);
    }

    /** Taps the batch's history row once the list shows it (the list may be rebuilt while the sync runs); false. */
    private boolean tapRow() {
        View row = withText(root(), FinishedBatch.NAME);
        while (row != null && !row.hasOnClickListeners()) {
            row = row.getParent() instanceof View ? (View) row.getParent() : null;
        }
        if (row != null) row.performClick();
        return false;
    }

    @After
    public void close() {
        h.close();
    }

    /** The calculator with the units dialog, and the dilution how-to dialog of the result screen. */
    @Test
    public void calculatorGivesTheYeastVolumeInTheUnitsChosenInTheDialog() {
        click(R.id.ivHowToDilution); // the dilution how-to: a fixed 1 : 99 and 1 : 1 example
        View howTo = dialogView();
        assertEquals("99", text(howTo.findViewById(R.id.blockDilutionInParts).findViewById(R.id.efWater)));
        assertEquals("1", text(howTo.findViewById(R.id.blockDilutionInParts2).findViewById(R.id.efColor)));
        ShadowDialog.getLatestDialog().dismiss();

        click(R.id.ivCalculator);
        h.waitUntil(() -> h.screen() instanceof CalculatorFragment, 10000);
        click(R.id.btnUnits);
        List<RadioButton> radios = AppHarness.views(dialogView(), RadioButton.class);
        radios.get(4).performClick();  // wort: litres
        radios.get(9).performClick();  // yeast: millilitres
        radios.get(17).performClick(); // wort volume is the final volume
        h.answer(true);
        h.step();
        assertEquals(BeerMath.VolumeWortUnit.LITER, UserHelper.manager().getVolumeWortUnit());
        assertEquals(BeerMath.VolumeYeastUnit.MILILITER, UserHelper.manager().getVolumeYeastUnit());

        type(R.id.tfWortVolume, "1000");
        type(R.id.tfP, "12");
        type(R.id.tfPitchRate, "1.5");
        assertEquals("18.00", text(h.current.findViewById(R.id.tfTargetConcentration)));
        click(R.id.btnCalculate);
        h.step();
        Batch batch = localBatch();
        BeerMath.CalcVolumesData expected = BeerMath.calcVolumes(Math.round(batch.getConcentration() * 100) / 100d,
                batch.getViability(), 18, 1000, BeerMath.VolumeWortUnit.LITER, BeerMath.VolumeYeastUnit.MILILITER,
                BeerMath.CalculationMethod.WORT_FINAL_VOLUME);
        assertEquals(new DecimalFormat("#0.00").format(expected.result.yeastVolume), text(h.current.findViewById(R.id.tvYeastVolumeResult)));
        assertEquals(new DecimalFormat("#0.00").format(expected.result.yeastVolume / 1000), text(h.current.findViewById(R.id.tvYeastVolumeResultL)));
    }

    @Test
    public void calculatorRefusesEmptyInputAndATargetAboveTheMeasuredConcentration() {
        click(R.id.ivCalculator);
        h.waitUntil(() -> h.screen() instanceof CalculatorFragment, 10000);
        assertFalse(view(R.id.ivYeastAttention).isShown()); // the yeast/wort warning waits for a result
        type(R.id.tfTargetConcentration, "10");
        click(R.id.btnCalculate);
        assertEquals(h.current.getString(R.string.inputError), ShadowToast.getTextOfLatestToast());
        type(R.id.tfWortVolume, "100");
        type(R.id.tfTargetConcentration, "500");
        click(R.id.btnCalculate);
        assertEquals(h.current.getString(R.string.concentrationToHigh), ShadowToast.getTextOfLatestToast());
        assertEquals("---", text(h.current.findViewById(R.id.tvYeastVolumeResult)));

        double concentration = localBatch().getConcentration(); // a target near it needs far more than 10 % yeast
        type(R.id.tfTargetConcentration, String.format(Locale.US, "%.2f", concentration * 0.9));
        click(R.id.btnCalculate);
        assertTrue(view(R.id.ivYeastAttention).isShown());
        type(R.id.tfTargetConcentration, String.format(Locale.US, "%.2f", concentration * 0.01));
        click(R.id.btnCalculate);
        assertFalse(view(R.id.ivYeastAttention).isShown());

        // a gravity still being typed is no number yet: a target then sets no pitch rate
        type(R.id.tfP, ".");
        type(R.id.tfTargetConcentration, "5");
        assertEquals("", text(view(R.id.tfPitchRate)));
    }

    /** The batch edit: unacceptable parts keep the dialog open; accepted edits are sent, and the read 3 s later merges the server's batch. */
    @Test
    public void editingTheBatchSendsTheNewPartsAndMergesTheServersRecount() throws Exception {
        double before = server.batch().getAsJsonObject("result_stat").get("conz").getAsDouble();
        click(R.id.btnEdit);
        View dialog = dialogView();
        View parts = dialog.findViewById(R.id.blockDilutionInParts);
        ((TextView) parts.findViewById(R.id.efSample)).setText("0");
        h.answer(true);
        assertEquals(h.current.getString(R.string.invalidNumber), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ((TextView) dialog.findViewById(R.id.etSampleName)).setText("Lager 8");
        ((TextView) dialog.findViewById(R.id.etComment)).setText("after the rest");
        ((TextView) parts.findViewById(R.id.efSample)).setText("1");
        ((TextView) parts.findViewById(R.id.efWater)).setText("3");
        h.answer(true);
        assertEquals(LocalState.EDITED, localBatch().local_state);
        h.waitUntil(() -> server.batch().get("name").getAsString().equals("Lager 8"), 10000);
        h.advanceUntil(() -> AppHarness.count("SELECT count(*) FROM Batch WHERE localState = 'UPDATED'") == 1, Duration.ofSeconds(1), 10000);
        Batch merged = localBatch();
        assertEquals("after the rest", merged.desc);
        assertEquals(0.25, merged.dilution_sample, 1e-9);
        assertEquals(2 * before, merged.getConcentration(), 1e-6);
        h.waitUntil(() -> withText(root(), new DecimalFormat("0.00").format(2 * before)) != null, 10000);
    }

    /** The detections editor: select, move, resize, change class, remove, add, save; the server recounts and the batch is re-analysed. */
    @Test
    public void detectionsEditorSavesTheEditedDetectionsAndTheServerRecounts() {
        List<JsonElement> found = new ArrayList<>(detections().asList()); // [class, x, y, w, h]; the editor sorts by x
        found.sort(Comparator.comparingDouble(d -> d.getAsJsonArray().get(1).getAsDouble()));
        int dead = server.batch().getAsJsonObject("result_stat").get("countDead").getAsInt();
        ViewGroup thumbnails = h.current.findViewById(R.id.linear);
        h.waitUntil(() -> thumbnails.getChildCount() > 0, 20000);
        thumbnails.getChildAt(0).performClick();
        h.waitUntil(() -> h.screen() instanceof DetectionsEditorFragment && ((SeekBar) view(R.id.seekBarX)).getMax() > 0, 20000);
        h.advance(Duration.ofMillis(100)); // lets the layout pass size the image

        assertTrue(view(R.id.btnAdd).isShown() && !view(R.id.seekBarX).isShown()); // one toolbar at a time
        click(R.id.btnNext); // the leftmost detection is moved, resized and made a budding stained cell
        click(R.id.btnEdit);
        assertTrue(view(R.id.seekBarX).isShown() && !view(R.id.btnAdd).isShown());
        SeekBar x = view(R.id.seekBarX), width = view(R.id.seekBarWidth);
        x.setProgress(x.getMax() / 2);
        width.setProgress(width.getMax() / 4);
        click(R.id.btnClass);
        ListView classes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        classes.performItemClick(classes.getChildAt(3), 3, 3);
        h.answer(true);
        click(R.id.btnEditOk);

        click(R.id.btnNext); // the next one is removed
        click(R.id.btnEdit);
        click(R.id.btnEditRemove);

        click(R.id.btnAdd); // one is added by a tap on the image's centre
        View image = view(R.id.imageView);
        long t = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, image.getWidth() / 2f, image.getHeight() / 2f, 0));
        click(R.id.btnEditOk);

        click(R.id.btnSaveAndClose);
        h.answer(true);
        h.waitUntil(() -> h.screen() instanceof BatchResultFragment, 20000);
        String saved = detections().toString();
        assertEquals(found.size(), detections().size());
        assertTrue(saved, saved.startsWith("[[3.0," + found.get(0).getAsJsonArray().get(1) + ",0.474"));
        assertTrue(saved, !saved.contains("," + found.get(1).getAsJsonArray().get(1) + ","));
        assertTrue(saved, saved.endsWith("[0.0,0.475,0.475,0.05,0.05]]"));
        assertEquals(dead + 1, server.batch().getAsJsonObject("result_stat").get("countDead").getAsInt());
        assertEquals(LocalState.RE_ANALYZING, localBatch().local_state);
    }

    private JsonArray detections() {
        return server.batch().getAsJsonArray("tasks").get(0).getAsJsonObject().getAsJsonObject("result_data").getAsJsonArray("detections");
    }

    private static Batch localBatch() {
        return new com.activeandroid.query.Select().from(Batch.class).executeSingle();
    }

    private View root() {
        return h.current.getWindow().getDecorView();
    }

    /** A view of the fragment on top: the editor is added over the result screen, whose ids partly match its own. */
    private <T extends View> T view(int id) {
        return h.screen().getView().findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
        h.step();
    }

    private void type(int id, String s) {
        ((TextView) view(id)).setText(s);
        h.step();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static View dialogView() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d.getWindow().getDecorView();
    }

    static TextView withText(View v, String text) {
        return AppHarness.views(v, TextView.class).stream().filter(t -> text.contentEquals(t.getText())).findFirst().orElse(null);
    }
}
