package com.zennetec.mobilesky.ui.documents.templates.chart.donut

import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

/**
 * The donut's one pie data set. seriesIndexMap gives each category (x value) its 1-based colour
 * index, which also picks the category's pattern in accessible mode.
 */
class DonutChartData(
    entries: List<PieEntry>,
    label: String,
    private val seriesIndexMap: Map<String, Int>
) : PieDataSet(entries, label) {

    /**
     * 0 for a category that has no index.
     */
    fun getCategoryIndex(categoryName: String): Int = seriesIndexMap[categoryName] ?: 0
}
