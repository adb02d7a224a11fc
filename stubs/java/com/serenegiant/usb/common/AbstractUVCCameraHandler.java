// Stand-in for UVCCamera's com.serenegiant.usb.common.AbstractUVCCameraHandler (not served by a reachable registry): only
// the listener interfaces the app implements.
package com.serenegiant.usb.common;

public abstract class AbstractUVCCameraHandler {
    private AbstractUVCCameraHandler() {
    }

    public interface OnCaptureListener {
        void onCaptureResult(String picPath);
    }

    public interface OnPreViewResultListener {
        void onPreviewResult(byte[] nv21Yuv);
    }
}
