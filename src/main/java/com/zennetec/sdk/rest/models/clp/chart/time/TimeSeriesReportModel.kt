/*
 * Holds a time-series chart report read from JSON through Gson names and turns it into per-series
 * plotting data, titles and a drill-down link. The iteration order of seriesConfig's keys defines
 * the integer series index that getCategories, getSeriesByDataSourceIndex and the label, table and
 * type lookups share. Each entry of seriesData is one point: a map holding an "x" value and one y
 * column per series, named by that series' config. The Parcel constructor and writeToParcel must
 * keep the same field order, after the parent's fields, and update copies content fields from
 * another instance of this type.
 */
package com.zennetec.sdk.rest.models.clp.chart.time

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesType
import com.zennetec.sdk.rest.models.clp.chart.ReportType
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.utils.Identifiable
import com.zennetec.sdk.utils.writeEnum

open class TimeSeriesReportModel : ChartReportModel, Identifiable {
    /**
     * Read from the accessibility caption key and used as the fallback title in getCharTitle.
     */
    @SerializedName("accessibilityTableCaption") var reportName = ""
    @SerializedName("chartTitle") var chartTitle = ""
    @SerializedName("seriesConfig") var seriesConfig: Map<String, DataSeriesConfig> = mutableMapOf()
    @SerializedName("seriesData") var seriesData: List<Map<String, String>> = mutableListOf()
    /**
     * Only the value "never" hides the title in toShowChartTitle, so an empty or unknown value
     * shows it.
     */
    @SerializedName("showChartTitle") var showChartTitle: String = ""
    @SerializedName("navigationUrls") var navigationUrls = mutableListOf<ChartNavigationUri>()
    @SerializedName("formattersConfig") var formattersConfig: FormattersConfig? = null
    @SerializedName("yAxisConfig") var yAxisConfig: YAxisConfig? = null

    /**
     * The Parcel constructor later replaces this value with whatever type name it reads.
     */
    init {
        reportType = ReportType.TimeSeries
    }

    override fun getChartTypeDisplayName(): String = DISPLAY_NAME

    /**
     * first() throws NoSuchElementException when seriesConfig is empty, and drilldownUrl depends
     * on this getter.
     */
    val firstSeriesConfig: DataSeriesConfig get() = seriesConfig.values.first()

    /**
     * showChartTitle and navigationUrls are not compared, so two reports that differ only in those
     * fields are equal, and hashCode uses the same set of fields.
     */
    override fun equals(other: Any?): Boolean {
        if (!super.equals(other)) {
            return false
        }
        if (other !is TimeSeriesReportModel) {
            return false
        }
        if (reportName != other.reportName) {
            return false
        }
        if (chartTitle != other.chartTitle) {
            return false
        }
        if (seriesConfig != other.seriesConfig) {
            return false
        }

        if (formattersConfig != other.formattersConfig) {
            return false
        }

        if (yAxisConfig != other.yAxisConfig) {
            return false
        }

        return seriesData == other.seriesData
    }

    override fun getId(): String {
        return chartReportId.orEmpty()
    }

    override fun getName(): String {
        return reportName
    }

    override fun getCharTitle(): String {
        return if (chartTitle.isNotEmpty()) chartTitle else reportName
    }

    open fun getXLabels(): List<String> {
        return formattersConfig?.xLabels ?: listOf()
    }

    /**
     * An index outside dataSeriesKeys throws IndexOutOfBoundsException, and a series with no
     * aggregate function gives "".
     */
    fun getAggregateFunction(keyIndex: Int): String {
        val dataSeriesKey = dataSeriesKeys[keyIndex]
        return seriesConfig[dataSeriesKey]?.aggregateFunction ?: ""
    }

    /**
     * Indices match getSeriesByDataSourceIndex because both walk seriesConfig in the same order,
     * so keys ["a","b"] give category 0 for "a" and category 1 for "b".
     */
    open fun getCategories(): List<ChartCategory> {
        val categories = mutableListOf<ChartCategory>()
        val dataSeriesConfig = seriesConfig.values.toList()
        val keys = seriesConfig.keys.toList()

        for (i in dataSeriesConfig.indices) {
            categories.add(
                ChartCategory(
                    dataSetIndex = i,
                    dataSetKey = keys[i],
                    title = dataSeriesConfig[i].label,
                    color = dataSeriesConfig[i].color
                )
            )
        }

        return categories
    }

    open fun getSeriesByDataSourceIndex(dataSourceIndex: Int): List<DataSeriesEntry> {
        val entries = mutableListOf<DataSeriesEntry>()
        val dataSeriesKey = dataSeriesKeys[dataSourceIndex]
        val dataSeriesConfig = seriesConfig[dataSeriesKey]
        val dataSeriesKeyY = dataSeriesConfig?.y

        for (graphIndex in seriesData.indices) {
            val graphData = seriesData[graphIndex]

            // The y column name comes from the series config, and a missing config or a point
            // without that column gives null.
            val rawYValue: String? =
                if (dataSeriesKeyY != null && graphData.containsKey(dataSeriesKeyY))
                    graphData.getValue(dataSeriesKeyY)
                else null

            // When there are fewer x labels than points, the extra points get "" as their display
            // value.
            val xLabel: String = getXLabel(graphIndex) ?: ""

            // Missing or empty values are plotted as zero
            val rawY = if (rawYValue.isNullOrEmpty()) "0" else rawYValue

            // getValue throws NoSuchElementException for a point without "x"; a point
            // {"x":"1","count":""} with y "count" yields yValue "0".
            val entry = DataSeriesEntry(
                dataSetIndex = dataSourceIndex,
                xValue = graphData.getValue("x"),
                xDisplayValue = xLabel,
                yValue = rawY,
                dataSetKey = dataSeriesKey
            )
            entries.add(entry)
        }

        return entries
    }

    /**
     * Returns null for an index past the end instead of throwing, but a negative index still
     * throws.
     */
    fun getDataSetKey(dataSourceIndex: Int): String? {
        return if (dataSourceIndex < seriesConfig.keys.size)
            seriesConfig.keys.toList()[dataSourceIndex]
        else null
    }

    fun getXLabel(graphIndex: Int): String? {
        val xLabels = getXLabels()
        return if (graphIndex < xLabels.size) xLabels[graphIndex] else null
    }

    private val dataSourceCount: Int
        get() = seriesConfig.size

    /**
     * Each access builds a new list from the keys, so index lookups stay in step with the current
     * map.
     */
    protected val dataSeriesKeys: List<String>
        get() = seriesConfig.keys.toList()

    val dataSourcesConfig: List<DataSeriesConfig>
        get() = seriesConfig.values.toList()

    fun getDataSeriesLabel(dataSourceIndex: Int): String {
        val dataSeriesKey = dataSeriesKeys[dataSourceIndex]
        return seriesConfig[dataSeriesKey]?.label ?: ""
    }

    fun getTableName(dataSourceIndex: Int): String {
        val dataSeriesKey = dataSeriesKeys[dataSourceIndex]
        return seriesConfig[dataSeriesKey]?.tableName ?: ""
    }

    fun getDataSeriesType(dataSourceIndex: Int): DataSeriesType {
        val dataSeriesKey = dataSeriesKeys[dataSourceIndex]
        // Falls back to Line when the series has no config or its types list is empty.
        return seriesConfig[dataSeriesKey]?.types?.firstOrNull() ?: DataSeriesType.Line
    }

    /**
     * One sum per series of its y column over all points, parsed through Float, with missing or
     * unparsable values counted as 0; y values "1.5", "abc" and "2" sum to 3.5.
     */
    val dataSetsCounts: List<Double>
        get() = seriesConfig.keys.map { key ->
            seriesData.fold(0.0) { acc, map ->
                val config = seriesConfig[key]
                val yKey = config?.y
                val value = yKey?.let { map[it] }

                acc + (value?.toFloatOrNull()?.toDouble() ?: 0.0)
            }
        }

    val colors: List<String>
        get() = seriesConfig.values.map { it.color }

    val ytitle: String? get() = yAxisConfig?.yConfiguration?.title

    /**
     * Throws NoSuchElementException if seriesConfig or the first series' aggregateQueries is
     * empty.
     */
    val firstAggregateQueries: String
        get() = seriesConfig.values.first().aggregateQueries.values.first()

    /**
     * With tableName "task" and filterQuery "active=true", the base is
     * "task_list.do?sysparm_query=active=true", and a non-empty URL of type "drilldown" takes its
     * place.
     */
    val drilldownUrl: String
        get() {
            val config = firstSeriesConfig
            val baseUrl = "${config.tableName}_list.do?sysparm_query=${config.filterQuery}"
            if (navigationUrls?.isEmpty() == true) return baseUrl
            return navigationUrls.firstOrNull { it.type == "drilldown" }?.url?.takeIf { it.isNotEmpty() } ?: baseUrl
        }

    val isMultiLine get() = dataSourceCount > 1
    


    override fun isEmpty(): Boolean = seriesData.isEmpty()

    fun toShowChartTitle() =  showChartTitle != "never"

    /**
     * Every value of every point, "x" included, goes through toFloat, which throws
     * NumberFormatException on any non-numeric string.
     */
    val isNegativeValueExists: Boolean
        get() = seriesData?.any { dataPoint ->
            dataPoint.values.any { value ->
                value.toFloat() < 0
            }
        } ?: false

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + reportName.hashCode()
        result = 31 * result + chartTitle.hashCode()
        result = 31 * result + (yAxisConfig?.hashCode() ?: 0)
        result = 31 * result + seriesConfig.hashCode()
        result = 31 * result + (formattersConfig?.hashCode() ?: 0)
        result = 31 * result + seriesData.hashCode()
        return result
    }

    /**
     * Only another TimeSeriesReportModel is copied from; showChartTitle and navigationUrls keep
     * their values, and the map and list are assigned by reference, so both objects share them
     * afterwards.
     */
    override fun update(other: ChartReportModel) {
        super.update(other)
        with(other) {
            if (this is TimeSeriesReportModel) {
                this@TimeSeriesReportModel.reportName = this.reportName
                this@TimeSeriesReportModel.chartTitle = this.chartTitle
                this@TimeSeriesReportModel.yAxisConfig = this.yAxisConfig
                this@TimeSeriesReportModel.seriesConfig = this.seriesConfig
                this@TimeSeriesReportModel.formattersConfig = this.formattersConfig
                this@TimeSeriesReportModel.seriesData = this.seriesData
            }
        }
    }

    constructor(): super()

    /**
     * showChartTitle and navigationUrls keep their defaults here.
     */
    constructor(
        reportName: String,
        chartTitle: String,
        yAxisConfig: YAxisConfig?,
        seriesConfig: Map<String, DataSeriesConfig>,
        formattersConfig: FormattersConfig?,
        seriesData: List<Map<String, String>>,
    ) : super() {
        this.reportName = reportName
        this.chartTitle = chartTitle
        this.yAxisConfig = yAxisConfig
        this.seriesConfig = seriesConfig
        this.formattersConfig = formattersConfig
        this.seriesData = seriesData
    }

    /** Reads the fields in the order written by [writeToParcel], after the parent's fields. */
    @Suppress("DEPRECATION")
    constructor(source: Parcel) : super(source) {
        // A null or unknown type name falls back to TimeSeries.
        val reportTypeStr = source.readString()
        reportType = (
            reportTypeStr?.let { reportTypeName ->
                ReportType.values().find { it.name == reportTypeName }
            } ?: ReportType.TimeSeries
        )
        reportName = source.readString().orEmpty()
        chartTitle = source.readString().orEmpty()
        formattersConfig = source.readParcelable<FormattersConfig>(FormattersConfig::class.java.classLoader)
        // Fills the empty map created by the property initializer, which runs before this
        // constructor body.
        source.readMap(seriesConfig, DataSeriesConfig::class.java.classLoader)
        // navigationUrls is neither written nor read, so an unparcelled copy has an empty list.
        seriesData = source.readSeriesData()
        yAxisConfig = source.readParcelable<YAxisConfig>(YAxisConfig::class.java.classLoader)
        showChartTitle = source.readString().orEmpty()
    }

    @Suppress("DEPRECATION")
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // Written right after the parent's fields, and each write here must line up with a read in
        // the Parcel constructor.
        dest.writeString(reportType?.name)
        dest.writeString(reportName)
        dest.writeString(chartTitle)
        dest.writeParcelable(formattersConfig, flags)
        dest.writeMap(seriesConfig)
        dest.writeList(seriesData)
        dest.writeParcelable(yAxisConfig, flags)
        dest.writeString(showChartTitle)
    }

    /**
     * Unlike the Int overload, this looks up the series label by key and returns "" for a key not
     * in seriesConfig.
     */
    fun getXLabel(dataSeriesKey: String): String? {
        if (seriesConfig.containsKey(dataSeriesKey)) {
            return seriesConfig.get(dataSeriesKey)?.label
        } else {
            return ""
        }
    }

    /**
     * Named CREATOR so that the companion serves as the Parcelable creator for this class.
     */
    companion object CREATOR : Parcelable.Creator<TimeSeriesReportModel> {
        const val DISPLAY_NAME = "Time series"

        override fun createFromParcel(parcel: Parcel) = TimeSeriesReportModel(parcel)

        override fun newArray(size: Int): Array<TimeSeriesReportModel?> = arrayOfNulls(size)

        /** Reads the series data written with writeList. */
        private fun Parcel.readSeriesData(): MutableList<Map<String, String>> {
            val result = mutableListOf<Map<String, String>>()
            // Uses Map's class loader to restore each point written by writeList in writeToParcel.
            readList(result, Map::class.java.classLoader)
            return result
        }
    }

}
