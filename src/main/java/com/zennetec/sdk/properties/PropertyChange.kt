package com.zennetec.sdk.properties

/**
 * Carries the list of enum constants whose stored values changed during one save.
 */
class PropertyChange<T>(var changed: List<T>)
