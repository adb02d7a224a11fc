// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.ScatterDataSet: only the members the app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.charts.ScatterChart;

import java.util.List;

/** Unconnected points, drawn as circles with an optional hole. */
public class ScatterDataSet extends DataSet<Entry> {

    private int holeColor;
    private float holeRadius;
    private float shapeSize = 15f;

    public ScatterDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    /**
     * Ignores the shape here, unlike MPAndroidChart, which picks the matching shape renderer.
     */
    public void setScatterShape(ScatterChart.ScatterShape shape) {
    }

    public int getScatterShapeHoleColor() {
        return holeColor;
    }

    public void setScatterShapeHoleColor(int color) {
        holeColor = color;
    }

    public float getScatterShapeHoleRadius() {
        return holeRadius;
    }

    public void setScatterShapeHoleRadius(float radiusDp) {
        holeRadius = radiusDp;
    }

    public float getScatterShapeSize() {
        return shapeSize;
    }

    public void setScatterShapeSize(float sizeDp) {
        shapeSize = sizeDp;
    }
}
