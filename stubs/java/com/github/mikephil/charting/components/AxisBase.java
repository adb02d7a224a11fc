// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.AxisBase (base of XAxis and YAxis): the settings
// the app makes; the chart stand-ins read them back when drawing.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {

    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLimitLinesBehindData;
    /**
     * Starts at 0 in this stub; MPAndroidChart's axis starts at 1, and its setter also turns
     * granularity on.
     */
    private float granularity;
    private float axisMinimum = Float.NaN;
    private float axisMaximum = Float.NaN;
    private ValueFormatter valueFormatter;
    private int labelCount = 6;
    private final List<LimitLine> limitLines = new ArrayList<>();

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    /** NaN while not set: the chart then takes the range from the data. */
    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    /** Null while not set. */
    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public int getLabelCount() {
        return labelCount;
    }

    /**
     * Takes any count here; MPAndroidChart clamps the count to the range 2 to 25.
     */
    public void setLabelCount(int count) {
        labelCount = count;
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public boolean isDrawLimitLinesBehindDataEnabled() {
        return drawLimitLinesBehindData;
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        drawLimitLinesBehindData = enabled;
    }
}
