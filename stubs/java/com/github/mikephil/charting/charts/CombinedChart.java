// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.CombinedChart: only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;

import java.util.ArrayList;
import java.util.List;

/** Line and scatter data in one chart, drawn in the draw order set. */
public class CombinedChart extends BarLineChartBase<CombinedData> {

    /**
     * This stub's DrawOrder has only SCATTER and LINE; MPAndroidChart's also has BAR, BUBBLE and
     * CANDLE.
     */
    public enum DrawOrder { SCATTER, LINE }

    private DrawOrder[] drawOrder = {DrawOrder.LINE, DrawOrder.SCATTER};

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawOrder(DrawOrder[] order) {
        if (order != null && order.length > 0) {
            drawOrder = order;
        }
    }

    @Override
    protected List<ChartData<?>> drawnParts() {
        List<ChartData<?>> parts = new ArrayList<>();
        for (DrawOrder order : drawOrder) {
            ChartData<?> part = order == DrawOrder.SCATTER ? data.getScatterData() : data.getLineData();
            if (part != null) {
                parts.add(part);
            }
        }
        return parts;
    }
}
