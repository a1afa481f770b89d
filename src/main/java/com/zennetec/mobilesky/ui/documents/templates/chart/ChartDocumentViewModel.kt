/*
 * Holds the state of a chart document screen. It loads the document through the base view model
 * and, for chart templates that name a report or widget, fetches that report. It then keeps the
 * report as the current report and publishes it, along with the chart's visibility, interactivity
 * and type. loadDocument stamps a start time, which fetchDocument and the report fetch compare
 * against 1500 ms to flag slow loads. Scroll offsets, the selected point and category check states
 * are kept here until resetChartState clears them. Two observeForever registrations made in init
 * are removed in onCleared, and launched actions receive reloadCallback, whose run refreshes the
 * chart.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.zennetec.mobilesky.OfflineModeController
import com.zennetec.mobilesky.performance.PerformanceTraceRecorder
import com.zennetec.mobilesky.repository.ChartReportRepository
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.repository.EmptyStateCache
import com.zennetec.mobilesky.repository.FavoritesRepository
import com.zennetec.mobilesky.ui.documents.templates.FavoriteTemplateViewModel
import com.zennetec.mobilesky.utils.ChartAccessibilityPrefs
import com.zennetec.mobilesky.utils.IntentFactory
import com.zennetec.mobilesky.utils.UrlHandler
import com.zennetec.sdk.ServiceNowSdk
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.deeplink.WriteBackBodyBuilder
import com.zennetec.sdk.properties.AppProperties
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.chart.ChartTemplateModel
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.ReportType
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel
import com.zennetec.sdk.rest.models.clp.chart.time.DonutReportModel
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.utils.functions.Action
import com.zennetec.sdk.utils.lifecycle.SingleEventLiveData
import io.reactivex.Single

class ChartDocumentViewModel(
    application: Application,
    documentRepository: DocumentRepository,
    serviceNow: ServiceNowSdk,
    offlineModeTracker: OfflineModeController,
    linkManager: UrlHandler,
    appseeAnalyticsTracker: javax.inject.Provider<AppseeAnalyticsTracker>,
    serverPropertiesRepo: javax.inject.Provider<AppProperties>,
    val performanceTraceRepository: PerformanceTraceRecorder,
    chartReportRepository: ChartReportRepository,
    favoritesRepository: FavoritesRepository,
    private val chartAccessibilityPreferences: ChartAccessibilityPrefs,
    documentRequestUtils: WriteBackBodyBuilder,
    emptyStateRepositoryProvider: javax.inject.Provider<EmptyStateCache>
) : FavoriteTemplateViewModel(
    application,
    documentRepository,
    serviceNow,
    offlineModeTracker,
    linkManager,
    appseeAnalyticsTracker,
    serverPropertiesRepo,
    chartReportRepository,
    favoritesRepository,
    documentRequestUtils,
    emptyStateRepositoryProvider
) {

    /**
     * Set by applyChartReport and cleared by clearReport; null means no report is loaded, which
     * makes the slow-load checks and updateChartState treat the screen as empty.
     */
    private var currentReport: ChartReportModel? = null
    /**
     * Cached from a time-series report by updateChartState's companion updateCategories; each
     * entry's checked flag is toggled in place, so the list must be the same instance the chart
     * reads.
     */
    private var categories: List<ChartCategory>? = null
    private var _selectedPoint: ChartSelectedPoint? = null
    private var _offsetX: Float? = null
    private var _offsetY: Float? = null
    /**
     * Wall-clock millis stamped by markLoadStart; both slow-load checks measure elapsed time from
     * here, so a zero value makes any load look older than 1500 ms.
     */
    private var loadStartTime: Long = 0

    private val chartReportLiveData = MutableLiveData<ChartReportModel>()
    private val exceptionEvent = SingleEventLiveData<Exception>()
    private val slowLoading = MutableLiveData(false)
    private val _chartVisible = MutableLiveData(false)
    private val _chartType = MutableLiveData(ChartType.Unknown)
    private val _chartInteractive = MutableLiveData(false)
    private val _forceReloadChart = MutableLiveData(false)
    private val _refreshEnabled = MutableLiveData(true)

    /**
     * Passed to every action launch; run triggers refreshChart. It is nulled in onCleared so later
     * launches carry no callback into a cleared view model.
     */
    private var reloadCallback: Action? = object : Action {
        fun refresh() {
            refreshChart()
        }

        override fun run() {
            refresh()
        }
    }

    val chartReport: LiveData<ChartReportModel>
        get() = chartReportLiveData
    val currentChartReport: ChartReportModel?
        get() = currentReport
    val chartType: MutableLiveData<ChartType>
        get() = _chartType
    val chartVisible: MutableLiveData<Boolean>
        get() = _chartVisible
    val chartInteractive: MutableLiveData<Boolean>
        get() = _chartInteractive
    val offsetX: Float?
        get() = _offsetX
    val offsetY: Float?
        get() = _offsetY
    val selectedPoint: ChartSelectedPoint?
        get() = _selectedPoint

    val forceReloadChart: MutableLiveData<Boolean>
        get() = _forceReloadChart

    /**
     * Derives the chart type from every posted report, so chartType follows chartReport without
     * callers setting it.
     */
    private val chartObserver: Observer<ChartReportModel> = Observer {
        chartType.postValue(ChartType.fromReport(it))
    }

    /**
     * Asks the view to reload only when the repository announces the id of the template shown
     * here; ids of other documents are ignored.
     */
    private val repositoryObserver: Observer<String> = Observer { chartId ->
        if (chartId == template2?.id) {
            forceReloadChart.postValue(true)
        }
    }

    /**
     * observeForever has no lifecycle owner, so both observers stay registered until onCleared
     * removes them.
     */
    init {
        chartReportLiveData.observeForever(chartObserver)
        chartReportRepository.documentIdLiveData.observeForever(repositoryObserver)
    }

    override fun onCleared() {
        reloadCallback = null
        chartReportLiveData.removeObserver(chartObserver)
        chartReportRepository?.documentIdLiveData?.removeObserver(repositoryObserver)
        super.onCleared()
    }

    /**
     * On success with a report, the chart is visible when isChartDetailsVisible allows it, and
     * interactive only when it is both visible and isInteractiveChart holds. Failure, or success
     * with no current report, hides the chart and disables interaction.
     */
    private fun updateChartState(reportSuccess: Boolean) {

        if (reportSuccess) {

            if (currentReport == null) {
                chartInteractive.postValue(false)
                chartVisible.postValue(false)
            } else {

                val isVisible = isChartDetailsVisible()
                chartVisible.postValue(isVisible)

                if (isVisible && isInteractiveChart()) {
                    chartInteractive.postValue(true)
                } else {
                    chartInteractive.postValue(false)
                }
            }

        } else {
            chartVisible.postValue(false)
            chartInteractive.postValue(false)
        }
    }

    private fun setSlowLoading(value: Boolean) {
        slowLoading.postValue(value)
    }

    /**
     * The title is the chart title for time-series reports and otherwise the report name. The
     * elvis fallback applies only to the name branch, so a null name or type display name is sent
     * as an empty string.
     */
    private fun trackChartOpened(report: ChartReportModel) {
        val chartEventInfo = HashMap<String, String>()
        chartEventInfo[AppseeAnalyticsTracker.AppseeKey.CHART_TITLE.getKeyString()] =
            if (report is TimeSeriesReportModel) report.getCharTitle() else report.getName() ?: ""
        chartEventInfo[AppseeAnalyticsTracker.AppseeKey.CHART_TYPE.getKeyString()] =
            report.getChartTypeDisplayName() ?: ""
        chartEventInfo[AppseeAnalyticsTracker.AppseeKey.APPLET_NAME.getKeyString()] =
            documentName ?: ""
        analyticsTrackerProvider.get()?.addEvent(
            AppseeAnalyticsTracker.AppseeEvent.OPEN_CHART_APPLET.getEventString(),
            chartEventInfo
        )
    }

    /**
     * Emits the original document in both cases. When the template is a chart with a report id and
     * the repository is present, the report is fetched and applied as a side effect first;
     * otherwise the document passes through unchanged.
     */
    private fun resolveChartDocument(model: FullDocumentNetworkModel): Single<FullDocumentNetworkModel> {
        val chartTemplate = model.content?.template as? ChartTemplateModel
        val reportId = chartTemplate?.getIdReportOrWidget()

        val chartResult = if (chartTemplate != null && reportId != null) {
            withLoadedChartReport(reportId, chartTemplate.showLatest)
                ?.map(ReportToDocumentMapper(chartTemplate, this, model))
        } else null

        return chartResult ?: Single.just(model)
    }

    /**
     * Pie charts and multi-line time series are interactive; any chart with an error message, or
     * no current report, is not.
     */
    private fun isInteractiveChart(): Boolean {
        val report = currentReport ?: return false
        if (hasChartError()) return false
        return when (report.reportType) {
            ReportType.Pie -> true
            else -> (report as? TimeSeriesReportModel)?.isMultiLine == true
        }
    }

    private fun withLoadedChartReport(
        id: String,
        showLatest: Boolean
    ): Single<ChartReportModel>? {

        // Returns null when there is no repository, which resolveChartDocument turns into the
        // plain document.
        return chartReportRepository
            ?.fetchChartReport(id)
            ?.doOnSuccess { applyChartReport(it, showLatest) }
            ?.doOnSubscribe {
                // Example: a start stamped at 1000 and a subscribe at 2600 with no report gives
                // 1600 ms, so isSlowLoad is true. loadingFlag then becomes false and slowLoading
                // true. With a report already present, loadingFlag stays true.
                val isReportValid = currentReport != null
                // A load is reported as slow after 1500 ms without a report
                val hasExceededThreshold = (System.currentTimeMillis() - loadStartTime) >= 1500
                val isSlowLoad = !isReportValid && hasExceededThreshold
                loadingFlag.postValue(!isSlowLoad)
                setSlowLoading(isSlowLoad)
            }
    }

    /**
     * The order matters: state is updated before the report is posted, so observers of chartReport
     * see visibility and interactivity that already match it.
     */
    private fun applyChartReport(model: ChartReportModel, showLatest: Boolean) {
        currentReport = model
        model.showLatest = showLatest
        trackChartOpened(model)
        updateChartState(true)
        chartReportLiveData.postValue(model)
    }

    /**
     * A non-chart template makes this a no-op. Otherwise the view state is cleared before the
     * reload so the new report is not drawn with the old offsets or selection.
     */
    private fun refreshChart() {
        if (template2 !is ChartTemplateModel) return
        resetChartState()
        loadDocument()
    }

    /**
     * Whether pull-to-refresh is allowed; the chart turns it off while a gesture is on it.
     */
    fun refreshEnabled(): MutableLiveData<Boolean> = _refreshEnabled

    /**
     * Drops the loaded report, so the screen counts as not loaded until the next report arrives.
     */
    fun clearReport() {
        currentReport = null
    }

    fun markLoadStart() {
        loadStartTime = System.currentTimeMillis()
    }

    /**
     * postValue delivers asynchronously, so isForceReload may still return the previous value
     * right after this call.
     */
    fun setForceReload(value: Boolean) {
        forceReloadChart.postValue(value)
        clearProgress()
    }

    fun isForceReload(): Boolean {
        return forceReloadChart.value ?: false
    }

    /**
     * The start time must be stamped before super.loadDocument subscribes, or the slow-load checks
     * would measure from the previous load.
     */
    override fun loadDocument() {
        markLoadStart()
        super.loadDocument()
    }

    /**
     * A MAMBlockedException is not rethrown; it is posted once through exceptionEvent for the view
     * to show.
     */
    override fun executeAction(action: ActionModel?) {
        try {
            actionManager.launchActionWithCompletion(
                action, null,
                sourceId, label, reloadCallback, null
            )
        } catch (exception: IntentFactory.MAMBlockedException) {
            exceptionEvent.postValue(exception)
        }
    }

    /**
     * Also re-checks every cached category, so all series are shown again after a reset.
     */
    fun resetChartState() {
        _offsetX = null
        _offsetY = null
        _selectedPoint = null
        checkAllCategories()
    }

    fun setOffset(offsetX: Float?, offsetX1: Float?, offsetY: Float?) {
        this._offsetX = offsetX
        this._offsetY = offsetY
    }

    fun setSelectedPoint(point: ChartSelectedPoint?) {
        _selectedPoint = point
    }

    /**
     * Same launch as executeAction, but with the given params and the two trailing flags set to
     * false; a MAMBlockedException is posted to exceptionEvent.
     */
    override fun executeActionWithParams(action: ActionModel, params: List<out ParamValue<*>>?) {
        try {
            actionManager.launchActionFull(
                action, null,
                sourceId, label, reloadCallback, null, params, null, false, false
            )
        } catch (exception: IntentFactory.MAMBlockedException) {
            exceptionEvent.postValue(exception)
        }
    }

    /**
     * Chart documents never send filter params.
     */
    override fun getFilterParams(): List<ParamValue<*>> =
        emptyList()

    /**
     * Replaces the cache only for time-series reports that differ from the current one, or when
     * nothing is cached. Calling it again with the same report keeps the user's check states.
     */
    fun updateCategories(report: ChartReportModel) {
        if ((currentReport != report || categories == null) && report is TimeSeriesReportModel) {
            categories = report.getCategories()
        }
    }

    fun getExceptionEvent(): SingleEventLiveData<Exception> = exceptionEvent

    /**
     * The category is located by its dataSetIndex; an index outside the cached list, or no cache,
     * changes nothing.
     */
    fun setCategoryChecked(category: ChartCategory, isChecked: Boolean) {
        categories?.getOrNull(category.dataSetIndex)?.checked = isChecked
    }

    fun checkAllCategories() {
        categories?.forEach { it.checked = true }
    }

    fun getSlowLoading(): MutableLiveData<Boolean> = slowLoading

    fun getAccessibilityFlag(): MutableLiveData<Boolean> =
        chartAccessibilityPreferences.accessibilityLiveData as MutableLiveData<Boolean>

    /**
     * True when the current report has no error message and its type is a details type. A null
     * report or type also counts as true.
     */
    fun isChartDetailsVisible(): Boolean {
        val shouldAddPadding =
            currentReport?.chartErrorMessage.isNullOrEmpty() &&
                    (currentReport?.getType()?.isChartDetailsType() ?: true)
        return shouldAddPadding
    }

    /**
     * Slow loading is flagged at subscribe time when 1500 ms have already passed since the start
     * stamp, and it is always cleared in doFinally, on success, error or dispose.
     */
    override fun fetchDocument(): Single<FullDocumentNetworkModel> =
        super.fetchDocument()
            .flatMap { resolveChartDocument(it) }
            .doOnSubscribe {
                setSlowLoading(System.currentTimeMillis() - loadStartTime >= 1500)
                if (currentChartReport == null) updateChartState(false)
            }
            .doFinally { setSlowLoading(false) }

    /**
     * True only when the chart header button's action is a redirection; with no template or no
     * button it is false.
     */
    fun hasRedirectAction(): Boolean {
        val template = template2 ?: return false
        val button = (template as ChartTemplateModel).chartHeaderButton ?: return false
        return button.actionModel is RedirectionActionModel
    }

    /**
     * Returns an action only for a header-button redirection to a document whose metadata has a
     * relative-URL param; the inner return null exits the whole method. When buildParamValue
     * yields nothing, the same action is returned without a new param. setParam changes the shared
     * redirection object.
     */
    fun buildEntryAction(entry: DataSeriesEntry?): ActionModel? {
        val template = template2 as ChartTemplateModel

        val buttonModel = template.chartHeaderButton ?: return null
        val actionModel = buttonModel.actionModel
        if (actionModel !is RedirectionActionModel) {
            return null
        }
        val redirection = actionModel.redirection
        if (redirection.type != Redirection.RedirectionType.TO_DOCUMENT) {
            return null
        }
        val destDoc = redirection.destinationDocumentId
        val destDocMetadata = repository2.getDocumentMetadata(destDoc)

        return destDocMetadata?.let {
            val stringParam = ChartFormatter.findRelativeUrlParamId(it.paramFields) ?: return null
            ChartFormatter.buildParamValue(stringParam, chartReport.value, entry)?.let {
                redirection.setParam(it)
            }
            actionModel
        }
    }

    fun getCategories(): List<ChartCategory>? = categories

    fun hasChartError(): Boolean {
        return currentReport?.chartErrorMessage?.isNotEmpty() == true
    }

    /**
     * A screenState of 2, no report or a chart error gives false. Donut is tested before the other
     * types, so it wins for any report that matches more than one branch. Unlisted report types
     * count as having multiple series.
     */
    fun hasMultipleSeries(screenState: Int): Boolean {
        return when {
            currentReport == null || screenState == 2 || hasChartError() -> false
            currentReport is DonutReportModel -> false
            currentReport is TimeSeriesReportModel -> (currentReport as TimeSeriesReportModel).getXLabels().size > 1
            currentReport is BarReportModel -> (currentReport as BarReportModel).getXLabels().size > 1
            currentReport is LatestScoreModel -> (currentReport as LatestScoreModel).getData().size > 1
            else -> true
        }
    }
}
