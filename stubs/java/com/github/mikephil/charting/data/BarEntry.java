// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarEntry: only the members the app calls.
package com.github.mikephil.charting.data;

/** A stacked bar: its y is the sum of the stacked values. */
public class BarEntry extends Entry {

    private final float[] yVals;

    public BarEntry(float x, float[] yVals) {
        super(x, sum(yVals), null);
        this.yVals = yVals;
    }

    public float[] getYVals() {
        return yVals;
    }

    private static float sum(float[] values) {
        float sum = 0f;
        for (float v : values) {
            sum += v;
        }
        return sum;
    }
}
