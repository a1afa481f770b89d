/*
 * Holds a latest-score chart payload read from JSON by Gson. It exposes the first dataset's score
 * details as display strings and a colour, and turns seriesData rows into Data points for
 * plotting. Lists are read through their first element, so empty lists yield null details, empty
 * strings and the caller's default colour. update merges a newer model into this one field by
 * field and keeps existing values wherever the newer one is empty. writeToParcel and the nested
 * Creator serialise the same fields in the same order.
 */
package com.zennetec.sdk.rest.models.clp.chart.score

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.clp.chart.ChartDataConfiguration
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.ScoreType
import com.zennetec.sdk.rest.models.clp.chart.time.Data
import com.zennetec.sdk.rest.models.clp.chart.time.FormattersConfig
import com.zennetec.sdk.utils.ViewUtils
import kotlinx.parcelize.parcelableCreator

/**
* Model entity for latest score that provides data structure for chart data including
* style configurations, data configurations, datasets, and series information.
*/
data class LatestScoreModel(
    @SerializedName("style_configurations") var styleConfigurations: List<LatestStyleConfiguration> = arrayListOf(),
    @SerializedName("data_configurations") var dataConfigurations: List<ChartDataConfiguration> = arrayListOf(),
    @SerializedName("datasets") var datasets: List<LatestScoreDataset> = arrayListOf(),
    @SerializedName("seriesData") var seriesData: List<Map<String, String>> = arrayListOf(),
    @SerializedName("formattersConfig") var formattersConfig: FormattersConfig? = null
) :
    BaseScoreReportModel(), Parcelable {

    companion object {
        const val DISPLAY_NAME = "PA Score"

        /**
         * JvmField exposes this as a static field, so Android's Parcelable lookup can find CREATOR
         * by reflection; it delegates to the nested Creator class.
         */
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<LatestScoreModel> = Creator()
    }

    /**
     * The check goes through the firstStyleConfiguration getter, so it touches only the first
     * entry and does nothing when styleConfigurations is empty.
     */
    init {
        // An unknown chart type defaults to PALatestScore
        if (firstStyleConfiguration?.chartType == ScoreType.Unknown)
            firstStyleConfiguration?.chartType = ScoreType.PALatestScore
    }

    override val firstDataConfiguration: ChartDataConfiguration? get() {
        // With no data configurations, this is null.
        return dataConfigurations.firstOrNull()
    }

    fun getData(): List<Data> = getDataFromSeries()

    private fun getDataFromSeries(index: Int = 0): List<Data> {
        val data = mutableListOf<Data>()
        seriesData.indices.map { dateIndex ->
            val map = seriesData[dateIndex]
            val value =
                map.values.toList().getOrNull(index + 1) // skip the first value which is date
            value?.let {
                val xToDate = map.getValue("x").toLong()
                data.add(Data(xToDate, it.toDouble(), it))
            }
        }
        return data
    }

    /**
     * Only the first dataset's details are used, and the result is null when datasets is empty.
     */
    fun getPaScoreDetails(): LatestScoreDetails? {
        return datasets.firstOrNull()?.scoreDetails
    }

    /**
     * Falls back to an empty string when there is no dataset or the first one has no name.
     */
    override fun getName(): String = datasets.firstOrNull()?.name ?: ""

    /**
     * For example, change "+2" with changePercent "1.5%" gives "+2 (1.5%)", an empty changePercent
     * gives just "+2", and missing details give "".
     */
    val percentText: String
        get() {
            val scoreDetails = getPaScoreDetails()
            return if (scoreDetails != null) {
                if (scoreDetails.changePercent.isNotEmpty())
                    scoreDetails.change + " (${scoreDetails.changePercent})"
                else scoreDetails.change
            } else ""
        }

    val scoreText: String
        get() {
            return getPaScoreDetails()?.score.orEmpty()
        }

    /**
     * Without score details, defaultColor is returned directly; otherwise it is also passed on to
     * ViewUtils.parseColor together with changeColor.
     */
    fun getChangeTextColor(defaultColor: Int): Int {
        val scoreDetails = getPaScoreDetails()
        return if (scoreDetails != null) {
            ViewUtils.parseColor(scoreDetails.changeColor, defaultColor)
        } else defaultColor
    }

    override val firstStyleConfiguration: LatestStyleConfiguration? get() {
        return styleConfigurations.firstOrNull()
    }

    /**
     * Because && binds tighter than ||, this is true when details are missing or when change,
     * score and date are all empty; any one non-empty field makes it false.
     */
    fun isZero(): Boolean {
        val scoreDetails = getPaScoreDetails()
        return scoreDetails == null || scoreDetails.change.isEmpty() &&
                scoreDetails.score.isEmpty() && scoreDetails.date.isEmpty()
    }

    /**
     * An all-empty score therefore counts as an error even when the base model reports none.
     */
    override fun isError(): Boolean {
        return super.isError() || isZero()
    }

    /**
     * True only when there is no error message and getData yields no points, so a model that
     * carries an error message is never reported as empty.
     */
    override fun isEmpty(): Boolean {
        return chartErrorMessage.isEmpty() && getData().isEmpty()

    }

    /**
     * Runs the base merge first, then copies each list from other only when it is non-empty and
     * formattersConfig only when it is non-null, so a partial refresh keeps existing content. For
     * datasets, only the first dataset's series is replaced, and only when both models have one.
     * The assignment changes the existing dataset object in place.
     */
    override fun update(other: ChartReportModel) {
        super.update(other)
        if (other is LatestScoreModel) {
            if (other.styleConfigurations.isNotEmpty()) {
                this.styleConfigurations = other.styleConfigurations
            }
            if (other.dataConfigurations.isNotEmpty()) {
                this.dataConfigurations = other.dataConfigurations
            }
            if (this.datasets.isNotEmpty() && other.datasets.isNotEmpty()) {
                this.datasets[0].series = other.datasets[0].series
            }
            if (other.seriesData.isNotEmpty()) {
                this.seriesData = other.seriesData
            }
            other.formattersConfig?.let {
                this.formattersConfig = it
            }
        }
    }

    /**
     * Compares this class's five fields first, then defers to the base class for inherited state.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LatestScoreModel) return false

        if (styleConfigurations != other.styleConfigurations) return false
        if (dataConfigurations != other.dataConfigurations) return false
        if (datasets != other.datasets) return false
        if (seriesData != other.seriesData) return false
        if (formattersConfig != other.formattersConfig) return false

        return super.equals(other)
    }

    /**
     * Mixes the base hash with this class's fields and the inherited chartReportId,
     * chartErrorMessage and showLatest.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + styleConfigurations.hashCode()
        result = 31 * result + dataConfigurations.hashCode()
        result = 31 * result + datasets.hashCode()
        result = 31 * result + seriesData.hashCode()
        result = 31 * result + (formattersConfig?.hashCode() ?: 0)
        result = 31 * result + styleConfigurations.hashCode()
        result = 31 * result + dataConfigurations.hashCode()
        result = 31 * result + chartReportId.hashCode()
        result = 31 * result + chartErrorMessage.hashCode()
        result = 31 * result + showLatest.hashCode()
        return result
    }

    override fun getChartTypeDisplayName(): String = DISPLAY_NAME

    /**
     * Writes each list as a count followed by its elements, and each seriesData map as an entry
     * count followed by key/value string pairs. Creator.createFromParcel reads in exactly this
     * order, so any change here must be mirrored there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.styleConfigurations.size)
        for (element in this.styleConfigurations) {
            dest.writeParcelable(element, flags)
        }
        dest.writeInt(this.dataConfigurations.size)
        for (element in this.dataConfigurations) {
            dest.writeParcelable(element, flags)
        }
        dest.writeInt(this.datasets.size)
        for (element in this.datasets) {
            // Datasets are written directly rather than through writeParcelable, so no class name
            // precedes them; the reader matches this by calling the LatestScoreDataset creator
            // directly.
            element.writeToParcel(dest, 0)
        }
        dest.writeInt(this.seriesData.size)
        for (map in this.seriesData) {
            dest.writeInt(map.size)
            for ((key, value) in map) {
                dest.writeString(key)
                dest.writeString(value)
            }
        }
        // writeParcelable accepts null, so a missing formattersConfig comes back as null.
        dest.writeParcelable(this.formattersConfig, flags)
    }

    class Creator : Parcelable.Creator<LatestScoreModel> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): LatestScoreModel {
            // Reads into nullable-element lists because readParcelable and readString may return
            // null, then casts them to the constructor's non-null types; the casts are unchecked
            // and do not inspect elements.
            val styleConfigurationsSize = source.readInt()

            val styleConfigurations = ArrayList<LatestStyleConfiguration?>(styleConfigurationsSize)
            repeat(styleConfigurationsSize) {
                styleConfigurations.add(
                    source.readParcelable<LatestStyleConfiguration>(
                        LatestScoreModel::class.java.classLoader
                    )
                )
            }
            val dataConfigurationsSize = source.readInt()

            val dataConfigurations = ArrayList<ChartDataConfiguration?>(dataConfigurationsSize)
            repeat(dataConfigurationsSize) {
                dataConfigurations.add(
                    source.readParcelable<ChartDataConfiguration>(
                        LatestScoreModel::class.java.classLoader
                    )
                )
            }
            val datasetsSize = source.readInt()

            val datasets = ArrayList<LatestScoreDataset>(datasetsSize)
            repeat(datasetsSize) {
                datasets.add(parcelableCreator<LatestScoreDataset>().createFromParcel(source))
            }
            val seriesDataSize = source.readInt()

            val seriesData = ArrayList<Map<String?, String?>>(seriesDataSize)
            repeat(seriesDataSize) {
                val mapSize = source.readInt()
                // LinkedHashMap keeps entries in the order they were written, which
                // getDataFromSeries depends on when it picks values by position.
                val map = LinkedHashMap<String?, String?>(mapSize).also { seriesData.add(it) }
                repeat(mapSize) {
                    val key = source.readString()
                    val value = source.readString()
                    map[key] = value
                }
            }
            val formattersConfig =
                source.readParcelable<FormattersConfig>(LatestScoreModel::class.java.classLoader)

            // Building through the primary constructor runs init, so the chart-type normalisation
            // also applies to copies read from a parcel.
            return LatestScoreModel(
                styleConfigurations as List<LatestStyleConfiguration>,
                dataConfigurations as List<ChartDataConfiguration>,
                datasets,
                seriesData as List<Map<String, String>>,
                formattersConfig
            )
        }

        override fun newArray(size: Int): Array<LatestScoreModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Only this class's own fields are listed; inherited state such as chartReportId is left out.
     */
    override fun toString(): String {
        return "LatestScoreModel(styleConfigurations=$styleConfigurations, " +
                "dataConfigurations=$dataConfigurations, datasets=$datasets, " +
                "seriesData=$seriesData, formattersConfig=$formattersConfig)"
    }
}
