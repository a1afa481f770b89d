package com.zennetec.mobilesky.ui.params.input.list;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennetec.mobilesky.utils.SnackbarBuilder;
import com.zennetec.requestor.R;

/**
 * Tells the user when a loaded list left out items they have no access to. The list's view model
 * reports the count, and the screen shows the notice.
 */
public class ErrorNotifier {

    private final MutableLiveData<Integer> errorCodes = new MutableLiveData<>();

    /**
     * A count of 0 means nothing was left out, and no notice is posted.
     */
    public void setInaccessibleCount(int count) {
        if (count > 0) {
            errorCodes.postValue(count);
        }
    }

    public LiveData<Integer> getErrorCodes() {
        return errorCodes;
    }

    public void showError(Integer inaccessibleCount, View view) {
        SnackbarBuilder.makeLongRes(R.string.err_no_permission_for_content).show(view);
    }
}
