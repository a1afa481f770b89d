package com.zennetec.mobilesky.ui.state;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennetec.mobilesky.utils.SnackbarBuilder;

/**
 * The app-wide holder of the snackbar to show next. Whoever has no screen at hand posts the
 * snackbar here, and the visible screen shows what it observes.
 */
public class LiveValueHolder {

    private final MutableLiveData<SnackbarBuilder> value = new MutableLiveData<>();

    public LiveData<SnackbarBuilder> getValue() {
        return value;
    }

    /**
     * May be called from any thread.
     */
    public void setValue(SnackbarBuilder snackbar) {
        value.postValue(snackbar);
    }
}
