// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarData: only the members the app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends BarLineScatterCandleBubbleData<IBarDataSet> {

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    /** Width of a bar in x units. */
    public float getBarWidth() {
        return 0.85f;
    }
}
