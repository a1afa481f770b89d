/*
 * Job service that refreshes the offline session when the scheduled cache-refresh job fires. The
 * repository is set through setOfflineRepository, and onCreate requests Dagger injection for this
 * service. Each started job subscribes to refreshSession off the main thread and reports
 * completion back to JobScheduler.
 */
package com.zennetec.sdk.offline

import android.app.job.JobParameters
import android.app.job.JobService
import dagger.android.AndroidInjection
import io.reactivex.disposables.CompositeDisposable

class RefreshCacheJobService : JobService() {
    private val disposables = CompositeDisposable()
    private var offlineRepository: OfflineSyncManager? = null

    fun setOfflineRepository(offlineRepository: OfflineSyncManager?) {
        this.offlineRepository = offlineRepository
    }

    override fun onCreate() {
        super.onCreate()
        AndroidInjection.inject(this)
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        timber.log.Timber.d("onStartJob called")
        offlineRepository?.run {
            disposables.add(
                refreshSession()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            // The job is finished with no reschedule on success and on error
                            // alike.
                            jobFinished(params, false)
                            timber.log.Timber.d("enqueueGenerateOfflineCache request succeeded")
                        }
                    ) { e ->
                        jobFinished(params, false)
                        timber.log.Timber.e("enqueueGenerateOfflineCache request failed: %s", e.localizedMessage)
                        timber.log.Timber.e(e)
                    }
            )
        }
        // Returning true tells JobScheduler that the work continues asynchronously until
        // jobFinished is called.
        return true
    }

    override fun onStopJob(parameters: JobParameters?): Boolean {
        // False asks the system not to reschedule a job that it stops early.
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }
}
