// Stand-in for AndroidUSBCamera's com.jiangdg.usbcamera.utils.FileUtils (not served by a reachable registry): the camera
// stand-in records no video, so there is no file to release.
package com.jiangdg.usbcamera.utils;

public final class FileUtils {
    private FileUtils() {
    }

    public static void releaseFile() {
    }
}
