/*
 * Forwards screen and content timing marks to a trace recorder. startTrace and stopTrace bracket
 * the OpenParameterScreen trace. startDocumentTrace records a fetch trace built for one document
 * id, and stopInputTrace ends FetchParameterScreenContent. Nothing here checks pairing, so callers
 * must match each start with its stop.
 */
package com.zennetec.mobilesky.parameter

import com.zennetec.mobilesky.performance.PerformanceTraceRecorder
import com.zennetec.sdk.favorites.PerformanceTrace
import com.zennetec.sdk.favorites.TraceFactory

class ParameterPerformanceTracker(
  private val performanceTraceRepository: PerformanceTraceRecorder
) {

  /**
   * Start recording parameter screen open
   */
  fun startTrace() {
    performanceTraceRepository.trackTrace(PerformanceTrace.OpenParameterScreen)
  }

  /**
   * Start recording FetchParameterScreenContent trace event
   */
  fun startDocumentTrace(documentId: String) {
    performanceTraceRepository.trackMetadataBundle(
      TraceFactory.createFetchParameterScreenContentTrace(
        documentId
      )
    )
  }

  /**
   * Stop recording parameter screen open
   */
  fun stopTrace() {
    performanceTraceRepository.trackPerformanceTrace(PerformanceTrace.OpenParameterScreen)
  }

  /**
   * Stop recording fetchParameterScreenContent
   */
  fun stopInputTrace() {
    performanceTraceRepository.trackPerformanceTrace(PerformanceTrace.FetchParameterScreenContent)
  }
}
