/*
 * Bar buffer for the MPAndroidChart library that stores each bar as four floats in a row (left,
 * top, right, bottom), and passes construction straight to the library's base class.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.bar;

import android.util.Log;

public final class StackedBarBuffer extends com.github.mikephil.charting.buffer.BarBuffer {

    public StackedBarBuffer(int size, int dataSetCount, boolean containsStacks) {
        super(size, dataSetCount, containsStacks);
    }

    @Override
    protected void addBar( float left, float top, float right, float bottom) {
        try {
            buffer[index++] = left;
            buffer[index++] = top;
            buffer[index++] = right;
            buffer[index++] = bottom;
        } catch (Exception e) {
            Log.d("", e.getMessage());
        }
    }

}
