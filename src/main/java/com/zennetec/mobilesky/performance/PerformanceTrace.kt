/*
 * Holds one timed trace for the debug views. start and stop move it once through NOT_STARTED,
 * IN_PROGRESS and COMPLETE and stamp wall-clock times, and request or error details are collected
 * only in between. Each change to the details is posted to detailsLiveData as copies.
 * fetchMissingDetails asks the RestClient for transaction information, attaches it to details by
 * transaction id and posts again, and cancelRequests disposes those fetches.
 */
package com.zennetec.mobilesky.performance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zennetec.sdk.RestClient
import timber.log.Timber
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

class PerformanceTrace(
    val traceId: Int,
    val traceName: String,
    additionalAttributes: Map<String, String?> = HashMap(),
    val displayName: String,
    private val restClient: RestClient?
) {
    private var startTime: Long? = null
    private var endTime: Long? = null

    /**
     * Copy-on-write because fetchMissingDetails reads and updates details on the io scheduler
     * while callers may still be adding to the list.
     */
    private val details = CopyOnWriteArrayList<TransactionDetail>()
    private val mutableDetails = MutableLiveData<List<TransactionDetail>>()
    val detailsLiveData : LiveData<List<TransactionDetail>> = mutableDetails

    private var fetchingDetails = false

    /**
     * Null until both start and stop have run; for example, a start at 1000 ms and a stop at 1250
     * ms give 250.
     */
    val duration: Long?
        get() {
            val start = startTime ?: return null
            val stop = endTime ?: return null

            return stop - start
        }

    val detailCount
        get() = details.size

    var state: PerformanceStatus = PerformanceStatus.NOT_STARTED
        private set

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    private fun addDetail(detail: TransactionDetail) {
        // Details that arrive before start or after stop are dropped.
        if (state != PerformanceStatus.IN_PROGRESS) {
            return
        }
        details.add(detail)
        publishDetails()
    }

    private fun publishDetails() {
        mutableDetails.postValue(details.map { it.copy() })
    }

    fun addRequestDetail(path: String, duration: Long, transactionId: String?) {
        addDetail(TransactionDetail(path, duration, isWebTransaction = false, transactionId = transactionId))
    }

    fun addErrorDetail(path: String, duration: Long) {
        addDetail(TransactionDetail(path, duration, isWebTransaction = true))
    }

    fun cancelRequests() {
        disposables.dispose()
    }

    fun fetchMissingDetails() {
        // Skips the request when every detail already has information, when a fetch is still
        // running, or when there is no client.
        if (details.any { detail -> detail.transactionInformation == null } && !fetchingDetails && restClient != null) {
            // Ids from all details are sent, including ones already filled, and details without an
            // id can never be matched.
            val ids = details.map { it.transactionId }.filterNotNull().toMutableList()

            fetchingDetails = true
            val disposable = restClient.postInfo(ids)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doFinally { fetchingDetails = false }
                .subscribe({ infoList ->
                    infoList.forEach { info ->
                        val matchingDetail = details.find { it.transactionId == info.transactionId }
                        matchingDetail?.let {
                            it.transactionInformation = info
                        }
                    }
                    publishDetails()
                }, Timber::e)

            disposables.add(disposable)
        }
    }

    fun start() {
        if (state != PerformanceStatus.NOT_STARTED) {
            return
        }
        state = PerformanceStatus.IN_PROGRESS
        startTime = Date().time
    }

    fun stop() {
        if (state != PerformanceStatus.IN_PROGRESS) {
            return
        }

        state = PerformanceStatus.COMPLETE
        endTime = Date().time
    }
}
