// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description: only the members the app calls.
package com.github.mikephil.charting.components;

/** The chart's description; the app only switches it off, and the stand-in draws none. */
public class Description extends ComponentBase {
}
