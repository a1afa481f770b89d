/*
 * Draws a suffix string right after the typed text, with a separate TextPaint, on the text
 * baseline. A text watcher registered in onFinishInflate asks the SuffixStrategy on every change
 * whether the suffix should show. onDraw paints the suffix only while that flag is set. The paint
 * copies the field's size and typeface when it is created, and the suffix stays out of getText().
 */
package com.zennetec.mobilesky.ui.core.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.zennetec.sdk.mam.ui.views.EditText;

/**
 * Widget that adds a "suffix" string in an edit text. This suffix string is not part of the text of the edit text.
 */
public class EditTextWithSuffix extends EditText {
    private String suffix = "";
    /**
     * Created in onFinishInflate or setSuffixColor; suffixVisible can only turn true through the
     * watcher added after the paint exists, so onDraw never reaches a null paint on that path.
     */
    private TextPaint suffixPaint;
    private SuffixStrategy suffixStrategy;
    /**
     * Stays false until the first text change with a strategy set; a later setStrategy or
     * setSuffix takes effect only on the next edit or redraw.
     */
    private boolean suffixVisible;

    public EditTextWithSuffix(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void setupTextPaint(int color) {
        suffixPaint = new TextPaint();
        suffixPaint.setColor(color);
        // Size and typeface are copied now; later changes to the field's own text size are not
        // picked up until the paint is rebuilt.
        suffixPaint.setTextSize(getTextSize());
        suffixPaint.setTypeface(getTypeface());
        suffixPaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (suffixVisible) {
            // The x offset is the current text's width measured with the suffix paint plus left
            // padding; text 42 px wide with 16 px padding puts the suffix at x = 58.
            int offset = (int) suffixPaint.measureText(getText().toString()) + getPaddingLeft();
            canvas.drawText(suffix, offset, getBaseline(), suffixPaint);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        setupTextPaint(getCurrentTextColor());
        addTextChangedListener(new SuffixTextWatcher());
    }

    public void setStrategy(SuffixStrategy suffixStrategy) {
        this.suffixStrategy = suffixStrategy;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    /**
     * Replaces the whole paint, which also re-reads the current text size and typeface.
     */
    public void setSuffixColor(int color) {
        setupTextPaint(color);
    }

    public interface SuffixStrategy {
        boolean shouldShowSuffix(String text);
    }

    private class SuffixTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            if (suffixStrategy != null) {
                // With no strategy, the previous visibility is kept unchanged.
                suffixVisible = suffixStrategy.shouldShowSuffix(charSequence.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }
}
