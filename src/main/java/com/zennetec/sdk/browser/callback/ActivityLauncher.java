/*
 * Starts the given Intent from the given Context.
 */
package com.zennetec.sdk.browser.callback;

import android.content.Context;
import android.content.Intent;

public interface ActivityLauncher {
    void launch(Context context, Intent intent);
}
