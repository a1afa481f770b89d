// Stand-in for MPAndroidChart (not served by the registries here): only the members this app calls.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** Turns a value into the text shown for it; axis labels use getAxisLabel. */
public abstract class ValueFormatter {

    /** By default the value with one decimal. */
    public String getFormattedValue(float value) {
        return String.valueOf(Math.round(value * 10f) / 10f);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
