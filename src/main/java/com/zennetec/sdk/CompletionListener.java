/*
 * Callback with no arguments or result, called to signal that some work has finished.
 */
package com.zennetec.sdk;

public interface CompletionListener {
    void onComplete();
}
