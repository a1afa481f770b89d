package com.zennetec.analytics;

/** How the stored (offline) configuration may be used when the server gives no answer. */
enum OfflineConfigPolicy {
    DEFAULT, LENIENT, STRICT, DISABLED
}
