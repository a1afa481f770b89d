/*
 * Contract for objects that carry a long timestamp, with a getter and a setter.
 */
package com.zennetec.sdk.utils;

public interface Timestamped {
    void setTimestamp(long timestamp);

    long getTimestamp();
}
