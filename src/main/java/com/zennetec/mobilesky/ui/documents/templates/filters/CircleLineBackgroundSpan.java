/*
 * Span that draws an outlined circle behind each line it covers, centred horizontally between the
 * line's left and right edges. It uses the span's colour when one is set and the text paint's own
 * colour otherwise.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

public final class CircleLineBackgroundSpan implements LineBackgroundSpan {
    private final float radius;
    private final int color;

    public CircleLineBackgroundSpan(float radius, @ColorInt int color) {
        this.radius = radius;
        this.color = color;
    }

    @Override public void drawBackground(@Nullable Canvas c, @Nullable Paint p,
                                         int left, int right, int top, int baseLine, int bottom,
                                         CharSequence text, int start, int end, int lnum) {

        // Nothing can be drawn or restored without a paint, so the line is left unchanged.
        if (p == null) {
            return;
        }

        // The paint is shared with the text, so its colour and style are restored after drawing.
        final int oldColor = p.getColor();
        final Paint.Style oldStyle = p.getStyle();
        // A colour of 0 leaves the paint's current colour, style and stroke settings as given.
        if (color != 0) {
            p.setColor(color);
            p.setStrokeWidth(1f);
            p.setStyle(Paint.Style.STROKE);
            p.setAntiAlias(true);
            p.setDither(true);
        }

        if (c != null) {
            final float cX = (left + right) / 2;
            final float cY = (bottom) / 2;
            // The stored value acts as a diameter less a 2 px margin: for example, 20 gives a
            // radius of (20 - 2) / 2 = 9.
            final float radius = (this.radius - 2) / 2;
            c.drawCircle(cX, cY, radius, p);
        }

        p.setColor(oldColor);
        p.setStyle(oldStyle);
    }
}
