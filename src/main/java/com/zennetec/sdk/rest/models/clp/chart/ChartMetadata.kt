/*
 * Describes one chart taken from a Gson response and passes it between Android components as a
 * Parcelize Parcelable, with the Redirection field going through RedirectionConverter. The nested
 * converter lets Parceler store a list of these by writing each item as a nested Parcelable.
 */
package com.zennetec.sdk.rest.models.clp.chart

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.utils.parcelable.RedirectionConverter

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

import org.parceler.converter.ArrayListParcelConverter

@Parcelize
data class ChartMetadata (
    @SerializedName("Id") val id : String,
    @SerializedName("Title") val title: String?,
    @SerializedName("APIType") val apiType: APIType?,
    @SerializedName("ChartType") val chartType: ChartMetadataType?,
    @SerializedName("ReportId") val reportId: String,
    @SerializedName("WidgetId") val widgetId: String,
    @TypeParceler<Redirection?, RedirectionConverter>
    @SerializedName("Redirection") val redirection: Redirection?
) : Parcelable
{
    @SuppressLint("ParcelCreator")
    class ChartMetadataListParcelConverter : ArrayListParcelConverter<ChartMetadata>() {

        /**
         * Reads with ChartMetadata's class loader so its Parcelize creator can be found; a null
         * written by itemToParcel comes back as null.
         */
        override fun itemFromParcel(parcel: Parcel): ChartMetadata? {
            return parcel.readParcelable<ChartMetadata>(ChartMetadata::class.java.classLoader)
        }

        override fun itemToParcel(chartMetadata: ChartMetadata?, parcel: Parcel) {
            parcel.writeParcelable(chartMetadata, 0)
        }
    }

    fun getIdReportOrWidget(chartMetadata: ChartMetadata) : String {
        // The branch is picked from the argument's apiType, but the id comes from this instance:
        // PA gives widgetId, while REPORT, null and any other type give reportId.
        return when(chartMetadata.apiType){
            APIType.PA -> widgetId
            APIType.REPORT -> reportId
            else -> reportId
        }
    }
}
