/*
 * Holds a filter's lower and upper bound operators and a slider step size under the JSON names
 * Gson maps, with @Parcelize generating the Parcel code that deepCopy relies on.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Range(
    @SerializedName(value = "From")
    var from: Operator? = Operator(),
    @SerializedName(value = "To")
    var to: Operator? = Operator(),
    @SerializedName(value = "SliderStepSize")
    var sliderStepSize: Double = 0.0
) : Parcelable {
    /**
     * Its own copy, bounds included, so a filter's clone and its source keep separate bounds.
     */
    fun deepCopy(): Range {
        val parcel = Parcel.obtain()
        return try {
            parcel.writeParcelable(this, 0)
            // Rewinds to the start so the read sees what was just written.
            parcel.setDataPosition(0)
            parcel.readParcelable(Range::class.java.classLoader)!!
        } finally {
            parcel.recycle()
        }
    }
}
