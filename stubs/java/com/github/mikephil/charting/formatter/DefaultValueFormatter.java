// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.DefaultValueFormatter: only the members the app calls.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/** Formats with a fixed number of decimals. */
public class DefaultValueFormatter extends ValueFormatter {

    private final DecimalFormat format;

    public DefaultValueFormatter(int digits) {
        StringBuilder pattern = new StringBuilder("###,###,##0");
        if (digits > 0) {
            pattern.append('.');
        }
        for (int i = 0; i < digits; i++) {
            pattern.append('0');
        }
        format = new DecimalFormat(pattern.toString());
    }

    @Override
    public String getFormattedValue(float value) {
        return format.format(value);
    }
}
