/*
 * Drives the drawer's eyepiece-camera calibration in the app under the test runner. Each test
 * starts a fresh signed-in app. It points the camera at a generated JPEG, takes a picture and
 * waits until the image pop-up's progress bar is gone. One test keeps a picture with a drawn
 * square and expects a stored square size near 200 px. The other uses a plain picture and expects
 * a failure toast, a disabled Keep button and a stored size of 0. The harness opened in signIn is
 * closed after every test.
 */
package pelvitia.o_app_yeast.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;

import com.google.android.material.navigation.NavigationView;
import com.jiangdg.usbcamera.UVCCameraHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;

import pelvitia.o_app_yeast.AppHarness;
import pelvitia.o_app_yeast.AppTestRunner;
import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.fragments.HomeFragment;
import pelvitia.o_app_yeast.fragments.ImagePopUpFragment;
import pelvitia.o_app_yeast.utils.UserHelper;

/** The eyepiece camera's calibration from the drawer, with a picture of a counting-chamber square. */
@RunWith(AppTestRunner.class)
public class CalibrationTest {
    /**
     * Created anew for each test, so no app state carries over between tests.
     */
    private AppHarness h;

    @Before
    public void signIn() throws Exception {
        UVCCameraHelper.getInstance().release(); // the camera singleton outlives the previous test's app
        h = new AppHarness().allowCameraAndStorage();
        h.launch().signIn(FinishedBatch.EMAIL, FinishedBatch.PASSWORD);
    }

    @After
    public void close() {
        h.close();
    }

    @Test
    public void keepStoresTheDetectedSquareSize() throws Exception {
        View keep = calibrate(picture(true));
        keep.performClick();
        h.step();
        // Answers yes to the prompt that follows Keep; only then does the app return to Home and
        // the size can be read.
        h.answer(true);
        h.waitUntil(() -> h.screen() instanceof HomeFragment, 20000);
        int pixels = UserHelper.manager().getChamberDetectedSquareSizePixels();
        // A 6 px stroke centred on a 200 px outline has edges between 194 and 206 px apart; the
        // wider window allows for JPEG blur and detection slack.
        assertTrue("detected " + pixels, pixels > 180 && pixels < 230);
    }

    @Test
    public void aPictureWithoutASquareLeavesKeepDisabled() throws Exception {
        View keep = calibrate(picture(false));
        assertEquals(h.current.getString(R.string.cameraCalibrationFailure), ShadowToast.getTextOfLatestToast());
        assertFalse(keep.isEnabled());
        // A failed calibration must leave the stored size at 0.
        assertEquals(0, UserHelper.manager().getChamberDetectedSquareSizePixels());
    }

    /** Drawer: eyepiece camera on, then "calibrate"; the camera takes the given picture, the review checks it. */
    private View calibrate(File picture) {
        // Set before the switch and the capture, so the picture taken below is read from this
        // file.
        System.setProperty("usbcamera.image", picture.getAbsolutePath());
        NavigationView drawer = h.current.findViewById(R.id.nav_view);
        ((CompoundButton) drawer.getMenu().findItem(R.id.eyepieceCam).getActionView().findViewById(R.id.switch1)).setChecked(true);
        View calibrate = drawer.getMenu().findItem(R.id.calibrateEyepieceCam).getActionView().findViewById(R.id.button);
        // If the button were disabled, the click would do nothing and the wait below would only
        // fail after 20 s.
        assertTrue(calibrate.isEnabled());
        calibrate.performClick();
        h.waitUntil(() -> h.current.findViewById(R.id.btnTakePicture) != null
                && h.current.findViewById(R.id.btnTakePicture).getVisibility() == View.VISIBLE, 20000);
        h.advance(Duration.ofMillis(1100)); // past the capture button's tap guard
        h.current.findViewById(R.id.btnTakePicture).performClick();
        h.waitUntil(() -> h.screen() instanceof ImagePopUpFragment, 20000);
        // Cast so that progress() can scan the pop-up's direct children.
        ViewGroup popUp = (ViewGroup) h.screen().getView();
        h.waitUntil(() -> progress(popUp).getVisibility() == View.GONE, 30000); // CalibrateTask has finished
        return popUp.findViewById(R.id.btnKeep);
    }

    private static View progress(ViewGroup popUp) {
        // Only direct children are searched, and the first ProgressBar wins.
        for (int i = 0; i < popUp.getChildCount(); i++) {
            if (popUp.getChildAt(i) instanceof ProgressBar) return popUp.getChildAt(i);
        }
        // Throws rather than returning null, so a changed layout fails with a clear message
        // instead of a null dereference inside the wait.
        throw new AssertionError("no progress bar");
    }

    /** A 640x480 light picture, with a dark 200 px square outline in its centre when asked. */
    private static File picture(boolean square) throws Exception {
        // The square at (220, 140) is centred: (640 - 200) / 2 = 220 and (480 - 200) / 2 = 140.
        BufferedImage image = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(210, 210, 210));
        g.fillRect(0, 0, 640, 480);
        if (square) {
            g.setColor(new Color(40, 40, 40));
            g.setStroke(new BasicStroke(6));
            g.drawRect(220, 140, 200, 200);
        }
        g.dispose();
        File file = Files.createTempFile("calibration", ".jpg").toFile();
        // Each call makes a new temp file, removed when the JVM exits.
        file.deleteOnExit();
        ImageIO.write(image, "jpg", file);
        return file;
    }
}
