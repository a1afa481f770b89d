/*
 * Fetches chart reports over the SDK's REST client, keeps them in an in-memory cache keyed by
 * report id and pushes changes to LiveData observers. Single reports go through fetchChartReport,
 * which turns the response into a model, stores or merges it, and for latest-score models makes a
 * second request before returning the cached entry. Batches go through loadChartReports, which
 * decodes each base64 element, stores all of them and notifies observers. Cache writes, observer
 * notification and LiveData lookup are synchronized on the repository instance, and each LiveData
 * is registered per exact list of ids.
 */
package com.zennetec.mobilesky.repository

import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import com.zennetec.mobilesky.performance.PerformanceTraceRecorder
import com.zennetec.requestor.R
import com.zennetec.sdk.ServiceNowSdk
import com.zennetec.sdk.favorites.PerformanceTrace
import com.zennetec.sdk.favorites.TraceFactory
import com.zennetec.sdk.rest.bodies.BatchResponseElement
import com.zennetec.sdk.rest.models.clp.chart.ChartDataConfiguration
import com.zennetec.sdk.rest.models.clp.chart.ChartMetadata
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.ChartReportResponse
import com.zennetec.sdk.rest.models.clp.chart.DataConfigurationType
import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel
import com.zennetec.sdk.rest.responces.ReportResponse
import com.zennetec.sdk.utils.functions.RxUtils
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class ChartReportRepository(private val serviceNow: ServiceNowSdk,
                            resources: Resources,
                            private val performanceTraceRepository: PerformanceTraceRecorder) {

    /**
     * Cache of the most recent model per report id, shared by the single and batch paths and read
     * when building observer updates.
     */
    private val reportsById = mutableMapOf<String, ChartReportModel>()

    /**
     * One LiveData per requested id list; a list key matches only another list with the same ids
     * in the same order.
     */
    private val liveDataByIds = mutableMapOf<List<String>, MutableLiveData<List<ChartReportModel>>>()

    /**
     * Messages and status codes are resolved once at construction, so later status comparisons
     * need no Resources access.
     */
    private val noPermissionMessage: String = resources.getString(R.string.err_no_permission_for_content)
    private val contentErrorMessage: String = resources.getString(R.string.err_content_cannot_be_displayed)
    private val successStatusCode: Int = resources.getInteger(R.integer.status_success)
    private val forbiddenStatusCode: Int = resources.getInteger(R.integer.status_forbidden)

    /**
     * Holds the latest document id; setDocumentId posts it, so observers get it on the main
     * thread.
     */
    val documentIdLiveData: MutableLiveData<String> = MutableLiveData()

    // Looks up the cached report once the refreshed latest score has been stored.
    private class CachedReportLookup(private val latestScoreModel: LatestScoreModel, private val repository: ChartReportRepository, private val chartReport: ChartReportModel) : Function<ChartReportModel, ChartReportModel> {

        // The result is the cached entry that saveOrUpdate has just stored or merged, or the
        // incoming value when the cache was cleared in between.
        override fun apply(it: ChartReportModel): ChartReportModel? {
            // Locks the same monitor as the @Synchronized methods, so the read cannot interleave
            // with a cache write or clear.
            return synchronized(repository) { repository.reportsById[chartReport.chartReportId] ?: it }
        }
    }

    private fun chartReportFromReportResponse(response: ReportResponse): ChartReportModel {
        return (response.report ?: ChartReportModel()).apply {
            chartReportId = response.reportId
            // A success status leaves the message unset; a forbidden status gets the permission
            // message, and any other status gets the generic content error.
            if (response.statusCode != successStatusCode) {
                chartErrorMessage = if (response.statusCode == forbiddenStatusCode) noPermissionMessage else contentErrorMessage
            }
        }
    }

    fun fetchChartReport(chartReportId: String): Single<ChartReportModel> {
        // The trace starts when subscribed and is closed in doFinally on success, error or
        // dispose; latest-score models are refreshed only after the first result is cached.
        serviceNow.pushRegistrar?.let { restClient ->
            return restClient.getReport(chartReportId)
                    .map { chartReportFromReportResponse(it) }
                    .doOnSuccess { saveOrUpdate(it) }
                    .doOnSubscribe { performanceTraceRepository.trackMetadataBundle(TraceFactory.createLoadChartTrace(chartReportId)) }
                    .flatMap { refreshLatestScore(it) }
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .doFinally { performanceTraceRepository.trackPerformanceTrace(PerformanceTrace.LoadChart) }
        }
        // Without a REST client the caller gets an error Single rather than an empty result.
        return Single.error(IllegalStateException("REST client is not available"))
    }

    private fun fetchChartReportsBatch(chartReportIds: List<String>): Single<List<ChartReportModel>> {
        serviceNow.pushRegistrar?.let { restClient ->
            return restClient.postBatch(chartReportIds)
                    .map { reportModelsFromBatch(it) }
                    .doOnSuccess { saveChartReports(it) }
                    .doOnSubscribe { performanceTraceRepository.trackMetadataBundle(TraceFactory.createLoadChartsForAlpTrace(chartReportIds)) }
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .doFinally { performanceTraceRepository.trackPerformanceTrace(PerformanceTrace.LoadChartsForAlp) }
        }
        // Unlike the single fetch, a missing REST client yields an empty list, which saves nothing
        // and notifies no one.
        return Single.just(emptyList())
    }

    private fun refreshLatestScore(model: ChartReportModel): Single<ChartReportModel> {
        if (model is LatestScoreModel) {
            // Only latest-score models get the second request; the request asks for time data with
            // scores, and its source id comes from the first data configuration or falls back to
            // "".
            serviceNow.pushRegistrar?.let { restClient ->
                val dataConfiguration = ChartDataConfiguration(
                        type = DataConfigurationType.Time.value,
                        sourceId = model.firstDataConfiguration?.sourceId ?: "",
                        startTime = null,
                        endTime = null,
                        includeScores = true
                )
                return restClient
                        .getChartReport(model.chartReportId, dataConfiguration)
                        .doOnSuccess { saveOrUpdate(it) }
                        .map(CachedReportLookup(model, this, model))
            }
        }
        return Single.just(model)
    }

    private fun reportModelsFromBatch(list: List<BatchResponseElement>): List<ChartReportModel> {
        val result = mutableListOf<ChartReportModel>()
        for (element in list) {
            // Elements without a body are skipped, so the result can hold fewer reports than the
            // batch had elements.
            val body = element.base64Body ?: continue
            val gson = ServiceNowSdk.getInstance().gson
            val response = ChartReportResponse.fromBase64Json(body, gson)
            val report = (response?.report ?: ChartReportModel()).apply {
                chartReportId = element.id ?: ""
                val code = element.statusCode
                // A missing status code counts as a failure; only a non-null code equal to
                // forbidden gets the permission message, and every other failure gets the content
                // error.
                if (code == null || code != successStatusCode) {
                    chartErrorMessage = if (code == null || code != forbiddenStatusCode) contentErrorMessage else noPermissionMessage
                }
            }
            result.add(report)
        }
        return result
    }

    @Synchronized
    private fun saveChartReports(list: List<ChartReportModel>) {
        // Batch results replace cached entries outright, with no merge.
        list.forEach { report -> reportsById[report.chartReportId] = report }
        notifyObservers(list.map { it.chartReportId })
    }

    @Synchronized
    private fun saveOrUpdate(model: ChartReportModel) {
        // A cached entry with the same reportType is updated in place; with no entry or a
        // different type, the new model replaces it.
        reportsById[model.chartReportId]?.takeIf { it.reportType == model.reportType }?.update(model)
                ?: run { reportsById[model.chartReportId] = model }
        notifyObservers(listOf(model.chartReportId))
    }

    @Synchronized
    private fun notifyObservers(list: List<String>) {
        for ((keys, liveData) in liveDataByIds) {
            // For example, a LiveData keyed by ["a", "b"] with changed ids ["b"] receives the
            // cached models for "a" and "b", leaving out any id not yet cached.
            if (keys.any(list::contains)) {
                liveData.postValue(keys.mapNotNull { reportsById[it] })
            }
        }
    }

    @Synchronized
    fun clearCache() {
        // Clearing the LiveData map detaches existing observers from later updates; the next
        // getChartReportsLiveData call for those ids creates a new LiveData.
        reportsById.clear()
        liveDataByIds.clear()
    }

    @Synchronized
    fun getChartReportsLiveData(chartReportIds: List<String>): MutableLiveData<List<ChartReportModel>> {
        // Repeated calls with an equal list return the same LiveData, so several observers share
        // one update stream.
        liveDataByIds[chartReportIds]?.let { return it }

        return MutableLiveData<List<ChartReportModel>>().also {
            liveDataByIds[chartReportIds] = it
        }
    }

    @SuppressLint("CheckResult")
    fun loadChartReports(chartReportIds: List<String>) {
        if (chartReportIds.isNotEmpty()) {
            // The result is not used here, because saveChartReports already posts it to the
            // matching LiveData; failures are only logged.
            fetchChartReportsBatch(chartReportIds).subscribe(io.reactivex.internal.functions.Functions.emptyConsumer(), ErrorConsumer)
        }
    }

    fun loadChartReportsForMetadata(chartMetadataList: List<ChartMetadata>) {
        // Each metadata entry yields one id, in the same order as the input list.
        val chartIds = chartMetadataList.map { it.getIdReportOrWidget(it) }
        loadChartReports(chartIds)
    }

    fun setDocumentId(documentId: String) {
        documentIdLiveData.postValue(documentId)
    }

    /**
     * Logs errors from batch loads so that they are not left unhandled.
     */
    private object ErrorConsumer : Consumer<Throwable> {
        override fun accept(e: Throwable) = RxUtils.logError(e)
    }
}
