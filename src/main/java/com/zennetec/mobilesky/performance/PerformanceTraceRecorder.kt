package com.zennetec.mobilesky.performance

import com.zennetec.sdk.EventTracker
import com.zennetec.sdk.favorites.FavoriteAttribute
import com.zennetec.sdk.favorites.PerformanceTrace
import com.zennetec.sdk.favorites.TraceFactory
import com.zennetec.sdk.favorites.TraceMetadataBundle

/**
 * Sends each trace start and stop to the event sink. Visible traces are also reported to the debug
 * drawer repository.
 */
class PerformanceTraceRecorder(
    private val performanceTracker: PerformanceEventSink,
    private val debugDrawerRepository: TraceManager
) : EventTracker {

    override fun trackEvent(name: String, attributes: Map<FavoriteAttribute, String>) {
        val bundle = TraceFactory.instance.createApiTrace(name, attributes)
        trackMetadataBundle(bundle)
    }

    /**
     * Ends the named trace by wrapping the name in an ApiTrace. Whether the drawer is told depends
     * on that trace's visible flag.
     */
    override fun clearEvents(name: String) {
        val trace = PerformanceTrace.ApiTrace(name)
        trackPerformanceTrace(trace)
    }

    /**
     * Log given trace event, with the attributes included, keyed by the attribute names.
     */
    fun trackMetadataBundle(traceMetadataBundle: TraceMetadataBundle) {
        val trace = traceMetadataBundle.performanceTrace
        // Keys become attribute names. If two attributes share a name, the later entry wins.
        val attrs = traceMetadataBundle.traceAttributes.mapKeys { it.key.name }
        performanceTracker.logEventWithParams(trace.name, attrs)

        // If the debug drawer will show the trace, notify it that this trace started.
        if (trace.visible) {
            debugDrawerRepository.startTrace(trace.name, attrs)
        }
    }

    /**
     * Log given trace event without any additional attributes.
     */
    fun trackTrace(trace: PerformanceTrace) {
        val attributes = emptyMap<String, String>()
        performanceTracker.logEventWithParams(trace.name, attributes)

        // If the debug drawer will show the trace, notify it that this trace started.
        if (trace.visible) {
            debugDrawerRepository.startTrace(trace.name, attributes)
        }
    }

    /**
     * Ends the trace in the sink whatever its visibility.
     */
    fun trackPerformanceTrace(performanceTrace: PerformanceTrace) {
        performanceTracker.logEvent(performanceTrace.name)

        // If the debug drawer will show the trace, notify it that this trace ended.
        if (performanceTrace.visible) {
            debugDrawerRepository.stopTrace(performanceTrace.name)
        }
    }
}
