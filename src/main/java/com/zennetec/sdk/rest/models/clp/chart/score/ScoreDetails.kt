/*
 * Holds one score entry that Gson fills from JSON and that can be passed between Android
 * components as a Parcelable. The nullable count and value are written as a 1/0 presence flag
 * followed by the number, and the strings go in a fixed order. createFromParcel must read
 * everything back in that same order.
 */
package com.zennetec.sdk.rest.models.clp.chart.score

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.utils.ViewUtils

data class ScoreDetails(

    @SerializedName("count")
    var count: Int? = 0,

    @SerializedName("score_color")
    var colorString: String? = "",

    @SerializedName("score_value")
    var value: Double? = null,

    @SerializedName("score")
    var text: String? = null,

    @SerializedName("table_name")
    var tableName: String? = "",

    @SerializedName("aggregate_function")
    var aggregateFunction: String? = "",

    @SerializedName("aggregate_field")
    var aggregateField: String? = ""

) : Parcelable {

    /**
     * Computed again on every read from colorString, with Color.BLACK passed to
     * ViewUtils.parseColor as the fallback colour.
     */
    val color: Int
        get() = ViewUtils.parseColor(colorString, Color.BLACK)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag: 1 followed by the int when count is set, or a lone 0 when it is null, so
        // the reader knows whether an int follows.
        if (this.count != null) {
            dest.writeInt(1)
            dest.writeInt(count!!)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(colorString)
        if (this.value != null) {
            dest.writeInt(1)
            dest.writeDouble(value!!)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(text)
        dest.writeString(tableName)
        dest.writeString(aggregateFunction)
        dest.writeString(aggregateField)
    }

    companion object CREATOR : Parcelable.Creator<ScoreDetails> {
        override fun createFromParcel(parcel: Parcel): ScoreDetails {
            // Kotlin evaluates arguments left to right, so these reads take from the parcel in the
            // exact write order: flag and count, colour, flag and value, then the four strings.
            return ScoreDetails(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ScoreDetails?> {
            return arrayOfNulls(size)
        }
    }
}
