// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.DataSet (base of the app's data sets): entries and the
// drawing settings the app sets; the chart stand-ins read them back.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IBarLineScatterCandleBubbleDataSet<T> {

    private final List<T> entries;
    private final String label;
    private int[] colors = {Color.rgb(140, 234, 255)};
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private boolean drawValues = true;
    private boolean highlightEnabled = true;
    private boolean drawVerticalHighlight = true;
    private boolean drawHorizontalHighlight = true;
    private float valueTextSize = 9f;
    private int valueTextColor = Color.BLACK;
    private ValueFormatter valueFormatter = new DefaultValueFormatter(1);
    private float highlightLineWidth = 0.5f;
    private int highLightColor = Color.rgb(255, 187, 115);

    public DataSet(List<T> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<>();
        this.label = label;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return entries.get(index);
    }

    public String getLabel() {
        return label;
    }

    public void setColor(int color) {
        colors = new int[]{color};
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    /** The colour of stack segment (or entry) index, cycling through the colours set. */
    public int getColor(int index) {
        return colors[index % colors.length];
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public void setAxisDependency(YAxis.AxisDependency axisDependency) {
        this.axisDependency = axisDependency;
    }

    @Override
    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    @Override
    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    /**
     * Stored as given in this stub; MPAndroidChart converts the size from dp to pixels.
     */
    public void setValueTextSize(float sizeDp) {
        valueTextSize = sizeDp;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        if (formatter != null) {
            valueFormatter = formatter;
        }
    }

    public boolean isVerticalHighlightIndicatorEnabled() {
        return drawVerticalHighlight;
    }

    public void setDrawVerticalHighlightIndicator(boolean enabled) {
        drawVerticalHighlight = enabled;
    }

    public boolean isHorizontalHighlightIndicatorEnabled() {
        return drawHorizontalHighlight;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        drawHorizontalHighlight = enabled;
    }

    public float getHighlightLineWidth() {
        return highlightLineWidth;
    }

    /**
     * Stored as given in this stub; MPAndroidChart converts the width from dp to pixels.
     */
    public void setHighlightLineWidth(float widthDp) {
        highlightLineWidth = widthDp;
    }

    public int getHighLightColor() {
        return highLightColor;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }
}
