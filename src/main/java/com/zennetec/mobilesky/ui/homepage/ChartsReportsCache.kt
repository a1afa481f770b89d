/*
 * Stores chart items per ALP id in the parcel box, wrapped in AlpChartsReportsWrapper under a key
 * built from the id. Reads go straight to the parcel box. A read that fails is logged, evicted and
 * returned as null.
 */
package com.zennetec.mobilesky.ui.homepage

import com.zennetec.mobilesky.utils.AsyncParcelCache
import com.zennetec.sdk.rest.models.clp.chart.ChartItem
import timber.log.Timber

/**
 * Stores the chart items of an ALP in the parcel box for reuse.
 */
class ChartsReportsCache(private val parcelBox: AsyncParcelCache) {
    private val cache = HashMap<String, AlpChartsReportsWrapper>()

    fun clear() {
        cache.clear()
        parcelBox.clear()
    }

    fun getWrapper(alpId: String): AlpChartsReportsWrapper? {
        return try {
            // The cast fails for any stored value of another type, and the catch below handles
            // that.
            parcelBox.get(getCacheKey(alpId)) as AlpChartsReportsWrapper?
        } catch (e: Exception) {
            Timber.e(e)
            // Removing the unreadable entry means the next call for this id returns null without
            // hitting the same failure.
            parcelBox.remove(getCacheKey(alpId))
            null
        }
    }

    fun getChartItems(alpId: String): Map<String, ChartItem>? {
        return getWrapper(alpId)?.chartItemsByChartId
    }

    /**
     * For example, the id "42" gives the key "42_chart_data".
     */
    fun getCacheKey(alpId: String): String = alpId + "_chart_data"

    fun putChartItems(alpId: String, chartItemsByChartId: Map<String, ChartItem>) {
        // Replaces any earlier entry stored for the same id.
        parcelBox.put(getCacheKey(alpId), AlpChartsReportsWrapper().apply {
            this.chartItemsByChartId = chartItemsByChartId
        })
    }
}
