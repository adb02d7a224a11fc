// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.BarChart: only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

/** Stacked bars, one per entry. */
public class BarChart extends BarLineChartBase<BarData> {

    private boolean fitBars;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** When set, the x range grows by half a bar on each side so the outer bars show whole. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    @Override
    protected float xPadding() {
        return fitBars ? data.getBarWidth() / 2f : 0f;
    }
}
