// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.YAxis: only the members the app calls.
package com.github.mikephil.charting.components;

/** A vertical axis, left or right; data sets name the one their values are scaled to. */
public class YAxis extends AxisBase {

    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency dependency;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    public AxisDependency getAxisDependency() {
        return dependency;
    }
}
