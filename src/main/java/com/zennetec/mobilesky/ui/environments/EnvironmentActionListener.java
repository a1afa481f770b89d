/*
 * Callback for choosing, updating or dismissing an environment; the update call also carries a
 * login-check flag.
 */
package com.zennetec.mobilesky.ui.environments;

import com.zennetec.sdk.auth.environments.EnvironmentModel;

public interface EnvironmentActionListener {
    void onEnvironmentSelected(EnvironmentModel environment);
    void onEnvironmentUpdated(EnvironmentModel environment, boolean CheckLogin);
    void onDismiss();
}
