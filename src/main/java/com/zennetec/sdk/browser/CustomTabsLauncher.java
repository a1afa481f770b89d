/*
 * Launches a Custom Tab from the given builder with a request code.
 */
package com.zennetec.sdk.browser;

import android.content.Context;

public interface CustomTabsLauncher {
    void launch(Context context, CustomTabsIntentBuilder customTabsIntentBuilder, String str, int requestCode);
}
