/*
 * Pairs one trace with its string attributes; data-class equality compares both fields.
 */
package com.zennetec.sdk.favorites

public data class TraceMetadataBundle(
  val performanceTrace: PerformanceTrace,
  val traceAttributes: Map<FavoriteAttribute, String> = emptyMap()
)
