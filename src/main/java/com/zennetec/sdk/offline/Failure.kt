package com.zennetec.sdk.offline

/**
 * Wraps the throwable of a failed operation as a Result.
 */
data class Failure(val throwable: Throwable) : Result()
