package com.zennetec.sdk.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public final class DimensionUtils {

    public static int dpToPx(Float dp, Resources resources) {
        // A null dp throws on unboxing. The cast truncates the result toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    public static float pxToDp(int pixelSize, Resources resources) {
        // pixelSize is passed to getDimension as a dimension resource ID. The result is that
        // resource's pixel size divided by density.
        return resources.getDimension(pixelSize) / resources.getDisplayMetrics().density;
    }

    public static float pxToSp(Context context, float pxValue) {
        final float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return pxValue/scaledDensity;
    }

    public static int spToPx(Float sp, Resources resources) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.getDisplayMetrics());
    }
}
