package com.zennetec.mobilesky.ui;

import android.view.View;

import com.zennetec.mobilesky.utils.SnackbarBuilder;
import com.zennetec.requestor.R;

/**
 * Tells the user about the state of a screen that could not load, on the screen itself.
 */
public class ScreenStateManager {

    /**
     * Shows that there is no network connection, in a snackbar over the given view.
     */
    public void showNoConnectionMessage(View view) {
        SnackbarBuilder.makeLongRes(R.string.no_network_connection).show(view);
    }
}
