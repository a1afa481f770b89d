package com.zennetec.sdk.text;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * Drawable that draws a single line of text centered in its bounds.
 */
public class TextDrawable extends Drawable {

    private final String text;
    private final Paint paint;
    private Rect bounds;
    private float baseline;

    /**
     * @param text text to draw; null is treated as empty
     * @param textColor color of the text
     * @param textSize size of the text in pixels
     */
    public TextDrawable(String text, int textColor, float textSize) {
        this.text = text != null ? text : "";

        paint = createPaint(textColor, textSize);
        bounds = new Rect();
        paint.getTextBounds(this.text, 0, this.text.length(), bounds);

        // This is the offset from the bounds' vertical center to the text baseline, so the
        // measured glyph box is centered. For example, a bounds top of -20 and bottom of 4 give 12
        // - 4 = 8, so the glyphs span center-12 to center+12.
        baseline = (0.5f * bounds.height()) - bounds.bottom;
    }

    private Paint createPaint(int textColor, float textSize) {
        Paint paint = new Paint();
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    // When center is true, the baseline is recomputed from the typeface's ascent and descent.
    public void setTypeface(Typeface typeface, boolean center) {
        paint.setTypeface(typeface);
        if (center) {
            // This uses font metrics instead of this string's bounds, so every string in this
            // typeface gets the same baseline. Ascent is negative, so the result is positive.
            baseline =  -0.5f * (paint.ascent() + paint.descent());
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // x is centerX because the paint uses Align.CENTER.
        canvas.drawText(text, getBounds().centerX(), getBounds().centerY() + baseline, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
