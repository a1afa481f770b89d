package com.zennetec.sdk.utils.lifecycle;

import androidx.lifecycle.MutableLiveData;

/**
 * Convenience class to create a boolean live data value.
 */
public class BooleanLiveData extends MutableLiveData<Boolean> {
    /**
     * setValue requires the main thread, so construct this only there.
     */
    public BooleanLiveData() {
        this.setValue(false);
    }

    public BooleanLiveData(boolean b) {
        this.setValue(b);
    }

    /**
     * A null value set later reads as false.
     */
    public boolean isTrue() {
        return getValue() != null && getValue();
    }
}
