/*
 * Two constants, CACHE and STORAGE, with ordinals 0 and 1 in declaration order.
 */
package com.zennetec.analytics;

enum ConfigSource {
    CACHE, STORAGE
}
