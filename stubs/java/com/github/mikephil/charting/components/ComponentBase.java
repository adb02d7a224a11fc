// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.ComponentBase: the enabled flag of chart parts.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
