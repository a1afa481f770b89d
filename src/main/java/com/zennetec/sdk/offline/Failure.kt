package com.zennetec.sdk.offline

/**
 * Wraps the throwable of a failed operation as a Result2.
 */
data class Failure(val throwable: Throwable) : Result2()
