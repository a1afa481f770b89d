package com.zennetec.sdk.browser.callback

import android.content.Context
import android.content.Intent

/**
 * An [ActivityLauncher] whose [launch] method does nothing.
 */
class NoOpMamLauncher : ActivityLauncher {
    /**
     * The intent may be null. It is ignored either way, so nothing starts.
     */
    override fun launch(context: Context, intent: Intent?) {
        // no op
    }
}
