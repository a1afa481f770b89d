/*
 * Turns one TransactionDetail into label and value text for the debug drawer. Each label list
 * pairs a string resource with a value and then resolves the resource, and missing numbers show as
 * empty text. Web transactions expose only the URL, the navigation duration and totalTime. Other
 * transactions expose server metrics, serverTime and networkLatency, and which request labels
 * appear also depends on the API version.
 */
package com.zennetec.mobilesky.performance

import android.content.res.Resources
import com.zennetec.requestor.R
import com.zennetec.sdk.ReleaseVersion

class TransactionDebugLabels(
    private val resources: Resources,
    val transactionDetail: TransactionDetail,
    private val apiVersion: ReleaseVersion
) {
    /**
     * Read once at construction, so information attached to the detail afterwards is only seen
     * through a new instance.
     */
    private val metrics = transactionDetail.transactionInformation?.transactionMetrics

    /**
     * Integer metrics are widened to Long and shown in the same millisecond format as durations.
     */
    private fun formatInteger(value: Int?) = formatDuration(value?.toLong())

    private fun formatDuration(value: Long?) =
            if (value == null) "" else resources.getString(R.string.debug_drawer_time_duration_milliseconds, value)

    val requestLabels
        get() = if (transactionDetail.isWebTransaction) {
            listOf(
                    R.string.debug_drawer_label_url to transactionDetail.path
            )
        } else {
            // On these versions only the transaction id is shown, plus a label whose value is
            // always empty, instead of the per-metric rows.
            if (apiVersion.isOrlandoOrLater) {
                listOf(
                        R.string.debug_drawer_label_transaction_id to transactionDetail.transactionId,
                        R.string.debug_drawer_transaction_detail_label_pre_paris to ""
                )
            } else {
                listOf(
                        R.string.debug_drawer_label_session_wait_time to formatInteger(metrics?.sessionWaitTime),
                        R.string.debug_drawer_label_total_wait_time to formatInteger(metrics?.totalWaitTime),
                        R.string.debug_drawer_label_transaction_number to (metrics?.transactionNumber?.toString()
                                ?: ""),
                        R.string.debug_drawer_label_transaction_processing_time to formatInteger(metrics?.transactionProcessingTime),
                        R.string.debug_drawer_label_transaction_id to transactionDetail.transactionId
                )
            }
        }.map {
            // Transaction ids may be null, so the value falls back to empty text here; the other
            // lists already hold non-null strings.
            resources.getString(it.first) to (it.second ?: "")
        }

    val networkLabels
        get() = listOf(
                R.string.debug_drawer_label_network_output_time to formatInteger(metrics?.networkTime),
                R.string.debug_drawer_label_network_latency to formatDuration(networkLatency)
        ).map {
            resources.getString(it.first) to it.second
        }

    /**
     * Time the request spent outside the server: for example, a 500 ms duration with a 320 ms
     * responseTime gives 180. It is null for web transactions or when no responseTime is known.
     */
    val networkLatency: Long?
        get() = if (transactionDetail.isWebTransaction) {
            null
        } else {
            metrics?.responseTime?.let {
                transactionDetail.duration - it
            }
        }

    val networkLatencyText: String
        get() = formatDuration(networkLatency)

    val durationText: String
        get() = formatDuration(transactionDetail.duration)

    val serverLabels
        get() = listOf(
                R.string.debug_drawer_label_reponse_time to formatInteger(metrics?.responseTime),
                R.string.debug_drawer_label_sql_time to formatInteger(metrics?.sqlTime),
                R.string.debug_drawer_label_sql_count to (metrics?.sqlCount?.toString() ?: ""),
                R.string.debug_drawer_label_business_rule_time to formatInteger(metrics?.businessRuleTime),
                R.string.debug_drawer_label_business_rule_count to (metrics?.businessRuleCount?.toString()
                        ?: ""),
                R.string.debug_drawer_label_cpu_time to formatInteger(metrics?.cpuTime),
                R.string.debug_drawer_label_acl_time to formatInteger(metrics?.aclTime),
                R.string.debug_drawer_label_semaphore_wait_time to formatInteger(metrics?.semaphoreWaitTime)
        ).map {
            resources.getString(it.first) to it.second
        }

    /**
     * This is the same responseTime that networkLatency subtracts, so serverTime plus
     * networkLatency equals the detail's duration when both are present.
     */
    val serverTime: Long?
        get() = if (transactionDetail.isWebTransaction) {
            null
        } else {
            metrics?.responseTime?.toLong()
        }

    val serverTimeText: String
        get() = formatDuration(serverTime)

    val webNavigationLabels
        get() = listOf(
                R.string.debug_drawer_label_web_navigation to formatDuration(transactionDetail.duration)
        ).map {
            resources.getString(it.first) to it.second
        }


    /**
     * Only web transactions report a total; for others it is null and totalTimeText is empty.
     */
    val totalTime: Long?
        get() = if (transactionDetail.isWebTransaction) {
            transactionDetail.duration
        } else {
            null
        }

    val totalTimeText: String
        get() = formatDuration(totalTime)
}
