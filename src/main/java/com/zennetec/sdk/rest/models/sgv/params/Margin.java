/*
 * Holds four margins in dp as Gson reads them from JSON, and converts each one to pixels when
 * asked.
 */
package com.zennetec.sdk.rest.models.sgv.params;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Margins of a view in dp, as the server sends them; the *Px getters convert with the screen
 * density.
 */
public class Margin {
    @SerializedName("Left")
    int left;

    @SerializedName("Top")
    int top;

    @SerializedName("Right")
    int right;

    @SerializedName("Bottom")
    int bottom;

    /**
     * Multiplies by the display density and rounds to the nearest int. For example, 8 dp at
     * density 2.0 gives 16 px, and 3 dp at density 1.5 gives 4.5, which Math.round makes 5.
     */
    private static int toPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }

    /**
     * Each *Px getter reads the density from the given context, so the same Margin can yield
     * different pixel values on different screens.
     */
    public int getLeftPx(Context context) {
        return toPx(context, left);
    }

    public int getTopPx(Context context) {
        return toPx(context, top);
    }

    public int getRightPx(Context context) {
        return toPx(context, right);
    }

    public int getBottomPx(Context context) {
        return toPx(context, bottom);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Margin margin = (Margin) o;
        // This compares the stored dp values, not pixels.
        return left == margin.left && top == margin.top && right == margin.right && bottom == margin.bottom;
    }

    @Override
    public int hashCode() {
        return Objects.hash(left, top, right, bottom);
    }
}
