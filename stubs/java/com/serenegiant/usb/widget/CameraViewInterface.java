// Stand-in for UVCCamera's com.serenegiant.usb.widget.CameraViewInterface (not served by a reachable registry): the camera
// preview view's interface; only the members the app calls.
package com.serenegiant.usb.widget;

import android.view.Surface;

public interface CameraViewInterface {
    void setAspectRatio(double aspectRatio);

    void setCallback(Callback callback);

    interface Callback {
        void onSurfaceCreated(CameraViewInterface view, Surface surface);

        void onSurfaceChanged(CameraViewInterface view, Surface surface, int width, int height);

        void onSurfaceDestroy(CameraViewInterface view, Surface surface);
    }
}
