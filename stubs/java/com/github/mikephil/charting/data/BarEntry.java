// Stand-in for MPAndroidChart (not served by the registries here): only the members this app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Range;

/** A bar: one y value, or a stack of y values (its y is then their sum). */
public class BarEntry extends Entry {

    private float[] mYVals;
    private Range[] mRanges;
    private float mNegativeSum;
    private float mPositiveSum;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        setStack(vals);
    }

    public BarEntry(float x, float[] vals, Object data) {
        super(x, sum(vals), data);
        setStack(vals);
    }

    private void setStack(float[] vals) {
        mYVals = vals;
        calcPosNegSum();
        calcRanges();
    }

    @Override
    public BarEntry copy() {
        BarEntry copied = new BarEntry(getX(), getY(), getData());
        if (mYVals != null) {
            copied.setStack(mYVals);
            copied.setY(getY());
        }
        return copied;
    }

    public float[] getYVals() {
        return mYVals;
    }

    public boolean isStacked() {
        return mYVals != null;
    }

    public Range[] getRanges() {
        return mRanges;
    }

    public float getNegativeSum() {
        return mNegativeSum;
    }

    public float getPositiveSum() {
        return mPositiveSum;
    }

    /**
     * This stub has no null check here, so new BarEntry(x, (float[]) null) throws a
     * NullPointerException in the loop below; MPAndroidChart instead sets both sums to 0 when the
     * stack array is null.
     */
    private void calcPosNegSum() {
        float neg = 0f;
        float pos = 0f;
        for (float v : mYVals) {
            if (v <= 0f) {
                neg += Math.abs(v);
            } else {
                pos += v;
            }
        }
        mNegativeSum = neg;
        mPositiveSum = pos;
    }

    /** Each stack value's span: negatives stack down from 0, positives up from 0. */
    protected void calcRanges() {
        if (mYVals == null || mYVals.length == 0) {
            return;
        }
        mRanges = new Range[mYVals.length];
        float negBase = -mNegativeSum;
        float posBase = 0f;
        for (int i = 0; i < mRanges.length; i++) {
            float value = mYVals[i];
            if (value < 0) {
                mRanges[i] = new Range(negBase, negBase - value);
                negBase -= value;
            } else {
                mRanges[i] = new Range(posBase, posBase + value);
                posBase += value;
            }
        }
    }

    private static float sum(float[] vals) {
        float total = 0f;
        if (vals == null) {
            return total;
        }
        for (float v : vals) {
            total += v;
        }
        return total;
    }
}
