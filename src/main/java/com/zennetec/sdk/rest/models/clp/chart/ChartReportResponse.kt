/*
 * Wraps the chart report that Gson finds under the "result" key, and can build itself from
 * Base64-encoded JSON.
 */
package com.zennetec.sdk.rest.models.clp.chart

import android.util.Base64

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class ChartReportResponse(
    @SerializedName("result")

    val report: ChartReportModel?
)
{
    companion object {
        fun fromBase64Json(b64: String, gson: Gson): ChartReportResponse? {
            // Flag 0 is Base64.DEFAULT. A decode error is thrown outside the try, while malformed
            // JSON returns null.
            val binary = Base64.decode(b64, 0)
            return try {
                gson.fromJson(String(binary), ChartReportResponse::class.java)
            }
            catch(e: Exception){
                null
            }
        }
    }
}
