package pelvitia.o_app_yeast.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.jiangdg.usbcamera.UVCCameraHelper;

import java.io.File;
import java.time.Duration;
import java.util.Objects;

import org.junit.Test;
import org.junit.runner.RunWith;

import pelvitia.o_app_yeast.AppTestRunner;
import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.fragments.HomeFragment;
import pelvitia.o_app_yeast.fragments.USBCamFragment;
import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.ComputeMethod;
import pelvitia.o_app_yeast.network.models.handler.PrimaryBatch;
import pelvitia.o_app_yeast.network.models.handler.State;
import pelvitia.o_app_yeast.utils.FileDirHelper;
import pelvitia.o_app_yeast.utils.UserHelper;

/** Every method, single and fermentation reading, and the capture (sharpness, brightness, abort). */
@RunWith(AppTestRunner.class)
public class MethodAndCaptureTest extends MeasureSteps {

    /** Each method starts a batch of its kind on the backend and opens the camera; Back twice aborts it. */
    @Test
    public void everyMethodStartsABatchAndDoubleBackAbortsIt() throws Exception {
        UserHelper.manager().putIsBrettMethodEnabled(true);
        int[] buttons = {R.id.btnStartConc, R.id.btnStartConcBrett, R.id.btnStartManual};
        ComputeMethod[] methods = {ComputeMethod.YEAST_2_CONC, ComputeMethod.YEAST_2_CONC_BRETT, ComputeMethod.YEAST_MANUAL_CNT};
        for (int i = 0; i < buttons.length; i++) {
            if (buttons[i] == R.id.btnStartManual) {
                UserHelper.manager().putManualCount(true);
            }
            click(R.id.btnSingleMeasurement);
            assertEquals(h.visibleTexts(), buttons[i] == R.id.btnStartManual ? View.GONE : View.VISIBLE,
                    find(R.id.btnStartConcBrett).getVisibility());
            click(buttons[i]);
            long id = i + 1;
            assertTrue(h.screen() instanceof USBCamFragment);
            assertEquals(methods[i], batch(id).method);
            h.waitUntil(() -> uploaded(id, 0), 20000);
            assertEquals(methods[i], serverBatch(batch(id)).method);

            h.current.onBackPressed();
            h.step();
            assertEquals(h.current.getString(R.string.tap_again_abort), lastToast());
            assertTrue(h.screen() instanceof USBCamFragment);
            h.current.onBackPressed();
            h.waitUntil(() -> h.screen() instanceof HomeFragment, 20000);
            assertEquals(State.ABORTED_BY_USER, batch(id).state);
            h.waitUntil(() -> {
                try {
                    return serverBatch(batch(id)).state == State.ABORTED_BY_USER;
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }, 20000);
        }
    }

    /** The "+" of a fermentation row starts a reading: the fermentation and then the reading under it reach the backend. */
    @Test
    public void fermentationRowPlusStartsAReading() throws Exception {
        click(R.id.btnStartNewFermentation);
        type(R.id.efName, "Tank 7");
        click(R.id.btnDone);
        h.waitUntil(() -> find(R.id.btnAddMeasurement) != null, 20000);
        click(R.id.btnAddMeasurement);
        click(R.id.btnStartViabConc);
        assertTrue(h.screen() instanceof USBCamFragment);
        h.waitUntil(() -> uploaded(1, 0), 20000);
        PrimaryBatch primary = batch(1).getParent();
        assertEquals("Tank 7", primary.name);
        assertNotNull(primary.externalId);
        Batch stored = serverBatch(batch(1));
        assertEquals(ComputeMethod.YEAST_2_CONC_VIAB, stored.method);
        assertTrue(stored.toString(), stored.toString().contains("parent='" + primary.externalId + "'"));
    }

    /** Capture writes the picture and opens the review; fast taps are ignored; the sharpness counter and brightness work. */
    @Test
    public void captureSharpnessAndBrightness() {
        UserHelper.manager().putLowRes(1); // 800x600 preview, close to the test image's own size
        UserHelper.manager().putEyepieceCam(2);
        UserHelper.manager().putChamberDetectedSquareSizePixels(200);
        UVCCameraHelper.getInstance().setModelValue(0x80000001, 20); // the camera keeps a brightness from before
        startMeasurement(R.id.btnStartViabConc);
        assertEquals(View.VISIBLE, find(R.id.btnBrightnessUp).getVisibility());

        for (int i = 0; i < 25; i++) {
            h.advance(Duration.ofMillis(100)); // preview frames; every 10th from the 20th is checked
        }
        h.waitUntil(() -> text(R.id.tvSharpCount).matches("[1-9][0-9]*"), 20000); // empty until it is first bound

        // The app resets the camera's settings 2.5 s after it connects; the buttons are pressed after that.
        h.waitUntil(() -> UVCCameraHelper.getInstance().getModelValue(0x80000001) == 50, 20000);
        int brightness = UVCCameraHelper.getInstance().getModelValue(0x80000001);
        click(R.id.btnBrightnessUp);
        h.advance(Duration.ofMillis(200));
        assertEquals(brightness + 3, UVCCameraHelper.getInstance().getModelValue(0x80000001));
        click(R.id.btnBrightnessDown);
        click(R.id.btnBrightnessDown);
        h.advance(Duration.ofMillis(200));
        assertEquals(brightness - 3, UVCCameraHelper.getInstance().getModelValue(0x80000001));

        File images = new File(FileDirHelper.manager().getExternalStorage(), "oculyzeBB2/images");
        capture();
        find(R.id.btnTakePicture).performClick(); // within 1 s: ignored
        h.waitUntil(() -> images.list() != null && images.list().length > 0 && h.visibleTexts().contains("Keep"), 20000);
        h.settle(300);
        assertEquals(1, Objects.requireNonNull(images.list()).length);
    }

    /** Without the eyepiece camera the brightness controls stay hidden. */
    @Test
    public void brightnessControlsOnlyForTheEyepiece() {
        startMeasurement(R.id.btnStartConc);
        assertEquals(View.GONE, find(R.id.btnBrightnessUp).getVisibility());
    }
}
