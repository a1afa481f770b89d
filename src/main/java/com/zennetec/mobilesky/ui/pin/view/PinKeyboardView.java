/*
 * Builds a numeric PIN keypad with ten digit keys and a backspace key from an inflated layout, and
 * turns key presses into callbacks. Construction reads optional styled attributes for padding,
 * text size and text color, applies them to the keys, and then registers this view as the touch
 * listener of all eleven keys. onTouch maps the pressed key's view id to a digit or to backspace
 * and forwards it to the single KeyListener set through setListener. When no listener is set,
 * presses are still consumed but nothing is delivered.
 */
package com.zennetec.mobilesky.ui.pin.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TableLayout;

import androidx.databinding.DataBindingUtil;

import com.zennetec.mobilesky.StyleableResources;
import com.zennetec.mobilesky.databinding.PinKeyboardBinding;
import com.zennetec.requestor.R;

public class PinKeyboardView extends TableLayout implements View.OnTouchListener {

    /**
     * Set once in initView during construction, and every key setter reads it.
     */
    private PinKeyboardBinding binding;
    /**
     * Receives key presses. It may be null, and then dispatchKey and dispatchBackspace do nothing.
     */
    private KeyListener listener;

    public PinKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Padding defaults come from margin_4x for start and end and margin_6x for top and bottom, and
     * only attributes present in attrs override them. Text size defaults to 0, which
     * setKeyTextSize treats as keeping the layout's size.
     */
    private void initView(Context context, AttributeSet attrs) {
        float paddingStart = getResources().getDimension(R.dimen.margin_4x);
        float paddingEnd = getResources().getDimension(R.dimen.margin_4x);
        float paddingTop = getResources().getDimension(R.dimen.margin_6x);
        float paddingBottom = getResources().getDimension(R.dimen.margin_6x);
        int textColor = Color.WHITE;
        float textSize = 0f;
        // Without attrs, the resource defaults above are used unchanged.
        if (attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                    attrs, StyleableResources.PinKeyboardView, 0, 0);
            try {
                // Each index reads one slot of StyleableResources.PinKeyboardView. An attribute
                // that is absent yields the fallback passed as the second argument.
                textSize = typedArray.getDimension(5, 0);
                textColor = typedArray.getColor(4, Color.WHITE);
                paddingStart = typedArray.getDimension(2, paddingStart);
                paddingEnd = typedArray.getDimension(1, paddingEnd);
                paddingTop = typedArray.getDimension(3, paddingTop);
                paddingBottom = typedArray.getDimension(0, paddingBottom);
            } finally {
                // Recycling in finally releases the TypedArray even if one of the reads throws.
                typedArray.recycle();
            }
        }
        // Inflation must come before the setters below, because they all go through binding.
        // attachToRoot is true, so the inflated keys become part of this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pin_keyboard, this, true);
        // Padding is truncated to whole pixels, so 23.9f becomes 23. Start and end are passed as
        // left and right.
        setKeyPadding((int) paddingStart, (int) paddingTop, (int) paddingEnd, (int) paddingBottom);
        setKeyTextSize(textSize);
        setTextColor(textColor);
        // All eleven keys share this listener, so onTouch tells them apart by view id.
        binding.key0.setOnTouchListener(this);
        binding.key1.setOnTouchListener(this);
        binding.key2.setOnTouchListener(this);
        binding.key3.setOnTouchListener(this);
        binding.key4.setOnTouchListener(this);
        binding.key5.setOnTouchListener(this);
        binding.key6.setOnTouchListener(this);
        binding.key7.setOnTouchListener(this);
        binding.key8.setOnTouchListener(this);
        binding.key9.setOnTouchListener(this);
        binding.backspace.setOnTouchListener(this);
    }

    private void dispatchBackspace() {
        if (listener != null) listener.onBackspace();
    }

    private void dispatchKey(char c) {
        if (listener != null) listener.onKey(c);
    }

    /**
     * Applies the same padding to the ten digit keys and to backspace.
     */
    public void setKeyPadding(int left, int top, int right, int bottom) {
        binding.key0.setPadding(left, top, right, bottom);
        binding.key1.setPadding(left, top, right, bottom);
        binding.key2.setPadding(left, top, right, bottom);
        binding.key3.setPadding(left, top, right, bottom);
        binding.key4.setPadding(left, top, right, bottom);
        binding.key5.setPadding(left, top, right, bottom);
        binding.key6.setPadding(left, top, right, bottom);
        binding.key7.setPadding(left, top, right, bottom);
        binding.key8.setPadding(left, top, right, bottom);
        binding.key9.setPadding(left, top, right, bottom);
        binding.backspace.setPadding(left, top, right, bottom);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // A key fires on ACTION_DOWN, not on release. Every other action falls through and returns
        // false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Pressing the view with id key7 calls dispatchKey('7') and returns true. That
            // consumes the event, so the key's own onTouchEvent does not receive it.
            switch (view.getId()) {
                case (R.id.key0):
                    dispatchKey('0');
                    return true;
                case (R.id.key1):
                    dispatchKey('1');
                    return true;
                case (R.id.key2):
                    dispatchKey('2');
                    return true;
                case (R.id.key3):
                    dispatchKey('3');
                    return true;
                case (R.id.key4):
                    dispatchKey('4');
                    return true;
                case (R.id.key5):
                    dispatchKey('5');
                    return true;
                case (R.id.key6):
                    dispatchKey('6');
                    return true;
                case (R.id.key7):
                    dispatchKey('7');
                    return true;
                case (R.id.key8):
                    dispatchKey('8');
                    return true;
                case (R.id.key9):
                    dispatchKey('9');
                    return true;
                case (R.id.backspace):
                    dispatchBackspace();
                    return true;
                // A view with an unrecognized id is not consumed.
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * Sizes are in pixels. A textSize of 0 or less leaves every key at its layout size, and
     * backspace is never resized.
     */
    public void setKeyTextSize(float textSize) {
        if (textSize > 0) {
            binding.key0.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            binding.key1.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            binding.key2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            binding.key3.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            binding.key4.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            binding.key5.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            binding.key6.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            binding.key7.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            binding.key8.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            binding.key9.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    //region PUBLIC API ============================================================================

    public interface KeyListener {
        void onKey(char key);

        void onBackspace();
    }

    /**
     * Replaces any earlier listener. Passing null stops delivery, although presses are still
     * consumed.
     */
    public void setListener(KeyListener listener) {
        this.listener = listener;
    }

    /**
     * Recolors only the ten digit keys, so backspace keeps its layout color.
     */
    public void setTextColor(int color) {
        if (color > 0) {
            binding.key0.setTextColor(color);
            binding.key1.setTextColor(color);
            binding.key2.setTextColor(color);
            binding.key3.setTextColor(color);
            binding.key4.setTextColor(color);
            binding.key5.setTextColor(color);
            binding.key6.setTextColor(color);
            binding.key7.setTextColor(color);
            binding.key8.setTextColor(color);
            binding.key9.setTextColor(color);
        }
    }

    //endregion
}
