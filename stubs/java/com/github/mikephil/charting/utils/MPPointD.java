// Stand-in for MPAndroidChart (not served by the registries here): only the members this app calls.
package com.github.mikephil.charting.utils;

/** A point (double), used for value/pixel conversions. */
public class MPPointD {
    public double x;
    public double y;

    protected MPPointD(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointD getInstance(double x, double y) {
        return new MPPointD(x, y);
    }

    public static void recycleInstance(MPPointD instance) {
        // No pool: instances are left to the garbage collector.
    }
}
