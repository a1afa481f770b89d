/*
 * Wraps Firebase Performance custom traces so that named events open and close traces.
 * logEventWithParams builds a trace from the caller's attributes plus defaults for host, API
 * version and client type, then starts it and keeps it in a map by name. logEvent later stops that
 * trace and removes it, so a name must be opened first for anything to be recorded.
 */
package com.zennetec.mobilesky.performance

import android.content.res.Resources
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.zennetec.requestor.R
import com.zennetec.sdk.ReleaseVersion
import com.zennetec.sdk.utils.LoggerRegistry
import com.zennetec.sdk.utils.UrlHostResolver

class FirebaseTraceTracker(
    private val firebasePerformance: FirebasePerformance,
    private val environmentUrlProvider: javax.inject.Provider<String>,
    private val urlUtils: UrlHostResolver,
    private val resources: Resources,
    private val apiVersionProvider: javax.inject.Provider<ReleaseVersion>
): PerformanceEventSink {
    private val traces = mutableMapOf<String, Trace>()

    /**
     * Rebuilt on every read, so environment and version changes apply to the next trace; a host
     * that can't be extracted becomes empty text.
     */
    private val defaultAttributes: Map<String, String>
        get() {
            val host = (urlUtils.extractHost(environmentUrlProvider.get()) ?: "")
            val apiVersion = apiVersionProvider.get()

            val combinedValue = "host:$host|v:${apiVersion.performanceAttributeName}"

            return mapOf(
                "instance_details" to combinedValue,
                "app_type" to resources.getString(R.string.client_type_request_header)
            )
        }

    override fun logEvent(name: String) {
        try {
            // Names with no open trace do nothing, and a stopped trace is removed so a repeated
            // logEvent for it is a no-op.
            traces[name]?.run {
                stop()
                traces.remove(name)
            }
        } catch (e: Exception) {
            LoggerRegistry.logThrowable(e, "Failed to stop custom trace: $name")
        }
    }

    override fun logEventWithParams(name: String, attributes: Map<String, String>) {
        val traceAttributes = attributes.toMutableMap()
        // Defaults are added last, so they override any caller attribute with the same key.
        traceAttributes.putAll(defaultAttributes)
        firebasePerformance.newTrace(name).run {
            for (entry in traceAttributes) {
                putAttribute(entry.key, entry.value)
            }
            traces[name] = this
        }
        traces[name]?.start()
    }
}
