/*
 * Receives a request code, result code and Intent, or a cancellation.
 */
package com.zennetec.sdk.browser.callback;

import android.content.Intent;

public interface ResultListener {
    void onResult(int requestCode, int resultCode, Intent data);

    void onCancelled();
}
