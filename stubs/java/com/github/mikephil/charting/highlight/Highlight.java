// Stand-in for MPAndroidChart's com.github.mikephil.charting.highlight.Highlight: only the members the app calls.
package com.github.mikephil.charting.highlight;

/** Points at an entry: its x, its y (NaN matches any y), its data set and, in combined data, the child data. */
public class Highlight {

    private final float x;
    private final float y;
    private final int dataSetIndex;
    private int dataIndex = -1;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }

    public int getDataIndex() {
        return dataIndex;
    }

    public void setDataIndex(int dataIndex) {
        this.dataIndex = dataIndex;
    }

    @Override
    public String toString() {
        return "Highlight, x: " + x + ", y: " + y + ", dataSetIndex: " + dataSetIndex + ", dataIndex: " + dataIndex;
    }
}
