// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineData: only the members the app calls.
package com.github.mikephil.charting.data;

public class LineData extends BarLineScatterCandleBubbleData<LineDataSet> {
}
