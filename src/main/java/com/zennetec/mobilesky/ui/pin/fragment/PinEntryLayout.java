package com.zennetec.mobilesky.ui.pin.fragment;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zennetec.mobilesky.ui.pin.view.PinKeyboardView;
import com.zennetec.mobilesky.ui.pin.view.PinView;

/**
 * The screen the PIN activities share: the PIN dots above the number keyboard. It collects the
 * digits and hands a complete PIN to its listener.
 */
class PinEntryLayout extends LinearLayout implements PinKeyboardView.KeyListener {
    static final int PIN_LENGTH = 4;

    interface PinListener {
        void onPinEntered(String pin);
    }

    private final PinView pinView;
    private final StringBuilder digits = new StringBuilder();
    private final PinListener listener;

    PinEntryLayout(Context context, PinListener listener) {
        super(context);
        this.listener = listener;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        pinView = new PinView(context, null);
        pinView.setPinLength(PIN_LENGTH);
        addView(pinView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        PinKeyboardView keyboard = new PinKeyboardView(context, null);
        keyboard.setListener(this);
        addView(keyboard, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Clears the entered digits; a rejected PIN also vibrates.
     */
    void reset(boolean rejected) {
        digits.setLength(0);
        pinView.reset(rejected);
    }

    @Override
    public void onKey(char key) {
        if (digits.length() >= PIN_LENGTH) {
            return;
        }
        digits.append(key);
        pinView.setSelected(digits.length());
        if (digits.length() == PIN_LENGTH) {
            listener.onPinEntered(digits.toString());
        }
    }

    @Override
    public void onBackspace() {
        if (digits.length() > 0) {
            digits.setLength(digits.length() - 1);
            pinView.setSelected(digits.length());
        }
    }
}
