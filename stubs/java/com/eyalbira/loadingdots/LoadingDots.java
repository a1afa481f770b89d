// Stand-in for LoadingDots (not served by the registries here): only the members this app calls.
package com.eyalbira.loadingdots;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A row of animated dots; the stand-in holds the dot colour and whether it is animating. */
public class LoadingDots extends LinearLayout {

    private int mDotsColor;
    private boolean mAnimating;

    public LoadingDots(Context context) {
        super(context);
    }

    public LoadingDots(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingDots(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDotsColor(int color) {
        mDotsColor = color;
        invalidate();
    }

    public int getDotsColor() {
        return mDotsColor;
    }

    public void startAnimation() {
        mAnimating = true;
    }

    public void stopAnimation() {
        mAnimating = false;
    }

    public boolean isAnimating() {
        return mAnimating;
    }
}
