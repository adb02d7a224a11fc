// Stand-in for UVCCamera's com.serenegiant.usb.CameraDialog (not served by a reachable registry): only the parent interface
// the app implements.
package com.serenegiant.usb;

public final class CameraDialog {
    private CameraDialog() {
    }

    public interface CameraDialogParent {
        USBMonitor getUSBMonitor();

        void onDialogResult(boolean canceled);
    }
}
