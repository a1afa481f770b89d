/*
 * Carries a named, colored list of Data points that Gson maps from JSON and that passes between
 * Android components as a Parcelable. writeToParcel writes id, name and color, then the item
 * count, then each item. Creator reads them in exactly that order.
 */
package com.zennetec.sdk.rest.models.clp.chart.time

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class Global(
    @SerializedName(value = "id") var id: String = "",
    @SerializedName(value = "name") var name: String = "",
    @SerializedName(value = "color") var color: String = "",
    @SerializedName(value = "data") var data: List<Data> = listOf()
) : Parcelable {
    class Creator : Parcelable.Creator<Global> {
        override fun createFromParcel(parcel: Parcel): Global {
            val id = parcel.readString()!!
            val name = parcel.readString()!!
            val color = parcel.readString()!!
            // This count was written before the items and tells how many Data records follow. It
            // presizes the list and drives the repeat loop, so an empty list round-trips as a
            // single 0 with no items after it.
            val size = parcel.readInt()
            return Global(
                id = id,
                name = name,
                color = color,
                data = ArrayList<Data>(size).apply {
                    repeat(size) {
                        add(parcelableCreator<Data>().createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<Global?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Global> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(color)
        parcel.writeInt(data.size)
        data.forEach { dataItem ->
            dataItem.writeToParcel(parcel, 0)
        }
    }
}
