/*
 * Holds cached bytes under a string key, together with a timestamp.
 */
package com.zennetec.mobilesky.utils

class CacheEntry(
    val key: String,
    val value: ByteArray,
    val timestamp: Long
)
