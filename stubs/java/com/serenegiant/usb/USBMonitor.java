// Stand-in for UVCCamera's com.serenegiant.usb.USBMonitor (not served by a reachable registry): the app only names the
// type; UVCCameraHelper plays the device monitor.
package com.serenegiant.usb;

public final class USBMonitor {
    private USBMonitor() {
    }
}
