package com.zennetec.sdk.rest.models.clp.chart.score

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.clp.chart.ChartStyleConfiguration
import kotlinx.android.parcel.Parcelize
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.parcelableCreator

/**
 * Style of a latest-score chart: the series colours, the decimals shown and the y-axis title.
 */
@Parcelize
class LatestStyleConfiguration(
    @SerializedName("colors") var colors: MutableList<String>? = null,
    @SerializedName("decimal_precision") var decimalPrecision: Int? = 0,
    @SerializedName("y_axis_title") var yAxisTitle: String = ""
) : ChartStyleConfiguration(), Parcelable {

    /**
     * @Parcelize alone writes only this constructor's fields, so the base-class fields (chart type,
     * titles, title visibility) go first here, in the base's own form.
     */
    companion object : Parceler<LatestStyleConfiguration> {
        override fun LatestStyleConfiguration.write(parcel: Parcel, flags: Int) {
            ChartStyleConfiguration(chartType, chartTitle, title, showChartTitle).writeToParcel(parcel, flags)
            parcel.writeStringList(colors)
            parcel.writeValue(decimalPrecision)
            parcel.writeString(yAxisTitle)
        }

        override fun create(parcel: Parcel): LatestStyleConfiguration {
            val base = parcelableCreator<ChartStyleConfiguration>().createFromParcel(parcel)
            return LatestStyleConfiguration(parcel.createStringArrayList(), parcel.readValue(null) as Int?, parcel.readString() ?: "").apply { takeBaseFields(base) }
        }
    }
}
