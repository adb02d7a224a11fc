// Stand-in for AndroidUSBCamera's com.jiangdg.usbcamera.UVCCameraHelper (not served by a reachable registry; a USB camera
// is a device): one simulated camera. registerUSB() reports it attached, requestPermission() opens it and starts the
// preview, which hands an NV21 frame of the preview size to the frame listener every 100 ms on the main looper.
// capturePicture() writes a JPEG taken from the image file named by the system property "usbcamera.image" (a plain grey
// 640x480 frame when none is set). Brightness and contrast are kept in fields.
package com.jiangdg.usbcamera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.usb.UsbDevice;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.serenegiant.usb.common.AbstractUVCCameraHandler;
import com.serenegiant.usb.widget.CameraViewInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

public class UVCCameraHelper {
    private static final String TAG = "UVCCameraHelper";
    private static final String IMAGE_PROPERTY = "usbcamera.image";
    private static final int MODE_BRIGHTNESS = 0x80000001;
    private static final int MODE_CONTRAST = 0x80000002;
    private static final int DEFAULT_VALUE = 50;
    private static final long FRAME_INTERVAL_MS = 100;

    private static UVCCameraHelper sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mPreviewWidth = 640;
    private int mPreviewHeight = 480;
    private OnMyDevConnectListener mListener;
    private AbstractUVCCameraHandler.OnPreViewResultListener mFrameListener;
    private volatile boolean mRegistered;
    private volatile boolean mOpened;
    private boolean mPreviewing;
    private byte[] mFrame;
    private int mBrightness = DEFAULT_VALUE;
    private int mContrast = DEFAULT_VALUE;

    private final Runnable mFrameTask = new Runnable() {
        @Override
        public void run() {
            if (!mPreviewing) {
                return;
            }
            if (mFrameListener != null) {
                mFrameListener.onPreviewResult(mFrame);
            }
            mHandler.postDelayed(this, FRAME_INTERVAL_MS);
        }
    };

    public interface OnMyDevConnectListener {
        void onAttachDev(UsbDevice device);

        void onDettachDev(UsbDevice device);

        void onConnectDev(UsbDevice device, boolean isConnected);

        void onDisConnectDev(UsbDevice device);
    }

    public static synchronized UVCCameraHelper getInstance() {
        if (sInstance == null) {
            sInstance = new UVCCameraHelper();
        }
        return sInstance;
    }

    public void setDefaultPreviewSize(int width, int height) {
        if (mListener != null) {
            throw new IllegalStateException("setDefaultPreviewSize must be called before initUSBMonitor");
        }
        mPreviewWidth = width;
        mPreviewHeight = height;
    }

    public void setDefaultFrameFormat(int format) {
        if (mListener != null) {
            throw new IllegalStateException("setDefaultFrameFormat must be called before initUSBMonitor");
        }
        // the simulated frames are always NV21
    }

    public void initUSBMonitor(Activity activity, CameraViewInterface cameraView, OnMyDevConnectListener listener) {
        mListener = listener;
    }

    public void setOnPreviewFrameListener(AbstractUVCCameraHandler.OnPreViewResultListener listener) {
        mFrameListener = listener;
    }

    /** Reports the simulated camera as attached (posted). No UsbDevice object exists, so null is passed. */
    public void registerUSB() {
        mRegistered = true;
        mHandler.post(() -> {
            if (mRegistered && mListener != null) {
                mListener.onAttachDev(null);
            }
        });
    }

    public void unregisterUSB() {
        mRegistered = false;
    }

    /** Permission is always granted: opens the camera, starts the preview and reports the connection (posted). */
    public void requestPermission(int index) {
        mHandler.post(() -> {
            if (mRegistered && mListener != null && !mOpened) {
                mOpened = true;
                startPreview(null);
                mListener.onConnectDev(null, true);
            }
        });
    }

    public void closeCamera() {
        stopPreview();
        if (mOpened) {
            mOpened = false;
            if (mListener != null) {
                mListener.onDisConnectDev(null);
            }
        }
    }

    public boolean isCameraOpened() {
        return mOpened;
    }

    public void release() {
        stopPreview();
        mOpened = false;
        mRegistered = false;
        mListener = null;
        mFrameListener = null;
    }

    /**
     * The camera view is ignored and nothing is drawn into it, unlike the library, which renders
     * the preview into that view's surface; here frames reach only the frame listener.
     */
    public void startPreview(CameraViewInterface cameraView) {
        if (!mOpened || mPreviewing) {
            return;
        }
        mPreviewing = true;
        mFrame = nv21(Bitmap.createScaledBitmap(sourceImage(), mPreviewWidth, mPreviewHeight, true));
        mHandler.postDelayed(mFrameTask, FRAME_INTERVAL_MS);
    }

    public void stopPreview() {
        mPreviewing = false;
        mHandler.removeCallbacks(mFrameTask);
    }

    /** Writes the camera image as a JPEG to path, then reports path to the listener. */
    public void capturePicture(String path, AbstractUVCCameraHandler.OnCaptureListener listener) {
        if (!mOpened) {
            return;
        }
        File out = new File(path);
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        String source = System.getProperty(IMAGE_PROPERTY);
        try (OutputStream os = new FileOutputStream(out)) {
            if (source != null && isJpeg(new File(source))) {
                Files.copy(new File(source).toPath(), os);
            } else {
                sourceImage().compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
        } catch (IOException e) {
            Log.e(TAG, "capturePicture failed", e);
            return;
        }
        if (listener != null) {
            listener.onCaptureResult(path);
        }
    }

    /**
     * These answers need no open camera, unlike the library, which asks the opened camera and
     * gives false when none is open.
     */
    public synchronized boolean checkSupportFlag(int flag) {
        return flag == MODE_BRIGHTNESS || flag == MODE_CONTRAST;
    }

    public synchronized int getModelValue(int flag) {
        return flag == MODE_BRIGHTNESS ? mBrightness : flag == MODE_CONTRAST ? mContrast : 0;
    }

    /**
     * Any value is stored as given and alters no preview frame or captured picture, whereas in the
     * library the value goes to the camera.
     */
    public synchronized int setModelValue(int flag, int value) {
        if (flag == MODE_BRIGHTNESS) {
            mBrightness = value;
        } else if (flag == MODE_CONTRAST) {
            mContrast = value;
        }
        return getModelValue(flag);
    }

    public synchronized int resetModelValue(int flag) {
        return setModelValue(flag, DEFAULT_VALUE);
    }

    private static boolean isJpeg(File file) {
        try (InputStream in = new FileInputStream(file)) {
            return in.read() == 0xFF && in.read() == 0xD8;
        } catch (IOException e) {
            return false;
        }
    }

    private static Bitmap sourceImage() {
        String source = System.getProperty(IMAGE_PROPERTY);
        Bitmap image = null;
        try {
            // Read through a byte array: decodeFile's stream handling fails on a plain JVM host.
            byte[] data = source != null ? Files.readAllBytes(new File(source).toPath()) : null;
            image = data != null ? BitmapFactory.decodeByteArray(data, 0, data.length) : null;
        } catch (IOException e) {
            Log.w(TAG, "Cannot read " + source, e);
        }
        if (image == null) {
            image = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            image.eraseColor(Color.GRAY);
        }
        return image;
    }

    /** Converts the bitmap to NV21: a full-size Y plane, then interleaved V/U at half resolution. */
    private static byte[] nv21(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] argb = new int[w * h];
        bitmap.getPixels(argb, 0, w, 0, 0, w, h);
        byte[] out = new byte[w * h * 3 / 2];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = argb[y * w + x];
                int r = (c >> 16) & 0xff;
                int g = (c >> 8) & 0xff;
                int b = c & 0xff;
                out[y * w + x] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                int uv = w * h + (y / 2) * w + (x & ~1);
                if ((y & 1) == 0 && (x & 1) == 0 && uv + 1 < out.length) {
                    out[uv] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    out[uv + 1] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                }
            }
        }
        return out;
    }
}
