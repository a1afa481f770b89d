package com.zennetec.sdk.offline

/**
 * Sealed, so every subclass sits in this package and module, allowing an exhaustive when.
 */
sealed class Result
