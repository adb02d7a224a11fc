// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarLineScatterCandleBubbleData (base of bar, line and scatter data).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class BarLineScatterCandleBubbleData<T extends IBarLineScatterCandleBubbleDataSet<? extends Entry>> extends ChartData<T> {

    public BarLineScatterCandleBubbleData() {
        this(new ArrayList<>());
    }

    public BarLineScatterCandleBubbleData(List<T> dataSets) {
        super(dataSets);
    }
}
