package pelvitia.o_app_yeast.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * This class creates ZIP files in main memory. You can add files or add ZIP files.
 * At the end you have to call closeAndGetData to close all streams and
 * get the byte[] array output for ZIP content.
 *
 * {@code
 *
 *  byte[] zipContent = new ZipInMemory()
 *      .addFile("fileName.xyz", someBytes)
 *      .addFile("fileName2.xyz", "some file content")
 *      .closeAndGetData();
 *
 *  byte[] containingZIP = new ZipInMemory()
 *      .addFile("some.zip", zipContent)
 *      .closeAndGetData();
 *
 *  }
 *
 *
 */

public class ZipInMemory {

    private static final String TAG = "ZipInMemory";
    private static final boolean LOG = false;
    /**
     * This is only the starting capacity; the byte stream grows as entries are added.
     */
    private static final int DEFAULT_BUFFER_SIZE = 10240;

    private final ByteArrayOutputStream byteArrayOutputStream;
    private final ZipOutputStream zipOutputStream;


    /**
     * Constructor
     *
     */
    public ZipInMemory() {
        this(DEFAULT_BUFFER_SIZE);
    }

    /**
     * Constructor with manually set buffer size.
     *
     * @param defaultBufferSize Buffer size in byte
     */
    public ZipInMemory(int defaultBufferSize) {
        byteArrayOutputStream = new ByteArrayOutputStream(defaultBufferSize);
        zipOutputStream = new ZipOutputStream(byteArrayOutputStream);
        // Set explicitly because STORED entries would need size and CRC set before writing, which
        // addFile does not do.
        zipOutputStream.setMethod(ZipOutputStream.DEFLATED);
        // Level 9. setLevel can lower it, and the new level applies to entries written after the
        // call.
        zipOutputStream.setLevel(Deflater.BEST_COMPRESSION);
    }



    public ZipInMemory setLevel(int level) {
        zipOutputStream.setLevel(level);
        return this;
    }


    /**
     * Add a string to a ZIP entry and store it.
     *
     * @param name Filename within the ZIP
     * @param content File content
     * @return Myself
     * @throws IOException
     */
    public ZipInMemory addFile(String name, String content) throws IOException {
        // Uses the platform default charset, which is UTF-8 on Android.
        return addFile(name, content.getBytes());
    }


    /**
     * Add a byte[] to a ZIP entry and store it.
     *
     * @param name Filename within the ZIP
     * @param content File content
     * @return Myself
     * @throws IOException
     */
    public ZipInMemory addFile(String name, byte[] content) throws IOException {
        ZipEntry zipEntry = new ZipEntry(name);
        // Reusing a name already in this archive makes putNextEntry throw a ZipException.
        zipOutputStream.putNextEntry(zipEntry);

        zipOutputStream.write(content);
        zipOutputStream.closeEntry();

        return this;
    }


    /**
     * Closes all streams and returns the byte[] array.
     * (The object becomes invalid to use)
     *
     * @return ZIP data
     * @throws IOException
     */
    public byte[] closeAndGetData() throws IOException {
        // The central directory is written only on close, so the bytes form a complete archive
        // only after this call. Any later addFile throws IOException.
        zipOutputStream.close();

        return byteArrayOutputStream.toByteArray();
    }
}
