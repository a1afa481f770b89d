/*
 * Controls a time-series line chart on top of ChartDetailsController by handing the base class the
 * title, value, hint and x value views of the time-series header layout and driving
 * binding.lineChart. bindReport goes through showReportDetails. applyDataSetSelection then
 * restores the stored selection or picks the last entry, and highlightEntry turns that point into
 * a chart highlight or clears it. installDrawListener passes the zoomX and zoomY given at
 * construction to the sparkline overlay on a portrait draw, then nulls both so they are forwarded
 * at most once.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.line

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.zennetec.mobilesky.ResourceIds
import com.zennetec.mobilesky.databinding.FragmentChartTemplateBinding
import com.zennetec.mobilesky.databinding.HeaderLayoutTimeSeriesBinding
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartDetailsController
import com.zennetec.mobilesky.ui.documents.templates.chart.ZoomableChart
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartSelectedPoint
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartView
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartOverlay
import com.zennetec.mobilesky.ui.documents.templates.chart.setDrawListener
import com.zennetec.mobilesky.ui.documents.templates.chart.setVisibleXRange
import com.zennetec.mobilesky.ui.documents.templates.chart.createYAxisRenderer
import com.zennetec.mobilesky.ui.documents.templates.chart.createXAxisRenderer
import com.zennetec.mobilesky.ui.documents.templates.chart.setZoom
import com.zennetec.mobilesky.utils.KeyboardUtils
import com.zennetec.requestor.R
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel

abstract class BaseTimeSeriesLineChartView(
    binding: FragmentChartTemplateBinding,
    chartListener: ChartView,
    zoomX: Float?,
    zoomY: Float?,
    selection: ChartSelectedPoint?,
    val showHeader: Boolean
) : ChartDetailsController(binding, chartListener, zoomX, zoomY, selection), ZoomableChart {

    /**
     * The cast requires headerLayoutTimeSeries to be a HeaderLayoutTimeSeriesBinding; any other
     * type makes construction throw ClassCastException.
     */
    private val headerBinding = binding.headerLayoutTimeSeries as HeaderLayoutTimeSeriesBinding
    private val headerView = headerBinding.root
    private val titleView = headerBinding.title
    private val valueView = headerBinding.value
    private val unitView: TextView? = headerBinding.secondaryText
    private val descriptionView = headerBinding.description1
    /**
     * Returned by getDescriptionMap; only the value view and the x value view have a string
     * resource, and unitView has none.
     */
    private val descriptionMap = mapOf(
        valueView to R.string.y_axis_value,
        descriptionView to R.string.header_percentage
    )
    /**
     * getDimension returns the dimension already converted to pixels, read once at construction.
     */
    val lineWidth: Float = context.resources.getDimension(R.dimen.line_width)

    override fun getOverlayView(): View {
        return headerView
    }

    override fun getTitleView(): TextView {
        return titleView
    }

    override fun getValueView(): TextView {
        return valueView
    }

    override fun getHintView(): TextView? {
        return unitView
    }

    override fun getXValueView(): TextView {
        return descriptionView
    }

    override fun getOptionalView(): View? {
        return headerView.findViewById(ResourceIds.divider)
    }

    override fun getDescriptionMap(): Map<TextView, Int> {
        return descriptionMap
    }

    override fun onDetailsShown() {
        binding.lineChart.animateY(1500, Easing.EaseInOutQuad)
    }

    override fun getChart(): Chart<*> {
        return binding.lineChart
    }

    override fun getDetailContainer(): View {
        return headerView.findViewById<ImageView>(ResourceIds.navigationArrow)
    }

    /**
     * The hint view starts hidden, and onEntrySelected hides it again on every selection.
     */
    init {
        unitView?.visibility = View.GONE
    }

    override fun onEntrySelected(entry: Entry, highlight: Highlight?) {
        // The views are switched before the base class handles the entry, so a selection always
        // ends with the value shown and the hint hidden.
        unitView?.visibility = View.GONE
        valueView.visibility = View.VISIBLE
        super.onEntrySelected(entry, highlight)
    }

    open fun bindReport(report: TimeSeriesReportModel, constrainAxis: Boolean) {
        showReportDetails(report, constrainAxis)
    }

    /**
     * The highlight uses the entry's x value and the dataSetIndex of its DataSeriesEntry payload,
     * so entry.getData() must be a DataSeriesEntry or the cast throws. A null point, a null entry
     * or an entry without data clears all chart highlights, and chartListener then gets a null
     * entry with the point's highlight, which is null when point is null.
     */
    fun highlightEntry(point: ChartSelectedPoint?) {
        val entry: Entry? = point?.entry
        val highlight: Highlight? = point?.highlight
        if (entry != null && entry.getData() != null) {
            binding.lineChart.highlightValue(entry.getX(), (entry.getData() as DataSeriesEntry).dataSetIndex)
        } else {
            binding.lineChart.highlightValues(null)
            chartListener.highlightEntry(null, highlight)
        }
    }

    /**
     * Both new renderers share the left axis transformer and the chart's viewport handler, and
     * only the y renderer receives yTitle, so this is called again whenever the title changes.
     */
    fun updateLeftAxisRenderer(yTitle: String) {
        val leftAxisTransformer = binding.lineChart.getTransformer(YAxis.AxisDependency.LEFT)
        val rendererLeft = createYAxisRenderer(context, yTitle, binding.lineChart.getViewPortHandler(), leftAxisTransformer, binding.lineChart.getAxisLeft())
        binding.lineChart.setRendererLeftYAxis(rendererLeft)
        val renderer = createXAxisRenderer(context, binding.lineChart.getViewPortHandler(), leftAxisTransformer, binding.lineChart.getXAxis())
        binding.lineChart.setXAxisRenderer(renderer)
    }

    fun installDrawListener() {
        // The listener stays registered until the next setDrawListener call replaces it (detaching
        // does not remove it), so this body runs on every draw of the chart.
        binding.lineChart.setDrawListener(object : ViewTreeObserver.OnDrawListener {
            override fun onDraw() {
                // In landscape nothing runs and the pending zoom values are kept for a later
                // portrait draw.
                if (!KeyboardUtils.isLandscape(context)) {
                    val x: ChartOverlay = binding.sparklineView.sparklineHelper
                    val width = binding.lineChart.getViewPortHandler().getContentRect().width()
                    // Keeps the overlay's x transition within the current content width before any
                    // zoom is forwarded.
                    x.clampTransitionX(width)
                    val y = zoomY
                    // onRangeChanged fires only when both zoomY and zoomX are non-null, with zoomY
                    // as the first argument and zoomX as the second.
                    if (y != null) {
                        val scaleY = y.toFloat()
                        val selection = zoomX
                        if (selection != null) {
                            val offsetX = selection.toFloat()
                            val listener = binding.sparklineView.sparklineHelper.getOverlayListener()
                            listener?.onRangeChanged(scaleY, offsetX)
                        }
                    }
                    // Both are cleared on every portrait draw even when nothing was forwarded, so
                    // later draws never resend the constructor's zoom.
                    zoomX = null
                    zoomY = null
                }
            }
        })
    }

    fun applyDataSetSelection(dataSet: LineDataSet, constrainSelectionToAxes: Boolean) {
        // A stored selection is re-highlighted as is, and dataSet is not consulted.
        if (selection != null) {
            if (selection != null) {
                highlightEntry(selection!!)
            }
        } else {
            val entries = dataSet.getValues()
            // The last entry is chosen when entries exist and the flag is set, or when the set has
            // exactly one entry whatever the flag. For example, three entries with the flag false
            // reset the details view and leave selection null.
            if ((entries.isNotEmpty() && constrainSelectionToAxes) || dataSet.getValues().size == 1) {
                val entries = dataSet.getValues()
                val last: Entry = entries.last()
                selection = ChartSelectedPoint(last)
                if (selection != null) {
                    highlightEntry(selection!!)
                }
            } else {
                resetDetailsView()
            }
        }
    }

    fun setChartData(dataSet: LineDataSet) {
        // The visible x range is computed by the setVisibleXRange extension from this data set.
        binding.lineChart.setVisibleXRange(dataSet)
    }

    override fun setZoom(value: Float) {
        binding.lineChart.setZoom(value)
    }

    override fun setSparklineTransitionX(value: Float) {
        binding.sparklineView.sparklineHelper.setTransitionX(value)
    }

    override fun createGestureListener(report: ChartReportModel): OnChartGestureListener {
        // A fresh ChartGestureHandler replaces any earlier listener, and the listener returned is
        // the one read back from the chart; report is not used.
        binding.lineChart.setOnChartGestureListener(ChartGestureHandler(binding))
        return binding.lineChart.getOnChartGestureListener()
    }
}
