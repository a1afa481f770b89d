// Stand-in for RangeSeekBar (not served by the registries here): only the members this app calls.
package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A slider with a left and right thumb over [min, max]. The stand-in holds the range, steps and
 * thumb values (kept inside the range, left not above right) and tells the listener of changes.
 */
public class RangeSeekBar extends View {

    private float minProgress = 0f;
    private float maxProgress = 100f;
    private float leftValue = 0f;
    private float rightValue = 100f;
    private int steps = 0;
    private OnRangeChangedListener callback;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        callback = listener;
    }

    /** The range of the thumbs; the current values are moved inside it. */
    public void setRange(float min, float max) {
        if (max <= min) {
            throw new IllegalArgumentException("setRange() max must be greater than min ! #max:" + max + " #min:" + min);
        }
        minProgress = min;
        maxProgress = max;
        setProgress(leftValue, rightValue);
    }

    /** Moves both thumbs; the listener hears the change (not from the user). */
    public void setProgress(float leftValue, float rightValue) {
        float left = Math.max(minProgress, Math.min(maxProgress, leftValue));
        float right = Math.max(minProgress, Math.min(maxProgress, rightValue));
        if (left > right) {
            left = right;
        }
        this.leftValue = left;
        this.rightValue = right;
        invalidate();
        if (callback != null) {
            callback.onRangeChanged(this, this.leftValue, this.rightValue, false);
        }
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getSteps() {
        return steps;
    }

    public float getMinProgress() {
        return minProgress;
    }

    public float getMaxProgress() {
        return maxProgress;
    }
}
