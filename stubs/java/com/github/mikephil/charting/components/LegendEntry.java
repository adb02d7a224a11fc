// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.LegendEntry: only the members the app calls.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

/** One legend item: a label and the colour of its circle (the form's shape, size and line are not drawn). */
public class LegendEntry {

    public String label;
    public int formColor;

    public LegendEntry(String label, Legend.LegendForm form, float formSize, float formLineWidth,
                       DashPathEffect formLineDashEffect, int formColor) {
        this.label = label;
        this.formColor = formColor;
    }
}
