// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarDataSet: only the members the app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** Stacked bars; stack segment i takes colour i of the colours set (cycling). */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }
}
