package com.zennetec.sdk.network;

/**
 * For handling results of async operations.
 *
 * @param <T> the result
 */
public interface ResultCallback<T> {
    /**
     * A callback for handling success.
     *
     * @param result the result of an async operation
     */
    void onSuccess(T result);

    /**
     * A callback for handling a status code.
     *
     * @param code the returned code
     */
    void onStatusCode(int code);

    /**
     * A callback for handling failures.
     *
     * @param e the exception that occurred
     */
    void onFailure(Exception e);
}
