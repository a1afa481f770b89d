package com.zennetec.sdk.utils.functions;

/**
 * Callback that receives a single value.
 */
public interface ValueCallback<T> {
    /**
     * Nothing in this interface prevents result from being null.
     */
    void onValue(T result);
}
