/*
 * Parcelable Gson model holding a navigation type string and a URL, which is read from the JSON
 * "value" key.
 */
package com.zennetec.sdk.rest.models.clp.chart.time

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ChartNavigationUri(
    @SerializedName("type")
    var type: String?,
    @SerializedName("value")
    var url: String?
) : Parcelable {

    companion object {
        const val DRILL_DOWN = "drilldown"
    }
}
