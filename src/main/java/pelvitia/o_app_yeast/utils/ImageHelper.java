/*
 * Static image utilities with no shared state. They turn a raw single-plane camera Image into a
 * colour-converted OpenCV Mat, read a file's bytes, write bytes into a fixed images folder under
 * FileDirHelper's storage root, and decode a file into a Bitmap. writeImage depends on
 * FileDirHelper having been given a Context on API levels above Q.
 */
package pelvitia.o_app_yeast.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Image;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import pelvitia.o_app_yeast.utils.log.Log;

import org.apache.commons.io.IOUtils;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public class ImageHelper {
    private static final String TAG = "ImageHelper";

    /**
     * Reads the first plane into a single-channel 8-bit Mat of height by width, then converts its
     * colour and returns the converted Mat. The image is closed here, so callers must not use it
     * after this call.
     */
    public static Mat convertRawSensorToRGB(Image img) {
        ByteBuffer buffer = img.getPlanes()[0].getBuffer();
        // The plane is copied into a Java array first, because its buffer belongs to the Image and
        // must not be used after the Image is closed below.
        byte[] data = new byte[buffer.remaining()];
        buffer.get(data);
        Mat mat = new Mat(img.getHeight(), img.getWidth(), CvType.CV_8UC1);
        // put fills the Mat row by row starting at (0, 0) from the copied bytes.
        mat.put(0,0,data);
        Mat rgb = new Mat();
        Imgproc.cvtColor(mat, rgb, 89);

        // Closing comes only after the bytes have been copied, so the Mat no longer depends on the
        // Image's buffer.
        img.close();
        return rgb;
    }

    /**
     * Returns the whole file as bytes, or null when opening or reading throws IOException. A
     * missing or unreadable file is logged first, then the open fails and null comes back.
     */
    public static byte[] readImage(String file) {
        File img = new File(file);
        if (!img.exists() || !img.canRead()) {
            Log.e(TAG, "File doesn't exist or is not readable.");
        }
        byte[] bytes = null;
        InputStream is = null;
        try {
            is = new BufferedInputStream(new FileInputStream(img));
            bytes = IOUtils.toByteArray(is);
        } catch(IOException e) {
            Log.e(TAG, e.getMessage());
        } finally {
            // closeQuietly ignores a null stream, which is what remains when the FileInputStream
            // constructor threw.
            IOUtils.closeQuietly(is);
        }
        return bytes;
    }

    public static boolean writeImage(String fileName, byte[] bytes) {
        File externalImgStorage = FileDirHelper.manager().getExternalStorage();
        // The images subfolder is not created here. If it does not exist, FileOutputStream throws
        // and the method returns false.
        String path = externalImgStorage + "/oculyzeBB2/images/";
        File imgFile;
        FileOutputStream os = null;
        try{
            imgFile = new File(path+fileName);
            os = new FileOutputStream(imgFile);
            IOUtils.write(bytes, os);
            os.close();
            return true;
        } catch(IOException e) {
            Log.e(TAG, "Error while writing file!");
            Log.e(TAG, e.toString());
            return false;
        } finally {
            // This closes the stream when the write throws before the explicit close. After a
            // successful close, the second close has no effect.
            IOUtils.closeQuietly(os);
        }
    }

    public static Bitmap getBitmap(String file) {
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded.
        return BitmapFactory.decodeFile(file);
    }
}
