// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.LimitLine: only the members the app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

/** A line across the chart at one value of its axis. */
public class LimitLine {

    private final float limit;
    private float lineWidth = 2f;
    private int lineColor = Color.rgb(237, 91, 91);
    private DashPathEffect dashPathEffect;

    public LimitLine(float limit) {
        this.limit = limit;
    }

    public float getLimit() {
        return limit;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /**
     * Stored as given here; MPAndroidChart clamps the width to 0.2 to 12 and converts it from dp
     * to pixels.
     */
    public void setLineWidth(float widthDp) {
        lineWidth = widthDp;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int color) {
        lineColor = color;
    }

    public DashPathEffect getDashPathEffect() {
        return dashPathEffect;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }
}
