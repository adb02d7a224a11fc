// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineDataSet: only the members the app calls.
package com.github.mikephil.charting.data;

import java.util.List;

/** Entries joined by straight lines, each marked with a circle. */
public class LineDataSet extends DataSet<Entry> {

    public enum Mode { LINEAR }

    private float lineWidth = 1f;
    private int circleColor;
    private float circleRadius = 4f;
    private boolean drawCircleHole = true;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
        circleColor = getColor(0);
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float widthDp) {
        lineWidth = widthDp;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public void setCircleRadius(float radiusDp) {
        circleRadius = radiusDp;
    }

    public void setFillColor(int color) {
        // the stand-in draws no filled area
    }

    public void setMode(Mode mode) {
    }

    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }
}
