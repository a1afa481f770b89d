/*
 * Chooses and drives the chart template for a report. renderReport checks for an empty report,
 * records a render trace and dispatches on the report type to renderBar, renderPie,
 * renderTimeSeries or renderSingleScore, which build a fresh template from the shared binding and
 * the current settings and bind the report. The chainable setters fill that shared state, so they
 * must run before rendering. chartListener is lateinit and must be set before any render path
 * reads it. getChartView and getSparklineValue read back the bar or line views for Bar and
 * TimeSeries reports and give null for other types.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart

import android.view.View
import com.zennetec.mobilesky.databinding.FragmentChartTemplateBinding
import com.zennetec.mobilesky.performance.PerformanceTraceRecorder
import com.zennetec.mobilesky.ui.documents.templates.chart.bar.BarChartTemplate
import com.zennetec.mobilesky.ui.documents.templates.chart.bar.StackedBarRenderer
import com.zennetec.mobilesky.ui.documents.templates.chart.donut.DonutChartView
import com.zennetec.mobilesky.ui.documents.templates.chart.line.LineChartViewer
import com.zennetec.mobilesky.ui.documents.templates.chart.line.ScoreLineChartBinder
import com.zennetec.mobilesky.ui.documents.templates.chart.line.TimeSeriesLineChart
import com.zennetec.sdk.favorites.PerformanceTrace
import com.zennetec.sdk.favorites.TraceFactory
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.ReportType
import com.zennetec.sdk.rest.models.clp.chart.ScoreType
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel
import com.zennetec.sdk.rest.models.clp.chart.bar.BarType
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.score.BaseScoreReportModel
import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel
import com.zennetec.sdk.rest.models.clp.chart.time.DonutReportModel
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel

/**
 * animate is passed to every template bind call; it is a var so setAnimate can change it between
 * renders.
 */
class ChartRenderer(
    private val binding: FragmentChartTemplateBinding,
    private var animate: Boolean = true,
) {
    /**
     * Reading this before setChartListener throws UninitializedPropertyAccessException, and every
     * template built below receives it.
     */
    private lateinit var chartListener: ChartView
    /**
     * Null means not set; these values are handed unchanged to the templates on each render.
     */
    private var selectedPoint: ChartSelectedPoint? = null
    /**
     * Only the stacked bar, plain bar, donut and multi-line templates receive categories;
     * LineChartViewer and ScoreLineChartBinder do not.
     */
    private var categories: List<ChartCategory>? = null
    private var showValues: Boolean = false
    private var minValue: Float? = null
    private var maxValue: Float? = null

    /**
     * Reads the transition X of the sparkline that matches the report type; for example, a Bar
     * report reads barSparkline, while Pie and SingleScore reports get null.
     */
    fun <T : ChartReportModel> getSparklineValue(report: T) : Float? {
        return when (report.getType()) {
            ReportType.Bar -> binding.barSparkline.sparklineHelper.getTransitionX()
            ReportType.TimeSeries -> binding.lineSparkline.sparklineHelper.getTransitionX()
            else -> null
        }
    }

    fun <T : ChartReportModel> getChartView(report: T) : View? {
        return when (report.getType()) {
            ReportType.Bar -> binding.barChart
            ReportType.TimeSeries -> binding.lineChart
            else -> null
        }
    }

    /**
     * The cast to BarReportModel means a non-bar report throws ClassCastException. For example,
     * barType Stacked with isRegularBar false goes to StackedBarRenderer, while any other bar type
     * goes to BarChartTemplate.
     */
    fun <T : ChartReportModel> renderBar(report: T) {
        // Stacked reports flagged as regular bars fall back to the plain bar template
        if ((report as BarReportModel).barType == BarType.Stacked  && !report.isRegularBar) {
            StackedBarRenderer(
                binding,
                showValues,
                chartListener,
                minValue,
                maxValue,
                selectedPoint,
                categories
            ).bindReport(report, animate)
        } else {
            BarChartTemplate(
                binding,
                showValues,
                chartListener,
                minValue,
                maxValue,
                selectedPoint,
                categories
            ).bindReport(report, animate)
        }
    }

    fun <T : ChartReportModel> renderReport(report: T, performanceTraceRepository: PerformanceTraceRecorder) {
        // Empty reports skip tracing entirely and only show the empty state.
        if (report.isEmpty()) {
            EmptyChartPresenter(binding).showEmptyState(report, false)
        } else {
            // Hides the error view before a chart is drawn into the same layout.
            binding.chartErrorMessageView.visibility = View.GONE
            // The trace carries the report's name, id and type name; reportType may be null, in
            // which case a null name is passed.
            val trace = TraceFactory.createRenderChartTrace(
                report.getName(),
                report.chartReportId,
                report.reportType?.name
            )
            performanceTraceRepository.trackMetadataBundle(trace)

            // Types without a branch here show the chart error instead of a chart, and the
            // RenderChart trace is still tracked afterwards.
            when (report.getType()) {
                ReportType.TimeSeries -> renderTimeSeries(report)
                ReportType.Bar -> renderBar(report)
                ReportType.Pie -> renderPie(report)
                ReportType.SingleScore -> renderSingleScore(report)
                else -> ChartErrorPresenter(binding).showChartError(report, false)
            }
            performanceTraceRepository.trackPerformanceTrace(PerformanceTrace.RenderChart)
        }
    }

    /**
     * The cast to DonutReportModel requires a Pie report to be of that model type.
     */
    fun <T : ChartReportModel> renderPie(report: T) {
        DonutChartView(
                binding,
                showValues,
                chartListener,
                minValue,
                maxValue,
                selectedPoint,
                categories)
                .setReport(report as DonutReportModel, animate)
    }

    /**
     * Only PALatestScore reports are drawn; for any other score type this method does nothing to
     * the views.
     */
    fun <T : ChartReportModel> renderSingleScore(report: T) {
        if ((report as BaseScoreReportModel).scoreType == ScoreType.PALatestScore) {
            ScoreLineChartBinder(
                binding,
                chartListener,
                selectedPoint
            ).bind(report as LatestScoreModel, animate)
        }
    }

    fun <T : ChartReportModel> renderTimeSeries(report: T) {
        // isMultiLine selects TimeSeriesLineChart, which takes categories; the single-line
        // LineChartViewer does not.
        if ((report as TimeSeriesReportModel).isMultiLine) {
            TimeSeriesLineChart(
                binding,
                showValues,
                chartListener,
                minValue,
                maxValue,
                selectedPoint,
                categories)
                .bindReport(report, animate)
        } else {
            LineChartViewer(
                binding,
                showValues,
                chartListener,
                minValue,
                maxValue,
                selectedPoint)
                .bindReport(report, animate)
        }
    }

    /**
     * The setters return this so calls can chain, e.g. setShowValues(true).setValueRange(0f,
     * 100f); the values take effect on the next render call.
     */
    fun setShowValues(showValues: Boolean): ChartRenderer {
        this.showValues = showValues
        return this
    }

    fun setCategories(categories: List<ChartCategory>?): ChartRenderer {
        this.categories = categories
        return this
    }

    fun setChartListener(listener: ChartView): ChartRenderer {
        this.chartListener = listener
        return this
    }

    fun setValueRange(minValue: Float?, maxValue: Float?): ChartRenderer {
        this.minValue = minValue
        this.maxValue = maxValue
        return this
    }

    /**
     * Unlike the other setters, this returns Unit and cannot be chained.
     */
    fun setAnimate(animate: Boolean) {
        this.animate = animate
    }

    fun setSelectedPoint(selectedPoint: ChartSelectedPoint?): ChartRenderer {
        this.selectedPoint = selectedPoint
        return this
    }
}
