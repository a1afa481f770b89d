/*
 * Forwards search events to a PerformanceTraceRecorder. The two methods without parameters record
 * fixed PerformanceTrace values. The two query methods build a trace from the query term through
 * TraceFactory and record it as a metadata bundle.
 */
package com.zennetec.mobilesky.ui.search

import com.zennetec.mobilesky.performance.PerformanceTraceRecorder
import com.zennetec.sdk.favorites.PerformanceTrace
import com.zennetec.sdk.favorites.TraceFactory

class SearchPerformanceTracker(private val performanceTraceRepository: PerformanceTraceRecorder) {

    fun traceSearchOpened() {
        performanceTraceRepository.trackPerformanceTrace(
            PerformanceTrace.DeleteSearchSuggestion
        )
    }

    fun traceSearchClosed() {
        performanceTraceRepository.trackPerformanceTrace(
            PerformanceTrace.LoadSearchSuggestion
        )
    }

    /**
     * The term goes to TraceFactory unchanged; there is no trimming or empty check here.
     */
    fun traceQuerySubmit(queryTerm: String) {
        performanceTraceRepository.trackMetadataBundle(
            TraceFactory.createLoadSearchSuggestionTrace(
                queryTerm
            )
        )
    }

    fun traceQueryLookup(queryTerm: String) {
        performanceTraceRepository.trackMetadataBundle(
            TraceFactory.createDeleteSearchSuggestionTrace(
                queryTerm
            )
        )
    }

}
