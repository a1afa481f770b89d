/*
 * Logging contract with an info method and an error method that takes a Throwable.
 */
package com.zennetec.sdk.utils;

public interface Logger {
    void info(String message);
    void error(Throwable exception, String message);
}
