// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.ScatterData: only the members the app calls.
package com.github.mikephil.charting.data;

public class ScatterData extends BarLineScatterCandleBubbleData<ScatterDataSet> {
}
