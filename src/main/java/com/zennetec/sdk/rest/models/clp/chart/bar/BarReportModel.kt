package com.zennetec.sdk.rest.models.clp.chart.bar

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.ReportType
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.time.DataSeriesConfig
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import com.zennetec.sdk.utils.writeEnum

/**
 *
 * This is the typical bar report which shape stack/grouping as same customer correlation component
 */
open class BarReportModel : TimeSeriesReportModel {
    @SerializedName(value = "type")
    var barType: BarType? = null

    constructor() : super() {
        reportType = ReportType.Bar
    }

    /**
     * The superclass fields are read first and the bar type last, the same order writeToParcel
     * writes them in.
     */
    constructor(source: Parcel) : super(
        source
    ) {
        // This sets Bar whatever the superclass constructor left in reportType.
        reportType = ReportType.Bar
        // Look the enum up by its written name, falling back to Stacked
        val name = source.readString()
        // A null name or one matching no constant falls back to Stacked.
        val type = name?.let { n -> BarType::class.java.enumConstants?.firstOrNull { it.name == n } }
        barType = type ?: BarType.Stacked
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so a subclass instance is never equal to a plain
        // BarReportModel.
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false
        other as BarReportModel
        return barType == other.barType
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (barType?.hashCode() ?: 0)
        return result
    }

    /**
     * @return chart category of the bar report
     */
    override fun getCategories(): List<ChartCategory>
        {
            // Keys and values come from the same map, so position i in both lists refers to one
            // series.
            val seriesConfigSorted: Collection<DataSeriesConfig> = seriesConfig.values
            val keys = seriesConfig.keys.toList()
            val seriesList = seriesConfigSorted.toList()
            // A category's index is its position in seriesConfig, e.g. keys [a, b] give categories
            // 0 and 1.
            return seriesList.indices.map { ChartCategory(it,keys[it],seriesList[it].label, seriesList[it].color) }
        }

    /**
     * Returns category label of bar report based on the data set key
     *
     * @return The static label specified in seriesConfig based on dataSetKey, or if doesn't exist return empty string
     */
    fun getCategory(dataSetKey: String): String {
        return seriesConfig.let {
            if (it.containsKey(dataSetKey)) {
                return it[dataSetKey]?.label ?: ""
            } else ""
        }
    }

    /**
     * Returns a list of series data set entry model of the same type of data resource key with different x_values
     *
     * @param dataSourceIndex index of the specified dataSourceKey in dataSources array of bar report
     * @return a list of series to display, skipping entries without a value
     */
    override fun getSeriesByDataSourceIndex(dataSourceIndex: Int): List<DataSeriesEntry> {
        val series = arrayListOf<DataSeriesEntry>()
        // The index must be valid for dataSeriesKeys.
        val dataSourceKey = dataSeriesKeys[dataSourceIndex]
        val config = seriesConfig[dataSourceKey]
        // With no config for the key, the lookup key is "", which usually matches nothing and
        // gives an empty list.
        val yValue = config?.y?:""
        seriesData.mapIndexed { index, mutableMapEntry ->
            val value = if (mutableMapEntry.containsKey(yValue)) mutableMapEntry[yValue] else null
            value?.let {
                if (value.isNotEmpty())  {
                    // xValue is the row position as a float string, so row 2 gives "2.0"; every
                    // entry shares the same display label.
                    series.add(DataSeriesEntry(dataSourceIndex, xValue = index.toFloat().toString(), xDisplayValue = getXLabel(dataSourceKey) ?: "", yValue =it, dataSetKey = dataSourceKey))
                }
            }
        }

        return series
    }

    /**
     * A row with no "x" value yields an empty label, so the label count always equals the row
     * count.
     */
    override fun getXLabels(): List<String>
        = seriesData.map { it["x"] as String? ?: "" }
    /**
     * Indicate regular bar considered as a not multi range bar
     *
     * mult-range contains only two pair ranges.
     * example of regular bar:
     * x=[Feb 2, Feb 3, Feb 4], 1=[100, 200, 300]
     * example of multi range bar:
     * x=[Feb 2, Feb 3, Feb 4], rangeOne=[0 to 25], rangeTwo=[50 to 100]
     */
    val isRegularBar: Boolean
        get() = seriesData.all { it.values.size == 2 }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeEnum(barType)
    }

    override fun getChartTypeDisplayName() = DISPLAY_NAME

    companion object {
        /*
         * Display Name for this data set, if selected from a chart.
         */
        const val DISPLAY_NAME = "Bar"
        /**
         * Android finds CREATOR as a static field, which JvmField provides.
         */
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<BarReportModel> = object : Parcelable.Creator<BarReportModel> {
            override fun createFromParcel(source: Parcel): BarReportModel = BarReportModel(source)
            override fun newArray(size: Int): Array<BarReportModel?> = arrayOfNulls(size)
        }
    }
}
