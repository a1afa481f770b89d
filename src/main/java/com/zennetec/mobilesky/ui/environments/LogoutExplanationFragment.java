/*
 * Builds the dialog EnvironmentsActivity shows after a logout, giving a title, message and single
 * button text to the base dialog's configure with the basic sync dialog style.
 */
package com.zennetec.mobilesky.ui.environments;

import com.zennetec.mobilesky.ui.dialogs.AlertDialogFragment;
import com.zennetec.snowchat.R;

public class LogoutExplanationFragment extends AlertDialogFragment {

    public static LogoutExplanationFragment newInstance(String title, String message, String btnText) {
        LogoutExplanationFragment dialog = new LogoutExplanationFragment();
        dialog.configure(title, message, btnText, null, R.style.SyncDialogs_Basic);
        return dialog;
    }
}
