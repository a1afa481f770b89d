package com.zennetec.sdk.offline

/**
 * Wraps the throwable of a failed operation as an OfflineSyncState.
 */
data class Failure(val throwable: Throwable) : OfflineSyncState()
