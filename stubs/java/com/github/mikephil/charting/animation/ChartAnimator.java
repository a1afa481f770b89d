// Stand-in for MPAndroidChart (not served by the registries here): only the members this app calls.
package com.github.mikephil.charting.animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

/** Holds the animation phases (0..1) a chart applies to its values. */
public class ChartAnimator {

    protected float mPhaseY = 1f;
    protected float mPhaseX = 1f;
    private final ValueAnimator.AnimatorUpdateListener mListener;

    public ChartAnimator() {
        mListener = null;
    }

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        mListener = listener;
    }

    /** Runs phaseY from 0 to 1 over the given time with the easing curve. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(this, "phaseY", 0f, 1f);
        animatorY.setInterpolator(easing);
        animatorY.setDuration(durationMillis);
        if (mListener != null) {
            animatorY.addUpdateListener(mListener);
        }
        animatorY.start();
    }

    public float getPhaseY() {
        return mPhaseY;
    }

    public void setPhaseY(float phase) {
        mPhaseY = Math.max(0f, Math.min(1f, phase));
    }

    public float getPhaseX() {
        return mPhaseX;
    }

    public void setPhaseX(float phase) {
        mPhaseX = Math.max(0f, Math.min(1f, phase));
    }
}
