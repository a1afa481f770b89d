package com.zennetec.sdk.browser.callback

import android.content.Intent

/**
 * This is a class to handle: the result of signing into a MAM protected app...
 */
class MamSignInCallback(private val mamSignInResultHandler: DismissListener) : ResultListener {

    /**
     * Only cancellation reaches the listener. Every result, whatever its code, is ignored.
     */
    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // no op: we don't care about the result of signing into MAM app.
    }

    override fun onCancelled() {
        // sign-in was cancelled
        mamSignInResultHandler.onDismissed()
    }
}
