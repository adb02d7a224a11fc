// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend: only the members the app calls. The
// stand-in chart draws it as one centred row below the plot.
package com.github.mikephil.charting.components;

import java.util.List;

public class Legend extends ComponentBase {

    public enum LegendForm { CIRCLE }

    public enum LegendVerticalAlignment { BOTTOM }

    public enum LegendHorizontalAlignment { CENTER }

    public enum LegendOrientation { HORIZONTAL }

    private List<LegendEntry> customEntries;

    public boolean isLegendCustom() {
        return customEntries != null;
    }

    /** The custom entries, or null when the legend lists the data sets. */
    public List<LegendEntry> getEntries() {
        return customEntries;
    }

    public void setCustom(List<LegendEntry> entries) {
        customEntries = entries;
    }

    /** The layout setters below change nothing: the legend is always one centred row below the plot. */
    public void setWordWrapEnabled(boolean enabled) {
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    }

    public void setOrientation(LegendOrientation orientation) {
    }

    public void setDrawInside(boolean drawInside) {
    }
}
