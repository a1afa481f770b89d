package com.zennetec.sdk.network.results;

/**
 * Receives the result of a load; null when the load failed.
 */
public interface ResultListener<T> {
    void onResult(T result);
}
