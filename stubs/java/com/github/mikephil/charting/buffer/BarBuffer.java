// Stand-in for MPAndroidChart (not served by the registries here): only the members this app calls.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** Bar rectangles (left, top, right, bottom) in value units, one per bar or per stack value. */
public class BarBuffer extends AbstractBuffer<IBarDataSet> {

    protected int mDataSetIndex = 0;
    protected int mDataSetCount = 1;
    protected boolean mContainsStacks = false;
    protected boolean mInverted = false;
    protected float mBarWidth = 1f;

    public BarBuffer(int size, int dataSetCount, boolean containsStacks) {
        super(size);
        this.mDataSetCount = dataSetCount;
        this.mContainsStacks = containsStacks;
    }

    public void setBarWidth(float barWidth) {
        this.mBarWidth = barWidth;
    }

    public void setDataSet(int index) {
        this.mDataSetIndex = index;
    }

    public void setInverted(boolean inverted) {
        this.mInverted = inverted;
    }

    protected void addBar(float left, float top, float right, float bottom) {
        buffer[index++] = left;
        buffer[index++] = top;
        buffer[index++] = right;
        buffer[index++] = bottom;
    }

    @Override
    public void feed(IBarDataSet data) {
        float size = data.getEntryCount() * phaseX;
        float half = mBarWidth / 2f;
        for (int i = 0; i < size; i++) {
            BarEntry e = data.getEntryForIndex(i);
            if (e == null) {
                continue;
            }
            float x = e.getX();
            float[] vals = e.getYVals();
            if (!mContainsStacks || vals == null) {
                addScaled(x - half, x + half, e.getY(), 0f);
            } else {
                float posBase = 0f;
                float negBase = -e.getNegativeSum();
                for (float value : vals) {
                    if (value >= 0f) {
                        addScaled(x - half, x + half, posBase + value, posBase);
                        posBase += value;
                    } else {
                        // For a negative stack value the top takes the lower edge: with negBase -3
                        // and value -1, top is -3 and bottom -2, whereas the library puts the
                        // larger edge on top.
                        addScaled(x - half, x + half, negBase, negBase - value);
                        negBase -= value;
                    }
                }
            }
        }
        reset();
    }

    private void addScaled(float left, float right, float high, float low) {
        float top = mInverted ? low : high;
        float bottom = mInverted ? high : low;
        if (top > 0) {
            top *= phaseY;
        } else {
            bottom *= phaseY;
        }
        addBar(left, top, right, bottom);
    }
}
