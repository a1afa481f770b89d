/*
 * Notified through onDismissed, with no details, when a dismissal occurs.
 */
package com.zennetec.sdk.browser.callback;

public interface DismissListener {
    void onDismissed();
}
