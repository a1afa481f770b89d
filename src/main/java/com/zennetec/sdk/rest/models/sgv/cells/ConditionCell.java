package com.zennetec.sdk.rest.models.sgv.cells;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * A cell that a footer button can depend on: the button stays disabled until the cell is
 * fulfilled (a video played, a link opened, an attachment added, every checklist item ticked).
 * The flag is kept on the client only and is published to observers when it is set.
 */
public abstract class ConditionCell extends Cell {
    transient boolean fulfilled;

    private transient MutableLiveData<Boolean> isFulfilledLiveData;

    public boolean isFulfilled() {
        return fulfilled;
    }

    public void setFulfilled(boolean fulfilled) {
        this.fulfilled = fulfilled;
        getLiveData().postValue(fulfilled);
    }

    public LiveData<Boolean> getIsFulfilledLiveData() {
        return getLiveData();
    }

    private MutableLiveData<Boolean> getLiveData() {
        // Created on first use, so instances made without running initialisers get one too.
        if (isFulfilledLiveData == null) {
            isFulfilledLiveData = new MutableLiveData<>(fulfilled);
        }
        return isFulfilledLiveData;
    }
}
