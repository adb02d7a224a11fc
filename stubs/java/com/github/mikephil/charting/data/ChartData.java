// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.ChartData: the data sets of a chart, their value
// bounds and the entry a Highlight points at.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public class ChartData<T extends IDataSet<? extends Entry>> {

    private final List<T> dataSets;
    private Typeface valueTypeface;

    public ChartData() {
        this(new ArrayList<>());
    }

    public ChartData(List<T> dataSets) {
        this.dataSets = dataSets;
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public void addDataSet(T dataSet) {
        dataSets.add(dataSet);
    }

    public T getDataSetByIndex(int index) {
        List<T> sets = getDataSets();
        return index >= 0 && index < sets.size() ? sets.get(index) : null;
    }

    public float getXMin() {
        return bound(true, false, null);
    }

    public float getXMax() {
        return bound(true, true, null);
    }

    /** The lowest y of the sets on that axis; of all sets when none is on it (Float.MAX_VALUE when empty). */
    public float getYMin(YAxis.AxisDependency axis) {
        float min = bound(false, false, axis);
        return min == Float.MAX_VALUE ? bound(false, false, null) : min;
    }

    public float getYMax(YAxis.AxisDependency axis) {
        float max = bound(false, true, axis);
        return max == -Float.MAX_VALUE ? bound(false, true, null) : max;
    }

    /**
     * Scans every entry on each call; MPAndroidChart keeps these bounds cached and refreshes them
     * through calcMinMax or notifyDataChanged.
     */
    private float bound(boolean x, boolean max, YAxis.AxisDependency axis) {
        float result = max ? -Float.MAX_VALUE : Float.MAX_VALUE;
        for (T set : getDataSets()) {
            if (axis != null && set.getAxisDependency() != axis) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float v = x ? e.getX() : e.getY();
                result = max ? Math.max(result, v) : Math.min(result, v);
            }
        }
        return result;
    }

    public void setHighlightEnabled(boolean enabled) {
        for (T set : getDataSets()) {
            set.setHighlightEnabled(enabled);
        }
    }

    public Typeface getValueTypeface() {
        return valueTypeface;
    }

    public void setValueTypeface(Typeface typeface) {
        valueTypeface = typeface;
    }

    public IDataSet<? extends Entry> getDataSetForHighlight(Highlight highlight) {
        return getDataSetByIndex(highlight.getDataSetIndex());
    }

    /** The entry at the highlight's x (and y, unless NaN) in its data set, or null. */
    public Entry getEntryForHighlight(Highlight highlight) {
        IDataSet<? extends Entry> set = getDataSetForHighlight(highlight);
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            // Needs an exact x match in this stub; MPAndroidChart's ChartData takes the entry
            // closest to the highlight's x instead.
            if (e.getX() == highlight.getX() && (Float.isNaN(highlight.getY()) || e.getY() == highlight.getY())) {
                return e;
            }
        }
        return null;
    }
}
