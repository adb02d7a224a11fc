/*
 * Checks that ImageHelper.convertRawSensorToRGB turns a one-plane 8-bit camera frame into a Mat of
 * the frame's size, carries the pixel value through, and closes the frame. RawFrame is an
 * in-memory Image that serves a wrapped byte array as its only plane and records whether close()
 * was called.
 */
package pelvitia.o_app_yeast.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.Image;

import java.nio.ByteBuffer;
import java.util.Arrays;

import org.junit.Test;
import org.opencv.android.OpenCVLoader;
import org.opencv.core.Mat;

/** A raw sensor frame comes back converted, and the frame is closed. */
public class ImageHelperTest {

    @Test
    public void rawSensorConversionReturnsTheConvertedMat() {
        // OpenCV's native library must load before any Mat is made, so the test stops here if
        // loading fails.
        assertTrue(OpenCVLoader.initDebug());
        // 6 × 4 = 24 bytes, all set to 100, so the frame is uniform and the pixel read back at row
        // 2, column 3 should be exactly 100 with delta 0.
        byte[] pixels = new byte[4 * 6];
        Arrays.fill(pixels, (byte) 100);
        // The constructor takes width before height, so rows() should be 4 and cols() 6.
        RawFrame frame = new RawFrame(6, 4, pixels);

        Mat converted = ImageHelper.convertRawSensorToRGB(frame);

        assertEquals(4, converted.rows());
        assertEquals(6, converted.cols());
        assertEquals(100, converted.get(2, 3)[0], 0);
        assertTrue(frame.closed);
    }

    /** A one-plane 8-bit frame, as the camera hands it over. */
    private static class RawFrame extends Image {
        final int width;
        final int height;
        final ByteBuffer buffer;
        boolean closed;

        RawFrame(int width, int height, byte[] pixels) {
            this.width = width;
            this.height = height;
            this.buffer = ByteBuffer.wrap(pixels);
        }

        @Override public int getFormat() { return 0x20; }
        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        @Override public long getTimestamp() { return 0; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        /**
         * Only records the call, which the last assertion checks.
         */
        @Override public void close() { closed = true; }

        @Override public Plane[] getPlanes() {
            return new Plane[] {new Plane() {
                // A row stride equal to the width and a pixel stride of 1 mean the rows are packed
                // one byte per pixel with no padding, which matches the 24-byte buffer.
                @Override public int getRowStride() { return width; }
                @Override public int getPixelStride() { return 1; }
                @Override public ByteBuffer getBuffer() { return buffer; }
            }};
        }
    }
}
