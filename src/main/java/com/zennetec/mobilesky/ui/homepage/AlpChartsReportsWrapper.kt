/*
 * Packs a chart-ID-to-ChartItem map into one Parcelable value. writeToParcel writes the whole map,
 * and the parcel constructor reads it back into a fresh HashMap, using the ChartItem class loader
 * for the values. Equality and hash code depend only on the map contents.
 */
package com.zennetec.mobilesky.ui.homepage

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.clp.chart.ChartItem
import java.util.HashMap
import java.util.Objects

/**
 * Wraps the associative map of chart ID to chart item.
 */
class AlpChartsReportsWrapper() : Parcelable {

    var chartItemsByChartId: Map<String, ChartItem> = mutableMapOf()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as AlpChartsReportsWrapper

        if (chartItemsByChartId != other.chartItemsByChartId) return false

        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(chartItemsByChartId)
    }

    /**
     * readMap fills a map it is given, so a mutable HashMap is assigned first and passed in; an
     * empty parceled map leaves it empty.
     */
    constructor(parcel: Parcel) : this() {
        chartItemsByChartId = HashMap<String, ChartItem>()
        parcel.readMap(chartItemsByChartId, ChartItem::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeMap(chartItemsByChartId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlpChartsReportsWrapper> {
        override fun createFromParcel(parcel: Parcel): AlpChartsReportsWrapper {
            return AlpChartsReportsWrapper(parcel)
        }

        override fun newArray(size: Int): Array<AlpChartsReportsWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
