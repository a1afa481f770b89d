/*
 * Holds line-chart style settings that Gson fills from snake_case JSON keys, on top of the shared
 * fields of ChartStyleConfiguration, and carries them across Android Parcels. writeToParcel has
 * the base class write its fields first, then writes this class's fields in a fixed order.
 * Creator.createFromParcel reads the base block through the base creator, reads the same fields in
 * the same order, builds a new instance and copies the base fields in with takeBaseFields. The
 * writer and reader must stay in step: adding, removing or reordering a field in one but not the
 * other shifts every later read.
 */
package com.zennetec.sdk.rest.models.clp.chart.line

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.clp.chart.ChartStyleConfiguration
import com.zennetec.sdk.rest.models.clp.chart.score.ColorRule
import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

/**
 * Configuration class for CLP Line Chart.
 */
@Suppress("MagicNumber")
public class LineStyleConfiguration(
    @SerializedName("custom_chart_title_position")
    public var isCustomChartTitlePosition: Boolean? = false,
    /** Chart Title Color. */
    @SerializedName("chart_title_color")
    public var chartTitleColor: String? = "",
    @SerializedName("chart_title_size")
    public var chartTitleSize: Int? = 0,
    @SerializedName("title_horizontal_alignment")
    public var titleHorizontalAlignment: String? = "",
    @SerializedName("title_vertical_alignment")
    public var titleVerticalAlignment: String? = "",
    /** Stack data series on a graph. */
    @SerializedName("stack_datasets")
    public var isStackDatasets: Boolean? = false,
    /** Colors used for the chart series. */
    @SerializedName("colors")
    var colors: List<String>? = null,
    /** Number of decimal places displayed. */
    @SerializedName("decimal_precision")
    public var decimalPrecision: Int? = 0,
    /** Display Zero Data. */
    @SerializedName("show_zero")
    public var isShowZero: Boolean? = false,
    /** Line Chart Color rules for particular series color. */
    @SerializedName("color_rules")
    public var colorRules: List<ColorRule> = arrayListOf(),
    /** Y-axis title. */
    @SerializedName("y_axis_title")
    public var YAxisTitle: String = ""
) : ChartStyleConfiguration(), Parcelable {

    /**
     * Equal only when the base class agrees and every listed field matches, including the
     * inherited showChartTitle; the lists compare element by element, so colorRules relies on
     * ColorRule's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LineStyleConfiguration) return false
        if (!super.equals(other)) return false

        if (showChartTitle != other.showChartTitle) return false
        if (isCustomChartTitlePosition != other.isCustomChartTitlePosition) return false
        if (chartTitleColor != other.chartTitleColor) return false
        if (chartTitleSize != other.chartTitleSize) return false
        if (titleHorizontalAlignment != other.titleHorizontalAlignment) return false
        if (titleVerticalAlignment != other.titleVerticalAlignment) return false
        if (isStackDatasets != other.isStackDatasets) return false
        if (colors != other.colors) return false
        if (decimalPrecision != other.decimalPrecision) return false
        if (isShowZero != other.isShowZero) return false
        if (colorRules != other.colorRules) return false
        if (YAxisTitle != other.YAxisTitle) return false

        return true
    }

    /**
     * Folds the base hash and then each field that equals checks into a 31-multiplier sum, so
     * equal objects hash alike; a null field adds 0 and an Int adds its own value, so
     * chartTitleSize 12 adds 12 after the multiply.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (showChartTitle?.hashCode() ?: 0)
        result = 31 * result + (isCustomChartTitlePosition?.hashCode() ?: 0)
        result = 31 * result + (chartTitleColor?.hashCode() ?: 0)
        result = 31 * result + (chartTitleSize ?: 0)
        result = 31 * result + (titleHorizontalAlignment?.hashCode() ?: 0)
        result = 31 * result + (titleVerticalAlignment?.hashCode() ?: 0)
        result = 31 * result + (isStackDatasets?.hashCode() ?: 0)
        result = 31 * result + (colors?.hashCode() ?: 0)
        result = 31 * result + (decimalPrecision ?: 0)
        result = 31 * result + (isShowZero?.hashCode() ?: 0)
        result = 31 * result + colorRules.hashCode()
        result = 31 * result + YAxisTitle.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The base-class fields (chart type, titles, title visibility) go first, in the base's own form.
        super.writeToParcel(parcel, flags)
        parcel.run {
            // Each nullable Boolean or Int is written as a presence flag and then its value: null
            // writes just 0, false writes 1 then 0, and true writes 1 then 1, so the reader can
            // tell null apart from false.
            if (isCustomChartTitlePosition != null) {
                writeInt(1)
                writeInt(if (isCustomChartTitlePosition!!) 1 else 0)
            } else {
                writeInt(0)
            }

            writeString(chartTitleColor)

            if (chartTitleSize != null) {
                writeInt(1)
                writeInt(chartTitleSize!!)
            } else {
                writeInt(0)
            }

            writeString(titleHorizontalAlignment)
            writeString(titleVerticalAlignment)

            if (isStackDatasets != null) {
                writeInt(1)
                writeInt(if (isStackDatasets!!) 1 else 0)
            } else {
                writeInt(0)
            }

            // writeStringList keeps a null list distinct from an empty one; createStringArrayList
            // in the Creator reads it back from the same slot.
            writeStringList(colors)

            if (decimalPrecision != null) {
                writeInt(1)
                writeInt(decimalPrecision!!)
            } else {
                writeInt(0)
            }

            if (isShowZero != null) {
                writeInt(1)
                writeInt(if (isShowZero!!) 1 else 0)
            } else {
                writeInt(0)
            }

            // The count goes first so the Creator knows how many ColorRule blocks follow; each
            // rule then writes its own fields.
            writeInt(colorRules.size)
            for (colorRule in colorRules) {
                colorRule.writeToParcel(this, 0)
            }

            writeString(YAxisTitle)
        }
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel, reading in exactly the writer's
     * order.
     */
    public class Creator: Parcelable.Creator<LineStyleConfiguration>{
        override fun createFromParcel(parcel: Parcel): LineStyleConfiguration {
            with(parcel) {
                // The base block is read first because the writer put it first; its fields are
                // copied onto the new object at the end.
                val base = parcelableCreator<ChartStyleConfiguration>().createFromParcel(parcel)
                // A leading 0 means the writer stored null and wrote no value, so the second
                // readInt happens only when the flag is nonzero.
                val isCustomChartTitlePosition = if (readInt() != 0) {
                    readInt() != 0
                } else {
                    null
                }

                val chartTitleColor = readString()

                val chartTitleSize = if (readInt() != 0) {
                    readInt()
                } else {
                    null
                }

                val titleHorizontalAlignment = readString()
                val titleVerticalAlignment = readString()

                val isStackDatasets = if (readInt() != 0) {
                    readInt() != 0
                } else {
                    null
                }

                val colors = createStringArrayList()

                val decimalPrecision = if (readInt() != 0) {
                    readInt()
                } else {
                    null
                }

                val isShowZero = if (readInt() != 0) {
                    readInt() != 0
                } else {
                    null
                }

                val colorRulesSize = readInt()
                // Sized to the count written ahead of the rules; a count of 0 yields an empty
                // list.
                val colorRules = ArrayList<ColorRule>(colorRulesSize)
                for (i in 0 until colorRulesSize) {
                    colorRules.add(parcelableCreator<ColorRule>().createFromParcel(parcel) as ColorRule)
                }

                // The writer always writes the non-null YAxisTitle, which is why the constructor
                // call below asserts it with !!.
                val yAxisTitle = readString()

                // Arguments follow the constructor's positional order, and apply copies the base
                // fields onto the new object before it is returned.
                return LineStyleConfiguration(
                    isCustomChartTitlePosition,
                    chartTitleColor,
                    chartTitleSize,
                    titleHorizontalAlignment,
                    titleVerticalAlignment,
                    isStackDatasets,
                    colors,
                    decimalPrecision,
                    isShowZero,
                    colorRules,
                    yAxisTitle!!
                ).apply { takeBaseFields(base) }
            }
        }

        /**
         * Every slot starts as null, which is the form Parcelable.Creator.newArray returns.
         */
        override fun newArray(size: Int): Array<LineStyleConfiguration?> {
            return arrayOfNulls(size)
        }
    }

    @Suppress("unused")
    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<LineStyleConfiguration> = Creator()
    }

}
