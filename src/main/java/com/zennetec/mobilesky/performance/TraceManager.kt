/*
 * Records performance traces for the debug drawer and also serves as an AnalyticsTracker that
 * attaches each tracked metric to every trace still in progress. Traces are kept in start order,
 * and the whole list is posted to LiveData after each change. getLastTraceLiveData derives the
 * newest trace from that stream. startTrace, stopTrace and both metric callbacks do nothing when
 * the collection provider returns false, and the provider is asked again on each call.
 */
package com.zennetec.mobilesky.performance

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.zennetec.sdk.AnalyticsTracker
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.favorites.FavoriteAttribute

class TraceManager(private var restClientProvider: javax.inject.Provider<RestClient>,
                   private var shouldCollectDebugDrawerTraceProvider: javax.inject.Provider<Boolean>) :
        AnalyticsTracker {

    /**
     * Each trace's id equals its index when it was created, so getTraceWith(index) finds it; ids
     * restart at 0 after clearTraces.
     */
    val traces = ArrayList<PerformanceTrace>()
    private val tracesLiveData = MutableLiveData<List<PerformanceTrace>>()

    fun clearTraces() {
        // Requests are cancelled while the traces are still in the list; after clear() they can no
        // longer be reached.
        clearRequests()
        traces.clear()
        postValue()
    }

    fun getCompletedTraces(): List<PerformanceTrace> = traces.filter { it.state == PerformanceStatus.COMPLETE }.toList()

    fun getTraceWith(index: Int): PerformanceTrace? = traces.getOrNull(index)

    fun getTracesLiveData(): LiveData<List<PerformanceTrace>> = tracesLiveData

    fun getLastTrace(): PerformanceTrace? = traces.lastOrNull()

    fun getLastTraceLiveData(): LiveData<PerformanceTrace?> = getTracesLiveData().map(LastTraceMapper::apply)

    fun startTrace(traceName: String, attributes: Map<String, String?>) {
        if (!shouldCollectDebugDrawerTraceProvider.get()) {
            return
        }

        // The id is the current list size, so the third trace gets 2. The trace is started before
        // it is added.
        val trace = PerformanceTrace(traces.size,
                traceName,
                attributes,
                resolveTraceName(traceName, attributes),
                restClientProvider.get()).also { it.start() }

        traces.add(trace)
        postValue()
    }

    /**
     * OpenApplet traces become "<OpenApplet>: <Name attribute>" and LoadWebView traces use the
     * Title attribute. A missing attribute is concatenated as "null", and any other name is
     * returned as is.
     */
    private fun resolveTraceName(traceName: String, attributes: Map<String, String?>): String {
        (traceName).let { trace ->
            return when (trace) {
                com.zennetec.sdk.favorites.PerformanceTrace.OpenApplet.name -> com.zennetec.sdk.favorites.PerformanceTrace.OpenApplet.toString() + ": " + attributes[FavoriteAttribute.Name.attributeName]
                com.zennetec.sdk.favorites.PerformanceTrace.LoadWebView.name -> com.zennetec.sdk.favorites.PerformanceTrace.LoadWebView.toString() + ": " + attributes[FavoriteAttribute.Title.attributeName]
                else -> trace
            }
        }
    }

    fun stopTrace(traceName: String) {
        if (!shouldCollectDebugDrawerTraceProvider.get()) {
            return
        }

        // Stops every in-progress trace with this name, so several started under the same name all
        // stop; completed traces are untouched.
        val tracesToStop = traces.filter { it.traceName == traceName && it.state == PerformanceStatus.IN_PROGRESS }
        // Nothing matched, so no update is posted.
        if (tracesToStop.isEmpty()) {
            return
        }

        tracesToStop.forEach { it.stop() }
        postValue()
    }

    override fun trackMetric(path: String, duration: Long) {
        if (!shouldCollectDebugDrawerTraceProvider.get()) {
            return
        }

        val inProgressTraces = traces.filter { it.state == PerformanceStatus.IN_PROGRESS }
        // Plain metrics go through addErrorDetail and labelled ones through addRequestDetail; an
        // update is posted even when no trace is in progress.
        inProgressTraces.forEach { it.addErrorDetail(path, duration) }
        postValue()
    }

    override fun trackMetricWithLabel(path: String, label: String?, duration: Long) {
        if (!shouldCollectDebugDrawerTraceProvider.get()) {
            return
        }

        val inProgressTraces = traces.filter { it.state == PerformanceStatus.IN_PROGRESS }
        inProgressTraces.forEach { it.addRequestDetail(path, duration, label) }
        postValue()
    }

    private fun postValue() {
        // Posts the same mutable list instance rather than a copy, so observers see later
        // additions to it.
        tracesLiveData.postValue(traces)
    }

    private fun clearRequests() {
        traces.forEach { it.cancelRequests() }
    }

    /**
     * Yields null for an empty list, for example after clearTraces.
     */
    private object LastTraceMapper: Function<List<PerformanceTrace>, PerformanceTrace?> {

        override fun apply(debugTraceList: List<PerformanceTrace>): PerformanceTrace? {
            return debugTraceList.lastOrNull()
        }
    }
}
