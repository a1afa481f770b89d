/*
 * Holds the entry count of a multi-entry parameter value in LiveData so that views can observe it.
 */
package com.zennetec.mobilesky.ui.params;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue;

public final class MultiEntryCountViewModel extends ViewModel {
    private final MutableLiveData<Integer> count = new MutableLiveData<>();

    public final MutableLiveData<Integer> getCount() {
        return this.count;
    }

    /**
     * A null value leaves the last count in place. Otherwise the size of its value list is posted,
     * so three entries post 3. postValue lets any thread call this, and observers get the value on
     * the main thread.
     */
    public final void updateCount(@Nullable MultiEntryParamValue paramValue) {
        if (paramValue != null) {
            this.count.postValue(paramValue.getValue().size());
        }
    }
}
