package com.zennetec.sdk.performance

import com.zennetec.sdk.favorites.PerformanceTrace

/**
 * Traces of background fetches, started and ended by the repository that runs the fetch.
 */
public object TraceType {

  @JvmField
  public val FAVORITE_FETCH: PerformanceTrace = object : PerformanceTrace(
    name = "FavoriteFetch",
    visible = true
  ) {}
}
