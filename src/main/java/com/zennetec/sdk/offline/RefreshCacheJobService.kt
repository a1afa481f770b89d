package com.zennetec.sdk.offline

import android.app.job.JobParameters
import android.app.job.JobService
import dagger.android.a
import e.b.a0.b_2

class RefreshCacheJobService : JobService() {
    private val disposables = b_2()
    private var offlineRepository: OfflineSyncManager? = null

    fun setOfflineRepository(offlineRepository: OfflineSyncManager?) {
        this.offlineRepository = offlineRepository
    }

    override fun onCreate() {
        super.onCreate()
        a.b(this)
    }

    /**
     * Returning true means the work goes on after this returns. Both outcomes call jobFinished
     * with false, so a failed refresh is not rescheduled.
     */
    override fun onStartJob(params: JobParameters?): Boolean {
        l.a.a.a("onStartJob called")
        offlineRepository?.run {
            disposables.b(
                refreshSession()
                    .N(e.b.h0.a.c())
                    .E(e.b.z.c.a.a())
                    .L(
                        {
                            jobFinished(params, false)
                            l.a.a.a("enqueueGenerateOfflineCache request succeeded")
                        }
                    ) { e ->
                        jobFinished(params, false)
                        l.a.a.c("enqueueGenerateOfflineCache request failed: %s", e.localizedMessage)
                        l.a.a.d(e)
                    }
            )
        }
        return true
    }

    /**
     * Returning false means a job the system stops is dropped rather than retried.
     */
    override fun onStopJob(parameters: JobParameters?): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.h()
    }
}
