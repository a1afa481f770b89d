// Stand-in for MPAndroidChart (not served by the registries here): only the members this app calls.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;

/** Text measuring and unit helpers. */
public abstract class Utils {

    /** dp to px with the system display density. */
    public static float convertDpToPixel(float dp) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return dp * metrics.density;
    }

    public static int calcTextWidth(Paint paint, String text) {
        return (int) paint.measureText(text == null ? "" : text);
    }

    public static int calcTextHeight(Paint paint, String text) {
        Rect bounds = new Rect();
        String t = text == null ? "" : text;
        paint.getTextBounds(t, 0, t.length(), bounds);
        return bounds.height();
    }

    public static FSize calcTextSize(Paint paint, String text) {
        String t = text == null ? "" : text;
        Rect bounds = new Rect();
        paint.getTextBounds(t, 0, t.length(), bounds);
        return FSize.getInstance(bounds.width(), bounds.height());
    }

    /** Size of the box that holds a width x height rectangle turned by the given degrees. */
    public static FSize getSizeOfRotatedRectangleByDegrees(float width, float height, float degrees) {
        double radians = Math.toRadians(degrees);
        double cos = Math.abs(Math.cos(radians));
        double sin = Math.abs(Math.sin(radians));
        return FSize.getInstance((float) (width * cos + height * sin), (float) (width * sin + height * cos));
    }

    /** Draws a label at (x, y), the anchor giving the part of the text that sits on the point. */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint, MPPointF anchor,
                                      float angleDegrees) {
        if (c == null || text == null) {
            return;
        }
        Paint.Align saved = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.LEFT);
        FSize size = calcTextSize(paint, text);
        float ax = anchor != null ? anchor.x : 0f;
        float ay = anchor != null ? anchor.y : 0f;
        float drawX = -size.width * ax;
        float drawY = size.height * (1f - ay);
        c.save();
        c.translate(x, y);
        if (angleDegrees != 0f) {
            c.rotate(angleDegrees);
        }
        c.drawText(text, drawX, drawY, paint);
        c.restore();
        paint.setTextAlign(saved);
    }
}
