package com.zennetec.sdk.utils.lifecycle;

import androidx.lifecycle.MutableLiveData;

/**
 * Convenience class to create an int live data value
 */
public class IntLiveData extends MutableLiveData<Integer> {
    public IntLiveData() {
        setValue(0);
    }

    /**
     * A null value set later reads as 0 instead of failing on unboxing.
     */
    public int getValueOrZero() {
        return getValue() != null ? getValue() : 0;
    }

    public IntLiveData(int i) {
        this.setValue(i);
    }
}
