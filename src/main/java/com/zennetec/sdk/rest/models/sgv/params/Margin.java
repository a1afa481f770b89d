package com.zennetec.sdk.rest.models.sgv.params;

import android.content.res.Resources;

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

    private static int toPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public int getLeftPx() {
        return toPx(left);
    }

    public int getTopPx() {
        return toPx(top);
    }

    public int getRightPx() {
        return toPx(right);
    }

    public int getBottomPx() {
        return toPx(bottom);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Margin margin = (Margin) o;
        return left == margin.left && top == margin.top && right == margin.right && bottom == margin.bottom;
    }

    @Override
    public int hashCode() {
        return Objects.hash(left, top, right, bottom);
    }
}
