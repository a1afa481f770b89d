package com.zennetec.mobilesky.ui.pin.fragment;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The PIN being typed on a PIN screen. PinLayoutBinding draws getPinLength() dots and fills as
 * many as getErrorMessage() holds characters: that LiveData carries the digits typed so far.
 */
public class PinViewModel extends ViewModel {
    static final int PIN_LENGTH = 4;

    private final MutableLiveData<String> errorMessage = new MutableLiveData<>("");

    public int getPinLength() {
        return PIN_LENGTH;
    }

    /**
     * True while no digit is typed; PinLayoutBinding shows its image then.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(errorMessage.getValue());
    }

    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }

    /**
     * Adds a digit and hands back the PIN once PIN_LENGTH digits are typed, otherwise null.
     */
    String append(char key) {
        String digits = errorMessage.getValue() + key;
        if (digits.length() > PIN_LENGTH) {
            return null;
        }
        errorMessage.setValue(digits);
        return digits.length() == PIN_LENGTH ? digits : null;
    }

    void backspace() {
        String digits = errorMessage.getValue();
        if (!digits.isEmpty()) {
            errorMessage.setValue(digits.substring(0, digits.length() - 1));
        }
    }

    void clear() {
        errorMessage.setValue("");
    }
}
