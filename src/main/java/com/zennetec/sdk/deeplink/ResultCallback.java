package com.zennetec.sdk.deeplink;

/**
 * A single-method callback that is handed one result of type T.
 */
public interface ResultCallback<T> {
    /**
     * @param result - result of the callback
     */
    void onResult(T result);
}
