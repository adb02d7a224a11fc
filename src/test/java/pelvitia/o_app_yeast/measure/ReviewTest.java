/*
 * Blurs a test micrograph, makes it the camera's picture and starts a viability and concentration
 * measurement; after the capture the sharpness toast must appear and Keep must stay disabled.
 * Pressing Delete must then empty the images folder, return to the camera screen and leave batch 1
 * without tasks.
 */
package pelvitia.o_app_yeast.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Objects;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

import pelvitia.o_app_yeast.AppTestRunner;
import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.cv.CvUtils;
import pelvitia.o_app_yeast.fragments.USBCamFragment;
import pelvitia.o_app_yeast.utils.FileDirHelper;

/** The quality check (ImageQualityCheckTask after CvUtils.initOpenCVIfNeeded) refuses a blurred picture; Delete removes it. */
@RunWith(AppTestRunner.class)
public class ReviewTest extends MeasureSteps {

    @Test
    public void blurredPictureCannotBeKeptAndDeleteRemovesIt() throws Exception {
        CvUtils.initOpenCVIfNeeded();
        Mat image = Imgcodecs.imread("src/test/resources/micrograph.png");
        Imgproc.GaussianBlur(image, image, new Size(0, 0), 6); // out of focus: no corners left, some edges
        File blurred = File.createTempFile("blurred", ".jpg");
        blurred.deleteOnExit();
        // Fails early if OpenCV could not write the JPEG, rather than later with an unclear wait
        // timeout.
        assertTrue(Imgcodecs.imwrite(blurred.getPath(), image));
        System.setProperty("usbcamera.image", blurred.getPath());

        startMeasurement(R.id.btnStartViabConc);
        capture();
        // Waits up to 20 seconds for the latest toast to equal the sharpness warning, since the
        // quality check runs after the capture and the text is not there at once.
        h.waitUntil(() -> h.current.getString(R.string.bad_quality_sharpness).equals(lastToast()), 20000);
        assertFalse(find(R.id.btnKeep).isEnabled());

        File images = new File(FileDirHelper.manager().getExternalStorage(), "oculyzeBB2/images");
        assertEquals(1, Objects.requireNonNull(images.list()).length);
        click(R.id.btnDelete);
        assertEquals(0, Objects.requireNonNull(images.list()).length);
        assertTrue(h.screen() instanceof USBCamFragment);
        assertTrue(batch(1).tasks().isEmpty());
        assertEquals("0/2", text(R.id.tvTaskCount));
    }
}
