/*
 * Carries a location name and its count, filled by Gson from the Location and Count keys, and
 * implements Parcelable so it can be passed through Android Parcels.
 */
package com.zennetec.sdk.rest.responces

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BadgeCountFeed(
    @SerializedName("Location")
    var location: String? = null,
    @SerializedName("Count")
    var count: Int =0
):Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them; reordering either side scrambles
     * the values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(location)
        parcel.writeInt(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BadgeCountFeed> {
        override fun createFromParcel(parcel: Parcel): BadgeCountFeed {
            return BadgeCountFeed(parcel)
        }

        override fun newArray(size: Int): Array<BadgeCountFeed?> {
            return arrayOfNulls(size)
        }
    }

}
