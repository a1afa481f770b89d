package com.zennetec.mobilesky;

import com.zennetec.requestor.R;

/**
 * The attribute arrays of the app's custom views, as aapt builds them from their
 * declare-styleable entries. The views read attributes by position in these arrays.
 */
public final class StyleableResources {

    /**
     * 0 paddingBottom, 1 paddingEnd, 2 paddingStart, 3 paddingTop, 4 textColor, 5 textSize.
     */
    public static final int[] PinKeyboardView = R.styleable.PinKeyboardView;

    /**
     * 0 spacing, 1 circleDiameter, 2 pinLength, 3 selected, 4 strokeWidth.
     */
    public static final int[] PinView = R.styleable.PinView;

    /**
     * 0 progress.
     */
    public static final int[] ProgressView = R.styleable.ProgressView;

    /**
     * 0 aspect width, 1 aspect height, 2 aspect mode.
     */
    public static final int[] SignatureView = R.styleable.SignatureView;

    private StyleableResources() {
    }
}
