/*
 * Contract for objects that expose a String identifier through getId.
 */
package com.zennetec.sdk.utils;

public interface Identifiable {
    String getId();
}
