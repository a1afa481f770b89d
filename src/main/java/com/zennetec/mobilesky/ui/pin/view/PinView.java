/*
 * Draws a row of pinLength circles, filling the first selectedCount of them and outlining the
 * rest. Sizes default to 16dp circles with 16dp spacing and a 2dp stroke, and styled attributes
 * can override them. onMeasure requests the space the row needs, and onDraw places the circles
 * using the same formula. Colors cycle through a list, and reset clears the count, optionally
 * vibrates, and plays a shake animation.
 */
package com.zennetec.mobilesky.ui.pin.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.zennetec.mobilesky.StyleableResources;
import com.zennetec.requestor.R;
import com.zennetec.sdk.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unused")
public class PinView extends View {

    /**
     * selectedCount is the number of filled circles counted from the left. setSelected ignores
     * values above pinLength.
     */
    private int pinLength = 4, selectedCount;
    private float circleDiameter, spacing, strokeWidth;

    /**
     * Starts with a single color, black. getColorAt takes the index modulo this list's size, so
     * the list must never be empty.
     */
    private List<Integer> colors = new ArrayList<>(Collections.singleton(Color.BLACK));
    private Paint fillPaint, strokePaint;

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    /**
     * With colors [red, blue], circle 0 is red, circle 1 is blue and circle 2 is red again.
     */
    private int getColorAt(int index) {
        return colors.get(index % colors.size());
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        circleDiameter = ViewUtils.dpToPx(context, 16);
        spacing = ViewUtils.dpToPx(context, 16);
        strokeWidth = ViewUtils.dpToPx(context, 2);
        if (attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                    attrs, StyleableResources.PinView, 0, 0);
            try {
                circleDiameter = typedArray.getDimension(1, circleDiameter);
                spacing = typedArray.getDimension(0, spacing);
                strokeWidth = typedArray.getDimension(4, strokeWidth);
                // Read before setSelected below, so the initial selection is checked against the
                // attribute's length.
                pinLength = typedArray.getInteger(2, 4);
                setSelected(typedArray.getInteger(3, 0));
            } finally {
                typedArray.recycle();
            }
        }
        // The paints are created after the stroke width is final. onDraw sets their color for each
        // circle.
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * EXACTLY takes the spec size. AT_MOST takes the smaller of the two, so a wanted 384 under a
     * 300 limit gives 300. UNSPECIFIED takes the wanted size.
     */
    private int measureDimension(int size, int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        final int result;
        switch (specMode) {
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.AT_MOST:
                if (size >= specSize) {
                    result = specSize;
                } else {
                    result = size;
                }
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                result = size;
        }
        return result;
    }

    /**
     * Fits one circle plus a stroke width above and below it, for example 48 + 12 = 60px.
     */
    private float getMinHeight() {
        return getPaddingTop() + getPaddingBottom() + circleDiameter + (strokeWidth * 2f);
    }

    /**
     * Each circle reserves its diameter plus one stroke width on each side, and spacing goes only
     * between circles. With a 48px diameter, 6px stroke, 48px spacing, 4 circles and no padding,
     * the width is 4 × 60 + 3 × 48 = 384px.
     */
    private float getMinWidth() {
        float circleTotalWidth = circleDiameter + (strokeWidth * 2f);
        return getPaddingLeft() + getPaddingRight() + (pinLength * circleTotalWidth) + ((pinLength - 1) * spacing);
    }

    /**
     * Clears the count before anything else. The vibration lasts 400 ms and uses VibrationEffect
     * on API 26 and later. The shake animation runs whether or not vibration was requested.
     */
    public void reset(boolean shouldVibrate) {
        selectedCount = 0;
        invalidate();
        if (shouldVibrate) {
            Vibrator v = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            if (v != null) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    v.vibrate(VibrationEffect.createOneShot(400, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    v.vibrate(400);
                }
            }
        }
        startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_pf));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float start = getPaddingLeft();
        float top = getPaddingTop();
        for (int i = 0; i < pinLength; i++) {
            // Matches getMinWidth's layout. With the numbers given there, circle 1 is centered at
            // x = 108 + 24 + 6 = 138px and y = 24 + 6 = 30px.
            float x = start + (i * (circleDiameter + (strokeWidth * 2f) + spacing)) + (circleDiameter / 2f) + strokeWidth;
            float y = top + (circleDiameter / 2f) + strokeWidth;
            // The first selectedCount circles are filled, and the rest are only stroked.
            Paint paint = (i < selectedCount) ? fillPaint : strokePaint;
            paint.setColor(getColorAt(i));
            canvas.drawCircle(x, y, circleDiameter / 2f, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minw = (int) getMinWidth();
        int minh = (int) getMinHeight();
        int w = measureDimension(minw, widthMeasureSpec);
        int h = measureDimension(minh, heightMeasureSpec);
        setMeasuredDimension(w, h);
    }
    //region PUBLIC API ============================================================================

    public void setColors(int... colors) {
        this.colors.clear();
        for (int color : colors) {
            this.colors.add(color);
        }
        invalidate();
    }

    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
        invalidate();
    }

    /**
     * A count above pinLength is ignored and the old value stays, but a redraw still happens. With
     * pinLength 4, setSelected(5) changes nothing.
     */
    public void setSelected(int selectedCount) {
        if (selectedCount <= pinLength) {
            this.selectedCount = selectedCount;
        }
        invalidate();
    }

    //endregion

}
