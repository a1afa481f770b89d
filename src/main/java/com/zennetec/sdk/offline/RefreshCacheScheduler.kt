/*
 * Schedules and cancels the single persisted JobScheduler job that starts RefreshCacheJobService
 * once the required network is available and the minimum latency has passed.
 */
package com.zennetec.sdk.offline

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import java.util.Date
import timber.log.Timber

class RefreshCacheScheduler(private val jobScheduler: JobScheduler) {
    private var jobInfoBuilder: JobInfo.Builder? = null

    fun cancelRefreshJob() {
        Timber.d("Canceled any existing jobs to refresh the cache")
        jobScheduler.cancel(REFRESH_CACHE_JOB_ID)
    }

    fun scheduleRefreshJob(context: Context, networkType: Int, minimumLatency: Long, now: Long) {
        val component = ComponentName(context, RefreshCacheJobService::class.java)
        val builder = JobInfo.Builder(REFRESH_CACHE_JOB_ID, component)
            .setPersisted(true)
            .setMinimumLatency(minimumLatency)
            .setRequiredNetworkType(networkType)
        jobInfoBuilder = builder
        val jobInfo = builder.build()

        // Scheduling with an id already in use replaces the pending job, so at most one refresh
        // job exists.
        val result = jobScheduler.schedule(jobInfo)
        if (result == JobScheduler.RESULT_SUCCESS) {
            // The now value only feeds this log: a now value plus a latency of 3600000 ms logs a
            // time one hour later.
            Timber.d("Scheduled a job to refresh the cache sometime after %s", Date(now + minimumLatency))
        }
    }

    companion object {
        private const val REFRESH_CACHE_JOB_ID = 6437298
    }
}
