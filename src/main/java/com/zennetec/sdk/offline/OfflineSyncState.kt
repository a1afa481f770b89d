package com.zennetec.sdk.offline

/**
 * Base of the offline sync states. Abstract (not sealed) so that the Java states in this package can extend it.
 */
abstract class OfflineSyncState
