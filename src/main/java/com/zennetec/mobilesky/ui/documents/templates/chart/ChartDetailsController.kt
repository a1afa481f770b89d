/*
 * Drives the header area of a chart screen. It shows the report title and either a tap hint or the
 * selected point's formatted values, and it decides when a tap on the overlay opens a time-series
 * drill-down. Subclasses supply the concrete chart and views through the abstract getters, so
 * every shared method works on whatever views a layout provides. Zoom factors and the selected
 * point are mutable state kept here: the setters write them, and restoreZoom and the overlay click
 * handler read them later. The click handler reads the stored selection, so setSelection must have
 * run before a tap can open a drill-down.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart

import android.content.Context
import android.graphics.Typeface
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.ColorUtils
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.data.Entry
import com.google.android.material.chip.ChipGroup
import com.zennetec.mobilesky.databinding.FragmentChartTemplateBinding
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.FilterChip
import com.zennetec.mobilesky.utils.AccessibilityHelper
import com.zennetec.mobilesky.utils.KeyboardUtils
import com.zennetec.requestor.R
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import com.zennetec.sdk.utils.getColorCompat

@Suppress("TooManyFunctions", "LongParameterList")
abstract class ChartDetailsController(
    @JvmField protected val binding: FragmentChartTemplateBinding,
    @JvmField protected val chartListener: ChartView,
    @JvmField protected var zoomX: Float?,
    @JvmField protected var zoomY: Float?,
    @JvmField protected var selection: ChartSelectedPoint?
) {
    /**
     * Taken once from the binding root; every color, string and orientation lookup here uses it.
     */
    @JvmField protected val context: Context = binding.root.context

    /**
     * Always shows the overlay and puts the header back in its hint state; onDetailsShown runs
     * only when the caller passes isEmpty as true.
     */
    fun showReportDetails(report: TimeSeriesReportModel, isEmpty: Boolean) {
        getOverlayView().visibility = View.VISIBLE
        setChartTitle(report)
        resetDetailsView()

        if (isEmpty) {
            onDetailsShown()
        }
    }

    fun setupClickListener(report: TimeSeriesReportModel) {
        // The handler is attached only when chartListener.isEmpty() returns true; otherwise the
        // overlay keeps whatever click listener it already had. The x label gets the same color
        // that showEntryDetails uses for entries that can drill down.
        if (!chartListener.isEmpty()) return

        getXValueView().setTextColor(getColorCompat(context, com.zennetec.snowchat.R.color.tropical_rain))
        getOverlayView().setOnClickListener {
            // The selection is read when the tap happens, not when the listener is set, so later
            // setSelection calls take effect. A null selection, non-DataSeriesEntry data or a
            // missing aggregate query makes the tap do nothing.
            if (selection != null) {
                val selectedEntry =
                    getSelectedEntry(selection?.entry, selection?.highlight)
                if (selectedEntry != null && hasAggregateQuery(report, selectedEntry)) {
                    chartListener.showTimeSeries(report, selectedEntry)
                }
            }
        }
    }

    /**
     * Each subclass returns its own chart and views, and the shared methods call these getters on
     * every use instead of caching the results.
     */
    abstract fun getChart(): Chart<*>
    abstract fun getOverlayView(): View
    abstract fun getDetailContainer(): View
    abstract fun getTitleView(): TextView
    abstract fun getValueView(): TextView
    abstract fun getXValueView(): TextView
    /**
     * The optional and hint views may be absent from a layout; callers use safe calls, so a null
     * return simply skips those updates.
     */
    abstract fun getOptionalView(): View?
    abstract fun getHintView(): TextView?
    abstract fun getDescriptionMap(): Map<TextView, Int>
    abstract fun onDetailsShown()

    /**
     * True only when chartListener.isEmpty() is true and the entry's series config has an
     * aggregate query keyed by the entry's formatted x label. A missing series key gives a null
     * config and so false. Example: seriesConfig["sales"].aggregateQueries holding "Q1" lets an
     * entry with dataSetKey "sales" whose label formats to "Q1" qualify.
     */
    open fun hasAggregateQuery(report: TimeSeriesReportModel, chartSelectedPoint: DataSeriesEntry): Boolean {
        return (chartListener.isEmpty()) &&
            (
                report.seriesConfig[chartSelectedPoint.dataSetKey].let { config ->
                    val xLabel = ChartFormatter.getXLabel(report, chartSelectedPoint)
                    config?.aggregateQueries?.get(xLabel) != null
                }
                )
    }

    open fun setupTouchListeners() {
        // A down-touch on the overlay clears loading, and returning false leaves the event
        // unconsumed, so the overlay's own click handling still runs.
        getOverlayView().setOnTouchListener { _, e -> if (e?.action == MotionEvent.ACTION_DOWN) chartListener.setLoading(false); false }
        // A down-touch on the chart sets loading before the chart handles the event itself; with a
        // null view the event counts as consumed.
        getChart().setOnTouchListener { v, e ->
            if (e?.action == MotionEvent.ACTION_DOWN) chartListener.setLoading(true)
            v?.onTouchEvent(e) ?: true
        }
    }

    /**
     * Ignores highlight, so only the entry's attached data decides. Anything that is not a
     * DataSeriesEntry, including a null entry, yields null.
     */
    open fun getSelectedEntry(entry: Entry?, highlight: Highlight?): DataSeriesEntry? {
        if (entry?.getData() !is DataSeriesEntry) {
            return null
        }
        return entry.getData() as DataSeriesEntry
    }

    /**
     * Expects the entry's data to be a DataSeriesEntry, because the cast has no fallback. The
     * highlight goes to the listener first, then the raw x and y strings are announced.
     */
    open fun onEntrySelected(entry: Entry, highlight: Highlight?) {
        val dataEntry = entry.getData() as DataSeriesEntry
        chartListener.highlightEntry(entry, highlight)
        logSelectedValue(dataEntry.xValue, dataEntry.yValue)
    }

    /**
     * Restores saved zoom only in portrait and only when zoomX is set, and zoomY is read only
     * inside that branch. Example: zoomX 2f and zoomY 1.5f apply X zoom 2, translate the handler
     * by 2 and 1, pass 1.5 to the sparkline and show the reset button; zoomY 1f shows no button.
     */
    open fun restoreZoom(report: ChartReportModel) {
        // Concrete controllers are expected to implement ZoomableChart.
        val zoomableChart = this as ZoomableChart
        val zoomHandler = zoomableChart.createGestureListener(report)
        if (!KeyboardUtils.isLandscape(context)) {
            zoomX?.let { scaleX ->
                zoomableChart.setZoom(scaleX)
                // A null handler skips only the translation; the zoom itself is still applied.
                zoomHandler?.onChartTranslate(null, scaleX, 1f)
                zoomY?.let { scaleY ->
                    if (scaleY > 1) {
                        zoomableChart.setSparklineTransitionX(scaleY)
                        binding.restoreZoomButtonLayout.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Puts the header into its no-selection state. Landscape hides the value and shows the hint
     * view, while portrait writes the hint into the value view itself as light italic secondary
     * text at 13sp; showEntryDetails undoes this styling.
     */
    open fun resetDetailsView() {
        getDetailContainer().visibility = View.GONE
        if (KeyboardUtils.isLandscape(context)) {
            getValueView().visibility = View.GONE
            getHintView()?.visibility = View.VISIBLE
            getXValueView().text = ""
            getHintView()?.setText(R.string.tap_graph_to_view_details)
            getOptionalView()?.visibility = View.GONE
            return
        }

        getValueView().visibility = View.VISIBLE
        getValueView().text = ""
        getValueView().setText(R.string.tap_graph_to_view_details)
        getValueView().typeface = Typeface.create("sans-serif-light", Typeface.ITALIC)
        getValueView().setTextColor(getColorCompat(context, R.color.header_secondary_text))
        getValueView().textSize = 13f
        getXValueView().text = ""
    }

    /**
     * The y value is formatted per report and sized by its length. The detail container and the
     * drill-down color appear only when hasAggregateQuery would also let the overlay tap act.
     */
    open fun showEntryDetails(report: TimeSeriesReportModel, selectedEntry: DataSeriesEntry) {
        val yValue =
            ChartFormatter.formatHeaderValue(context, report, selectedEntry.yValue.toDouble())
        getValueView().setTextColor(getColorCompat(context, R.color.primary_text_color))
        setChartTitle(report)
        getValueView().typeface = Typeface.create("sans-serif", Typeface.NORMAL)
        getValueView().text = yValue
        updateYHeaderTextSize(yValue)

        getXValueView().text = selectedEntry.xDisplayValue.toString()
        getDetailContainer().visibility =
            if (hasAggregateQuery(report, selectedEntry)) {
                getXValueView().setTextColor(getColorCompat(context, com.zennetec.snowchat.R.color.tropical_rain))
                View.VISIBLE
            } else {
                getXValueView().setTextColor(getColorCompat(context, R.color.header_secondary_text))
                View.GONE
            }

        // Shown only in landscape; in portrait it is hidden.
        getOptionalView()?.visibility = if (KeyboardUtils.isLandscape(context)) View.VISIBLE else View.GONE

        // Runs last because each description is built from the view's current text, which each
        // resource string receives as its format argument.
        for ((view, resId) in getDescriptionMap()) {
            view.contentDescription = context.getString(resId, view.text)
        }
    }

    /**
     * Landscape always uses the 13 size. In portrait, a y value longer than the
     * chart_y_max_characters_limit resource drops from the 34 size to the 16 size, and a value
     * exactly at the limit keeps the large size.
     */
    open fun updateYHeaderTextSize(yHeaderValue: String) {
        val resources = context.resources
        if (KeyboardUtils.isLandscape(context)) {
            getValueView().textSize = resources.getInteger(R.integer.chart_y_value_size_13).toFloat()
            return
        }
        val textSize =
            if (yHeaderValue.length > resources.getInteger(R.integer.chart_y_max_characters_limit)) {
                resources.getInteger(R.integer.chart_y_value_size_16)
            } else {
                resources.getInteger(R.integer.chart_y_value_size_34)
            }
        getValueView().textSize = textSize.toFloat()
    }

    open fun logSelectedValue(x: String, y: String) {
        AccessibilityHelper.sendAccessibilityAnnouncement(context, "x value  $x y value $y")
    }

    /**
     * Resets all three charts in the binding, not only getChart(), and hides the button that
     * restoreZoom may have shown.
     */
    fun setupResetZoomButton() {
        binding.restoreZoomButton.setOnClickListener {
            binding.primaryChart.fitScreen()
            binding.secondaryChart.resetZoom()
            binding.tertiaryChart.fitScreen()

            binding.restoreZoomButtonLayout.visibility = View.GONE
        }
    }

    fun setChartTitle(report: TimeSeriesReportModel) {
        getTitleView().text = report.getCharTitle()
    }

    fun setMarkerView(mv: MarkerView) {
        getChart().let { chart ->
            mv.setChartView(chart)
            chart.setMarker(mv)
        }
    }

    /**
     * These setters only store values; nothing redraws until restoreZoom or a tap reads them.
     */
    fun setZoomX(zoom: Float?) {
        zoomX = zoom
    }

    fun setZoomY(zoom: Float?) {
        zoomY = zoom
    }

    fun setSelection(point: ChartSelectedPoint?) {
        selection = point
    }

    fun getBinding(): FragmentChartTemplateBinding {
        return binding
    }

    fun getChartListener(): ChartView {
        return chartListener
    }

    fun getContext(): Context {
        return context
    }

    /**
     * Null when the layout has no filter layout, in which case addFilterView and clearFilterViews
     * do nothing.
     */
    open fun getFilterContainer(): ChipGroup? =
        binding.filterLayout?.filterChipGroup

    fun addFilterView(filter: FilterChip) {
        getFilterContainer()?.addView(filter)
    }

    fun clearFilterViews() {
        getFilterContainer()?.removeAllViews()
    }

    fun getLineColor(): Int {
        return getColorCompat(context, R.color.chart_line_color)
    }

    fun getChartLabelColor(): Int {
        return getColorCompat(context, R.color.chart_label_color)
    }

    fun getZoomX(): Float? {
        return zoomX
    }

    fun getZoomY(): Float? {
        return zoomY
    }

    fun getSelection(): ChartSelectedPoint? {
        return selection
    }

    fun getGreyTransparent(): Int {
        // Returns the same grey with an alpha of 0x64, which is 100 out of 255.
        return ColorUtils.setAlphaComponent(getColorCompat(context, R.color.gull_grey), 0x64)
    }
}
