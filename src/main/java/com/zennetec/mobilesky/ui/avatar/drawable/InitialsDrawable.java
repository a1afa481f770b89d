/*
 * Draws a filled disc sized to the shorter side of its bounds and centred in them, and, when the
 * text is not empty, draws that text in white centred on the disc. The text size is recomputed
 * from the disc radius on every draw, so it follows bounds changes. Alpha and colour filter are
 * always applied to both paints together.
 */
package com.zennetec.mobilesky.ui.avatar.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An avatar stand-in: the person's initials, centred on a gray disc that fills the bounds.
 */
public class InitialsDrawable extends Drawable {

    /**
     * Fill colour of the disc; setColor here fixes its alpha until setAlpha replaces it.
     */
    private static final int BACKGROUND_COLOR = 0xFF8A959E;

    private final String initials;
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();

    public InitialsDrawable(@Nullable String initials) {
        // Null becomes an empty string, so draw paints only the disc.
        this.initials = initials == null ? "" : initials;
        circlePaint.setColor(BACKGROUND_COLOR);
        circlePaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        // Uses the shorter side, so bounds of 120 by 80 give radius 40, and the disc touches only
        // the top and bottom edges.
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, circlePaint);

        if (!initials.isEmpty()) {
            // The text is sized to the disc, so it scales with the view.
            textPaint.setTextSize(radius * 0.8f);
            // The measured box is relative to the baseline, with its top negative. Subtracting its
            // centre y from the disc centre therefore puts the glyphs' middle on the disc's
            // middle. Align.CENTER already handles the horizontal centring, and radius 40 gives a
            // text size of 32.
            textPaint.getTextBounds(initials, 0, initials.length(), textBounds);
            canvas.drawText(initials, bounds.exactCenterX(), bounds.exactCenterY() - textBounds.exactCenterY(), textPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        circlePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        circlePaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent because the corners outside the disc stay unpainted and setAlpha can lower
        // the alpha.
        return PixelFormat.TRANSLUCENT;
    }
}
