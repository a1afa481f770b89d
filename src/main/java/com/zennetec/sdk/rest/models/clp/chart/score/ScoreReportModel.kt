/*
 * Models a single-score chart report whose style, data-configuration and dataset lists are filled
 * by Gson, though the accessors only ever read the first element of each list. The score text and
 * numeric value come from the first dataset's ScoreDetails. The first style configuration decides
 * whether the title is shown, which text colour is used, and whether a zero score counts as an
 * error. update merges a refreshed report into this instance, and writeToParcel and CREATOR share
 * a length-prefixed layout of the three lists.
 */
package com.zennetec.sdk.rest.models.clp.chart.score

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.clp.chart.ChartDataConfiguration
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel

class ScoreReportModel(
        @SerializedName("style_configurations")
        var styleConfigurations: List<SingleScoreStyleConfiguration> = mutableListOf(),
        @SerializedName("data_configurations")
        var dataConfigurations: List<ChartDataConfiguration> = mutableListOf(),
        @SerializedName("datasets")
        var datasets: List<SingleScoreReportDataset> = emptyList()
) : BaseScoreReportModel() {

    override fun getChartTypeDisplayName() = DISPLAY_NAME

    /**
     * Returns the title only when a first style configuration exists and its isShowChartTitle() is
     * true; a missing configuration, a false or null flag, or a null title all give an empty
     * string.
     */
    fun getChartTitle(): String {
        return when (firstStyleConfiguration) {
            null -> ""
            else -> when (firstStyleConfiguration?.isShowChartTitle()) { true -> firstStyleConfiguration?.chartTitle
                else -> ""} ?: ""
        }
    }

    override fun getName(): String = getChartTitle()
    override val firstDataConfiguration: ChartDataConfiguration? get() = dataConfigurations.firstOrNull()
    override val firstStyleConfiguration: SingleScoreStyleConfiguration? get() = styleConfigurations.firstOrNull() as? SingleScoreStyleConfiguration

    fun getScoreText(): String = datasets.firstOrNull()?.scoreDetails?.text ?: ""

    /**
     * With no dataset or a null score value, the style configuration is never asked; a null answer
     * from it also falls back to evaluateDefaultColor. For example, an empty datasets list yields
     * the style's default text colour, or defaultColor itself when there is no style.
     */
    fun getScoreTextColor(defaultColor: Int): Int {
        val value = datasets.firstOrNull()?.scoreDetails?.value?.toDouble()
        var colorToBeApplied = value?.let { firstStyleConfiguration?.getColorToBeApplied(value, evaluateDefaultColor(defaultColor)) }
        if (colorToBeApplied == null) {
            colorToBeApplied = evaluateDefaultColor(defaultColor)
        }
        return colorToBeApplied
    }

    /**
     * A report is also an error when zeros must be hidden and the score text is exactly "0".
     */
    override fun isError(): Boolean
        = super.isError() || isZeroError

    private fun evaluateDefaultColor(defaultColor: Int): Int {
        return firstStyleConfiguration?.evaluateDefaultTextColorToBeUsed(defaultColor) ?: defaultColor
    }

    /**
     * Returns false when there is no style configuration or isShowZero is null, so zeros are shown
     * by default.
     */
    private fun shouldNotShowZero(): Boolean {
        return firstStyleConfiguration?.isShowZero?.not() ?: false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScoreReportModel) return false
        if (styleConfigurations != other.styleConfigurations) return false
        if (dataConfigurations != other.dataConfigurations) return false
        if (datasets != other.datasets) return false
        return super.equals(other)
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + styleConfigurations.hashCode()
        result = 31 * result + dataConfigurations.hashCode()
        result = 31 * result + datasets.hashCode()
        return result
    }

    /**
     * Configurations are replaced only by non-empty lists, so a refresh that carries none keeps
     * the old ones; datasets are always replaced, even by an empty list.
     */
    override fun update(other: ChartReportModel) {
        super.update(other)
        if (other is ScoreReportModel) {
            if (other.styleConfigurations.isNotEmpty()) {
                styleConfigurations = other.styleConfigurations
            }
            if (other.dataConfigurations.isNotEmpty()) {
                dataConfigurations = other.dataConfigurations
            }
            datasets = other.datasets
        }
    }

    /**
     * Compares the text rather than the numeric value, so "0.0" or "0%" is not treated as zero
     * here.
     */
    val isZeroError: Boolean
        get() = shouldNotShowZero() && getScoreText() == "0"

    companion object {
        const val DISPLAY_NAME = "Single Score"

        @JvmField
        val CREATOR: Parcelable.Creator<ScoreReportModel> = object : Parcelable.Creator<ScoreReportModel> {
            override fun createFromParcel(parcel: Parcel): ScoreReportModel {
                return ScoreReportModel().apply {
                    // Style configurations and datasets are rebuilt through their own CREATORs
                    // because writeToParcel writes them without a class header, while data
                    // configurations use readParcelable to match writeParcelable.
                    styleConfigurations = ArrayList<SingleScoreStyleConfiguration>().apply { val size = parcel.readInt(); repeat(size) { add(SingleScoreStyleConfiguration.CREATOR.createFromParcel(parcel)) } }
                    dataConfigurations = ArrayList<ChartDataConfiguration>().apply { val size = parcel.readInt(); repeat(size) { add(parcel.readParcelable(ScoreReportModel::class.java.classLoader)!!) } }
                    datasets = ArrayList<SingleScoreReportDataset>().apply { val size = parcel.readInt(); repeat(size) { add(SingleScoreReportDataset.CREATOR.createFromParcel(parcel)) } }
                }
            }

            override fun newArray(size: Int): Array<ScoreReportModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Each list is written as its size followed by its elements, in the order style
     * configurations, data configurations, datasets; CREATOR depends on this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(styleConfigurations.size)
        for (i in styleConfigurations) {
            i.writeToParcel(parcel, 0)
        }
        parcel.writeInt(dataConfigurations.size)
        for (i in dataConfigurations) {
            parcel.writeParcelable(i, flags)
        }
        parcel.writeInt(datasets.size)
        for (i in datasets) {
            i.writeToParcel(parcel, 0)
        }
    }
}
