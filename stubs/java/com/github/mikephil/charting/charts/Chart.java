// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.Chart (no chart renderer is rebuilt): a plain view
// that keeps its data, description, legend and x axis, and the highlighted entry, and reports selections.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T data;
    protected boolean highlightPerTap = true;
    protected Highlight highlighted;
    protected Entry highlightedEntry;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private OnChartValueSelectedListener listener;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        highlightedEntry = null;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /** Highlights without calling the listener; null clears the highlight. */
    public void highlightValue(Highlight highlight) {
        highlightValue(highlight, false);
    }

    /**
     * Highlights the entry the highlight points at (none if null or no such entry) and, if asked, reports it to the
     * listener: onValueSelected with the entry, or onNothingSelected.
     */
    public void highlightValue(Highlight highlight, boolean callListener) {
        Entry entry = highlight == null || data == null ? null : data.getEntryForHighlight(highlight);
        highlighted = entry == null ? null : highlight;
        highlightedEntry = entry;
        invalidate();
        if (callListener && listener != null) {
            if (entry == null) {
                listener.onNothingSelected();
            } else {
                listener.onValueSelected(entry, highlight);
            }
        }
    }

    /** No animation: the chart is drawn at once. */
    public void animateY(int durationMillis) {
        invalidate();
    }
}
