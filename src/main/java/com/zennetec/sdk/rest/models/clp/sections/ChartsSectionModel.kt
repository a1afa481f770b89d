/*
 * Adds chart ids, a chart section type, an orientation and the loaded chart items to the base
 * section. The Parcel constructor reads these after the base fields, in the order writeToParcel
 * writes them, and the item list is prefixed by its size. A null chartItems list counts as loading
 * and an empty id list counts as empty; both feed the base shouldHide check. The getters return
 * defaults in place of nulls: Report, VERTICAL and an Unknown report type.
 */
package com.zennetec.sdk.rest.models.clp.sections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.clp.chart.ChartItem
import com.zennetec.sdk.rest.models.clp.chart.ChartSectionType
import com.zennetec.sdk.rest.models.clp.chart.ReportType
import com.zennetec.sdk.utils.readStringList
import com.zennetec.sdk.utils.writeEnum

class ChartsSectionModel : AlpSectionModel {
    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        _chartIds = parcel.readStringList().toMutableList()
        // The enum is read back as a name string, and a name that matches nothing leaves the field
        // null.
        _chartSectionType = parcel.readString()?.let { readString ->
            ChartSectionType.values().firstOrNull { it.name == readString }
        }
        _orientation = parcel.readString()?.let { readString ->
            Orientation.values().firstOrNull { it.name == readString }
        }
        chartItems = readChartItems(parcel)
    }

    @SerializedName("ChartIds")
    private var _chartIds: MutableList<String>? = null

    @SerializedName("ChartSectionType")
    private var _chartSectionType: ChartSectionType? = null

    @SerializedName("Orientation")
    private var _orientation: Orientation? = null

    var chartItems: MutableList<ChartItem>? = null

    override fun copyFrom(source: AlpSectionModel) {
        super.copyFrom(source)
        // A source of another section class contributes only the base fields. The lists are copied
        // into new lists, but the ChartItem objects inside them are shared.
        val chartsSourceModel = source as? ChartsSectionModel
        if (chartsSourceModel != null) {
            _chartIds = chartsSourceModel._chartIds?.toMutableList()
            _chartSectionType = chartsSourceModel._chartSectionType
            _orientation = chartsSourceModel._orientation
            chartItems = chartsSourceModel.chartItems?.toMutableList()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as ChartsSectionModel

        if (_chartIds != other._chartIds) return false
        if (_chartSectionType != other._chartSectionType) return false
        if (_orientation != other._orientation) return false
        if (chartItems != other.chartItems) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (_chartIds?.hashCode() ?: 0)
        result = 31 * result + (_chartSectionType?.hashCode() ?: 0)
        result = 31 * result + (_orientation?.hashCode() ?: 0)
        result = 31 * result + (chartItems?.hashCode() ?: 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<ChartsSectionModel> {
        override fun createFromParcel(parcel: Parcel): ChartsSectionModel {
            return ChartsSectionModel(parcel)
        }

        override fun newArray(size: Int): Array<ChartsSectionModel?> {
            return arrayOfNulls(size)
        }
    }

    val chartIds: List<String>
        get() = _chartIds.orEmpty()

    val chartSectionType: ChartSectionType
        get() = _chartSectionType ?: ChartSectionType.Report

    val orientation: Orientation
        get() = _orientation ?: Orientation.DEFAULT

    /**
     * Uses the first chart item only; a null or empty list, or a missing report model, gives
     * Unknown.
     */
    val chartReportType: ReportType
        get() = chartItems?.firstOrNull()?.chartReportModel?.getType() ?: ReportType.Unknown

    override fun clone(): AlpSectionModel {
        return ChartsSectionModel().apply {
            copyFrom(this@ChartsSectionModel)
        }
    }

    enum class Orientation {
        @SerializedName("Horizontal")
        HORIZONTAL,
        @SerializedName("Vertical")
        VERTICAL;

        companion object {
            val DEFAULT: Orientation = VERTICAL
        }

        /**
         * Matches the serialized names, so HORIZONTAL gives "Horizontal" and VERTICAL gives
         * "Vertical".
         */
        val displayValue: String
            get() = when (this) {
                HORIZONTAL -> "Horizontal"
                else -> "Vertical"
            }
    }

    override fun isEmpty(): Boolean {
        return chartIds.isEmpty()
    }

    /**
     * A null list marks loading, not an empty one, and readChartItems keeps that difference across
     * a Parcel.
     */
    override fun isLoading(): Boolean {
        return chartItems == null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeStringList(_chartIds)
        parcel.writeEnum(_chartSectionType)
        parcel.writeString(_orientation?.name)
        writeToParcel(chartItems, parcel, flags)
    }

    // A size of -1 marks a null list
    private fun writeToParcel(list: List<ChartItem>?, parcel: Parcel, flags: Int) {
        // Example: a null list writes -1 and nothing else, while a list of two writes 2 followed
        // by both items.
        val size = list?.size ?: -1
        parcel.writeInt(size)
        list?.let {
            for (value in list) {
                parcel.writeParcelable(value, flags)
            }
        }
    }

    private fun readChartItems(parcel: Parcel): MutableList<ChartItem>? {
        val size = parcel.readInt()
        // A negative size restores null instead of an empty list.
        if (size < 0) return null
        val list = mutableListOf<ChartItem>()
        repeat(size) {
            val value = parcel.readParcelable<ChartItem>(ChartItem::class.java.classLoader)
            // Null entries are skipped, so a size of 3 with one null item gives a list of 2.
            if (value != null) {
                list.add(value)
            }
        }
        return list
    }
}
