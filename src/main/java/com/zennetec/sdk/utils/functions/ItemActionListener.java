/*
 * Receives one item; accept may throw any Exception, which callers must handle.
 */
package com.zennetec.sdk.utils.functions;

public interface ItemActionListener<T> {
    void accept(T item) throws Exception;
}
