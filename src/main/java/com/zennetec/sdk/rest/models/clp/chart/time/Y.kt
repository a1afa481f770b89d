/*
 * Holds one Y-axis setting (title, order, orientation) mapped by Gson and made parcelable, with
 * order defaulting to -1.
 */
package com.zennetec.sdk.rest.models.clp.chart.time

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Y(
    @SerializedName("title")
    var title: String = "",

    @SerializedName("order")
    var order: Int = -1,

    @SerializedName("orientation")
    var orientation: String = ""
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Y> {
        override fun createFromParcel(parcel: Parcel): Y {
            // The read order here must mirror writeToParcel: string, int, string. Reordering
            // either side shifts every later read.
            return Y(
                title = parcel.readString()!!,
                order = parcel.readInt(),
                orientation = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Y?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(order)
        parcel.writeString(orientation)
    }
}
