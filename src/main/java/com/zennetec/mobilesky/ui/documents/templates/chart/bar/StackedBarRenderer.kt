/*
 * Handles selection on a stacked bar chart, where a tap picks one segment of a bar. The listener
 * resolves the segment from the highlight's stack index and shows its details. It stores a copy of
 * the bar entry that carries only that segment and mirrors the highlight on barChartViewer.
 * restoreSelection later looks up the bar again by x and matches the stored segment by x, y and
 * series key, so the highlight follows the segment if its stack position has changed.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.bar

import android.annotation.SuppressLint
import android.view.View
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.zennetec.mobilesky.databinding.FragmentChartTemplateBinding
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartSelectedPoint
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartView
import com.zennetec.sdk.rest.models.clp.chart.BarDataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.StackedBarDataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel

class StackedBarRenderer(
    binding: FragmentChartTemplateBinding,
    valuesVisible: Boolean,
    chartListener: ChartView,
    minimum: Float?,
    maximum: Float?,
    selectedPoint: ChartSelectedPoint?,
    categories: List<ChartCategory>?
) : BarChartTemplate(
    binding = binding,
    stacked = valuesVisible,
    chartListener = chartListener,
    yOffset = minimum,
    currentEntry = maximum,
    selectedPoint = selectedPoint,
    categories = categories
) {
    @SuppressLint("SetTextI18n")
    override fun showEntryDetails(report: TimeSeriesReportModel, selectedEntry: DataSeriesEntry) {
        super.showEntryDetails(report, selectedEntry)

        // A key absent from the config gives an empty label. A label that already contains a
        // parenthesis is appended as it is: 'Jan' with 'Sales (USD)' gives 'Jan Sales (USD)',
        // while 'Sales' gives 'Jan (Sales)'.
        val keyValue = report.seriesConfig[selectedEntry.dataSetKey]?.label ?: ""
        if (keyValue.contains("(")) {
            getXValueView().text = "${selectedEntry.xDisplayValue} $keyValue"
            return
        }

        getXValueView().text = "${selectedEntry.xDisplayValue} (${keyValue})"
    }

    override fun bindChart(report: BarReportModel, animate: Boolean) {
        super.bindChart(report, animate)
        // Runs after the base binding has filled the chart.
        showTooltip(report)
        addCategoryButtons(report)
    }

    /**
     * The chart's marker must be a BarTooltipView. The cast throws for any other marker or a
     * null one.
     */
    override fun updateXAxisPositions(xPositions: List<Float>) {
        super.updateXAxisPositions(xPositions)
        (barChart.marker as BarTooltipView).setXPositions(xPositions)
    }

    override fun setupValueSelectionListener(report: BarReportModel) {
        barChart.setOnChartValueSelectedListener(
            object : OnChartValueSelectedListener {
                // For a stacked BarEntry, y is the sum of its stack values, so the zero test below
                // checks the whole bar's total rather than the tapped segment.
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    // An entry whose y is 0 is handled like an empty selection and resets the
                    // chart.
                    if (e == null || e.getY() == 0f) {
                        resetChart()
                        return
                    }

                    getHintView()?.visibility = View.GONE
                    getValueView().visibility = View.VISIBLE
                    barChart.setDrawMarkers(true)

                    onEntrySelected(report, e, h)
                }

                override fun onNothingSelected() {
                    resetChart()
                }
            })
    }

    override fun onEntrySelected(report: BarReportModel, e: Entry, highlight: Highlight?) {
        val barEntry = e as BarEntry
        val selectedEntry = getSelectedEntry(barEntry, highlight) ?: return

        showEntryDetails(report, selectedEntry)

        // The copy holds just the chosen segment as its data, so the stored selection and the
        // listeners see one series value instead of the whole stack.
        val newEntry = barEntry.copy()
        newEntry.setData(selectedEntry)
        setSelection(ChartSelectedPoint(newEntry, highlight))
        onEntrySelected(newEntry, highlight)

        barChartViewer.highlightValue(highlight)
    }

    override fun restoreSelection(report: BarReportModel) {
        val selectedPoint = getSelection() ?: return
        val entry = selectedPoint.entry ?: return
        val highlight = selectedPoint.highlight ?: return

        val barData = barChart.barData

        val barEntry = entry as BarEntry
        // Throws unless the stored highlight resolves to a StackedBarDataSeriesEntry.
        val stackedEntry = getSelectedEntry(barEntry, selectedPoint.highlight) as StackedBarDataSeriesEntry
        val xValue = barEntry.getX()
        val yValue = barEntry.getY()

        // Looks the bar up again in the first data set, because the stored entry is a detached
        // copy.
        val chartEntry = barData.dataSets.first().getEntryForXValue(xValue, yValue)
        val newSelectedEntry = findStackedEntry(chartEntry, stackedEntry) ?: return

        barChart.setDrawMarkers(true)
        // Uses the matched segment's current stackedIndex, not the stored one, so the same segment
        // is highlighted after series are filtered in or out.
        barChart.highlightValue(xValue, highlight.getDataSetIndex(), newSelectedEntry.stackedIndex)
        barChartViewer.highlightValue(xValue, highlight.getDataSetIndex(), newSelectedEntry.stackedIndex)
        setValueVisibility(true)
        showEntryDetails(report, newSelectedEntry)
    }

    /**
     * Returns null when the entry's data is not a list. Every element is cast to
     * StackedBarDataSeriesEntry, so a list of any other type throws.
     */
    fun findStackedEntry(barEntry: BarEntry, data: DataSeriesEntry): StackedBarDataSeriesEntry? {
        val stackEntries =
            barEntry.getData() as? List<*> ?: return null
        return stackEntries
            .firstOrNull {
                val stackedEntry = it as StackedBarDataSeriesEntry
                stackedEntry.xValue == data.xValue &&
                        stackedEntry.yValue == data.yValue &&
                        stackedEntry.dataSetKey == data.dataSetKey
            } as? StackedBarDataSeriesEntry
    }

    /**
     * A highlight index at or past entry.getRanges().size yields null. An index of -1 picks the only
     * element of a single-element list, and a lone BarDataSeriesEntry is returned directly.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getSelectedEntry(entry: Entry?, h: Highlight?): DataSeriesEntry? {
        return when {
            entry == null || h == null || entry !is BarEntry -> null
            // For a stacked entry the range count equals the number of stack values, e.g. 3
            // segments allow indexes 0 to 2.
            h.getStackIndex() >= entry.getRanges().size -> null
            entry.getData() is BarDataSeriesEntry -> entry.getData() as BarDataSeriesEntry
            else -> {
                val dataList = entry.getData() as List<BarDataSeriesEntry>
                if (h.getStackIndex() == -1 && dataList.size == 1) {
                    dataList.first()
                } else {
                    // A stack index of -1 with more than one element throws here.
                    dataList[h.getStackIndex()]
                }
            }
        }
    }
}
