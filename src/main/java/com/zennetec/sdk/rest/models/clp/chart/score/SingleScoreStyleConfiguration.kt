/*
 * Holds the style settings of a single-score chart, read from JSON by Gson field names, and picks
 * colors for the displayed value. getColorToBeApplied tests the color rules against a score.
 * evaluateDefaultTextColorToBeUsed falls back to the first configured color. writeToParcel writes
 * the base fields and then this class's fields, and Creator reads them back in that order before
 * copying the base fields onto the new object.
 */
package com.zennetec.sdk.rest.models.clp.chart.score

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.clp.chart.ChartStyleConfiguration
import com.zennetec.sdk.utils.ViewUtils
import java.util.Locale
import kotlinx.parcelize.parcelableCreator

class SingleScoreStyleConfiguration(
    @SerializedName("custom_chart_title_position") var isCustomChartTitlePosition: Boolean? = false,
    @SerializedName("chart_title_color") var chartTitleColor: String? = "",
    @SerializedName("chart_title_size") var chartTitleSize: Int? = 0,
    @SerializedName("title_horizontal_alignment") var titleHorizontalAlignment: String? = "",
    @SerializedName("title_vertical_alignment") var titleVerticalAlignment: String? = "",
    @SerializedName("stack_datasets") var isStackDatasets: Boolean? = false,
    @SerializedName("colors") var colors: MutableList<String>? = null,
    @SerializedName("decimal_precision") var decimalPrecision: Int? = 0,
    @SerializedName("show_zero") var isShowZero: Boolean = false,
    @SerializedName("color_rules") var colorRules: MutableList<ColorRule> = mutableListOf()
) : ChartStyleConfiguration(), Parcelable {

    /**
     * Uses the first entry of colors only when it is a non-empty string; a null list, an empty
     * list or an empty first entry all return defaultColor unchanged.
     */
    fun evaluateDefaultTextColorToBeUsed(defaultColor: Int): Int {
        return colors?.firstOrNull()?.takeIf { it.isNotEmpty() }?.let { ViewUtils.parseColor(it, defaultColor) } ?: defaultColor
    }

    // Rules are checked from the highest order down; the first matching rule's color wins.
    fun getColorToBeApplied(score: Double, defaultColor: Int): Int {
        // sortedByDescending is stable, so rules with the same order keep their list order.
        // Example: order 2 is "> 50" and order 1 is ">= 10". A score of 60 gets the order-2 color,
        // 30 gets the order-1 color, and 5 gets defaultColor.
        val sortedRules = colorRules?.sortedByDescending { it.order } ?: return defaultColor
        sortedRules.forEach { rule ->
            val condition = rule.operator?.lowercase(Locale.getDefault()) ?: return@forEach
            val value1 = rule.value1
            val ruleColor = ViewUtils.parseColor(rule.color, defaultColor)

            // Both bounds of "between" are exclusive: with value1 10 and value2 20, scores of 10
            // and 20 do not match but 15 does. The symbol and word forms of each test behave
            // alike.
            when (condition) {
                ">" -> if (score > value1) return ruleColor
                "<" -> if (score < value1) return ruleColor
                ">=" -> if (score >= value1) return ruleColor
                "<=" -> if (score <= value1) return ruleColor
                "is" -> if (score == value1) return ruleColor
                "between" -> if (score > value1 && score < rule.value2) return ruleColor
                "greater than" -> if (score > value1) return ruleColor
                "greater than or is" -> if (score >= value1) return ruleColor
                "lower than" -> if (score < value1) return ruleColor
                "lower than or is" -> if (score <= value1) return ruleColor
                "=" -> if (score == value1) return ruleColor
            }
        }
        return defaultColor
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The base-class fields (chart type, titles, title visibility) go first, in the base's own form.
        super.writeToParcel(parcel, flags)
        parcel.apply {
            // Each nullable field is written as a presence flag: 1 followed by the value, or 0
            // alone, so null survives the round trip. This sequence must match Creator's reads
            // field for field.
            isCustomChartTitlePosition?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
            writeString(chartTitleColor)
            chartTitleSize?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            writeString(titleHorizontalAlignment)
            writeString(titleVerticalAlignment)
            isStackDatasets?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
            writeStringList(colors)
            decimalPrecision?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            writeInt(if (isShowZero) 1 else 0)
            // The rule count comes before the rules so the reader knows how many to rebuild.
            writeInt(colorRules.size)
            colorRules.forEach { it.writeToParcel(parcel, 0) }
        }
    }

    class Creator : Parcelable.Creator<SingleScoreStyleConfiguration> {
        override fun createFromParcel(parcel: Parcel): SingleScoreStyleConfiguration {
            // The base part is read first because writeToParcel wrote it first. Its values are
            // applied after construction through takeBaseFields.
            val base = parcelableCreator<ChartStyleConfiguration>().createFromParcel(parcel)
            // Named arguments are evaluated in source order, so each read here consumes the parcel
            // in the same sequence as writeToParcel. Reordering them would misread every later
            // field.
            return SingleScoreStyleConfiguration(
                isCustomChartTitlePosition = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                chartTitleColor = parcel.readString(),
                chartTitleSize = if (parcel.readInt() != 0) parcel.readInt() else null,
                titleHorizontalAlignment = parcel.readString(),
                titleVerticalAlignment = parcel.readString(),
                isStackDatasets = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                colors = parcel.createStringArrayList(),
                decimalPrecision = if (parcel.readInt() != 0) parcel.readInt() else null,
                isShowZero = parcel.readInt() != 0,
                colorRules = MutableList(parcel.readInt()) { parcelableCreator<ColorRule>().createFromParcel(parcel) }
            ).apply { takeBaseFields(base) }
        }

        override fun newArray(size: Int): Array<SingleScoreStyleConfiguration?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SingleScoreStyleConfiguration> = Creator()
    }
}
