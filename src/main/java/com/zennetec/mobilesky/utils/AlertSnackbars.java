/*
 * Builds long-duration snackbars styled as success, failure or warning alerts. Each method returns
 * a SnackbarBuilder that the caller still has to show, and all three limit the text to three
 * lines.
 */
package com.zennetec.mobilesky.utils;

import android.text.TextUtils;

import com.google.android.material.snackbar.Snackbar;
import com.zennetec.requestor.R;

public class AlertSnackbars {

    public static SnackbarBuilder success(String text) {

        // Null or empty text falls back to the generic success string. No dismiss action is added
        // here, only the action color.
        SnackbarBuilder b = TextUtils.isEmpty(text) ? SnackbarBuilder.makeLongRes(R.string.success) : SnackbarBuilder.makeLongText(text);

        b.setBackgroundRes(R.drawable.shape_alert_success_background);
        b.setTextColorRes(R.color.alert_success_text);
        b.setActionColorRes(R.color.alert_action_text);
        b.setMaxLines(3);
        return b;

    }

    public static SnackbarBuilder alert(String text) {
        SnackbarBuilder b = SnackbarBuilder.makeLongText(text);
        // Alert and warning both carry a dismiss button that calls dismiss() on the snackbar.
        b.setActionRes(R.string.dismiss, Snackbar::dismiss);
        b.setActionTextColorRes(R.color.alert_action_text);
        b.setBackgroundRes(R.drawable.shape_alert_fail_background);
        b.setTextColorRes(R.color.alert_fail_text);
        b.setMaxLines(3);
        return b;
    }

    /**
     * Same setup as alert, except for the warning background and text color.
     */
    public static SnackbarBuilder warning(String text) {
        SnackbarBuilder b = SnackbarBuilder.makeLongText(text);
        b.setActionRes(R.string.dismiss, Snackbar::dismiss);
        b.setActionTextColorRes(R.color.alert_action_text);
        b.setBackgroundRes(R.drawable.shape_alert_warning_background);
        b.setTextColorRes(R.color.alert_warning_text);
        b.setMaxLines(3);
        return b;
    }
}
