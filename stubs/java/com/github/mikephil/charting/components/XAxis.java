// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.XAxis: only the members the app calls.
package com.github.mikephil.charting.components;

/** The horizontal axis; the stand-in draws it at the bottom. */
public class XAxis extends AxisBase {

    public enum XAxisPosition { BOTTOM }

    public void setPosition(XAxisPosition position) {
    }
}
