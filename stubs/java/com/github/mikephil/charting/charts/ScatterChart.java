// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.ScatterChart: the app uses only its shape enum.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ScatterData;

public class ScatterChart extends BarLineChartBase<ScatterData> {

    public enum ScatterShape { CIRCLE }

    public ScatterChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
