/*
 * Holds one target point with an x position, a numeric y and its preformatted label, read from
 * JSON by Gson and passed between Android components as a Parcelable. x, y and valueFormatted are
 * written in that order, and CREATOR reads them back in the same order.
 */
package com.zennetec.sdk.rest.models.clp.chart.score

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LatestScoreTargetData(
    @SerializedName("x") var x: Long = 0,
    @SerializedName("y") var y: Double = 0.0,
    @SerializedName("value_formatted") var valueFormatted: String = ""
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(x)
        parcel.writeDouble(y)
        parcel.writeString(valueFormatted)
    }

    override fun describeContents(): Int {
        return 0
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LatestScoreTargetData) return false

        if (x != other.x) return false
        // compareTo is used for y, so two NaN values count as equal while 0.0 and -0.0 do not,
        // which agrees with Double.hashCode below.
        if (y.compareTo(other.y) != 0) return false
        if (valueFormatted != other.valueFormatted) return false

        return true
    }

    override fun hashCode(): Int {
        var result = x.hashCode()
        result = 31 * result + y.hashCode()
        result = 31 * result + (valueFormatted?.hashCode() ?: 0)
        return result
    }
    /**
     * Naming the companion CREATOR makes the companion itself the static creator that Android
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<LatestScoreTargetData> {
        override fun createFromParcel(parcel: Parcel): LatestScoreTargetData {
            // The non-null assertion relies on writeToParcel always writing valueFormatted, which
            // is declared non-null.
            return LatestScoreTargetData(
                parcel.readLong(),
                parcel.readDouble(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LatestScoreTargetData?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "LatestScoreTargetData(x=$x, y=$y, valueFormatted=$valueFormatted)"
    }
}
