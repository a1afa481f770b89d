/*
 * Supplies wall-clock time as epoch milliseconds through an instance method.
 */
package com.zennetec.sdk.utils;

public final class Clock {
    public final long now() {
        return System.currentTimeMillis();
    }
}
