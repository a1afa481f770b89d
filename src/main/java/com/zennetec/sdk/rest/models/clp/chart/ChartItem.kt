/*
 * Pairs a chart's metadata with its report model, derives a display title from either of them,
 * uses the metadata id as its identity, and parcels the two parts in a fixed order.
 */
package com.zennetec.sdk.rest.models.clp.chart

import android.os.Parcel
import android.os.Parcelable

import com.zennetec.sdk.rest.models.clp.chart.score.BaseScoreReportModel
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import com.zennetec.sdk.utils.Identifiable
import kotlinx.parcelize.parcelableCreator

data class ChartItem(
    val chartMetadata: ChartMetadata,
    val chartReportModel: ChartReportModel
) : Parcelable, Identifiable {

    // Falls back to the report model's own title when the metadata has none
    val title: String? = when {
        // A null title and an empty one both take this branch; for example, "" with a
        // BaseScoreReportModel yields its first style configuration's chartTitle, or null if that
        // configuration is null. The title is computed once, when the item is built.
        chartMetadata.title.isNullOrEmpty() -> {
            when (chartReportModel) {
                is BaseScoreReportModel -> chartReportModel.firstStyleConfiguration?.chartTitle
                is TimeSeriesReportModel -> chartReportModel.getCharTitle()
                else -> null
            }
        }

        else -> chartMetadata.title
    }

    override fun getId(): String =
        chartMetadata.id

    /**
     * Metadata is written inline without its class name, while the report model goes through
     * writeParcelable, which records its concrete class; createFromParcel reads both back the same
     * two ways and in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        chartMetadata.writeToParcel(parcel, 0)
        parcel.writeParcelable(chartReportModel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChartItem> {
        override fun createFromParcel(parcel: Parcel): ChartItem {
            return ChartItem(
                chartMetadata = parcelableCreator<ChartMetadata>().createFromParcel(parcel),
                chartReportModel = parcel.readParcelable(ChartItem::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<ChartItem?> {
            return arrayOfNulls(size)
        }
    }
}
