/*
 * Outcome callback: plain success, or the Throwable that stopped the load.
 */
package com.zennetec.mobilesky.ui.core.views;

public interface LoadCallback {
    void onSuccess();
    void onError(Throwable t);
}
