// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.CombinedData: line and scatter data shown in one chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public class CombinedData extends BarLineScatterCandleBubbleData<IBarLineScatterCandleBubbleDataSet<? extends Entry>> {

    /**
     * Holds only line and scatter data; MPAndroidChart's CombinedData also takes bar, candle and
     * bubble data.
     */
    private LineData lineData;
    private ScatterData scatterData;

    public void setData(LineData data) {
        lineData = data;
    }

    public void setData(ScatterData data) {
        scatterData = data;
    }

    public LineData getLineData() {
        return lineData;
    }

    public ScatterData getScatterData() {
        return scatterData;
    }

    /** The child data present, line before scatter; a Highlight's data index points into this list. */
    public List<BarLineScatterCandleBubbleData<?>> getAllData() {
        List<BarLineScatterCandleBubbleData<?>> all = new ArrayList<>();
        if (lineData != null) {
            all.add(lineData);
        }
        if (scatterData != null) {
            all.add(scatterData);
        }
        return all;
    }

    public int getDataIndex(ChartData data) {
        return getAllData().indexOf(data);
    }

    /** All sets of the child data, so bounds and setHighlightEnabled cover them. */
    @Override
    public List<IBarLineScatterCandleBubbleDataSet<? extends Entry>> getDataSets() {
        List<IBarLineScatterCandleBubbleDataSet<? extends Entry>> sets = new ArrayList<>();
        for (BarLineScatterCandleBubbleData<?> data : getAllData()) {
            sets.addAll(data.getDataSets());
        }
        return sets;
    }

    @Override
    public IDataSet<? extends Entry> getDataSetForHighlight(Highlight highlight) {
        List<BarLineScatterCandleBubbleData<?>> all = getAllData();
        int index = Math.max(highlight.getDataIndex(), 0);
        return index < all.size() ? all.get(index).getDataSetByIndex(highlight.getDataSetIndex()) : null;
    }
}
