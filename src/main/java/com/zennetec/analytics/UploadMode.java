/*
 * Two upload modes, NORMAL and WIFI_ONLY, with no extra state.
 */
package com.zennetec.analytics;

enum UploadMode {
    NORMAL, WIFI_ONLY
}
