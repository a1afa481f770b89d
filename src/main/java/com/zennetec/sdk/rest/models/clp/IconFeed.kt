/*
 * Holds an icon feed's id and count as nullable strings from Gson and parcels them as two strings,
 * id first.
 */
package com.zennetec.sdk.rest.models.clp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 *  Data class for IconFeed
 */
data class IconFeed(
    @SerializedName(value = "Id")
    private var id : String? = null,
    @SerializedName(value = "Count")
    var count: String? = null

):Parcelable{

    /**
     * Reads the values in writeToParcel's order: id, then count.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(id)
        parcel.writeString(count)

    }

    /**
     * Returns an empty string in place of null, so callers cannot tell a missing id from an empty
     * one.
     */
    fun getId(): String {
        return if (id == null) "" else id!!

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IconFeed> {
        override fun createFromParcel(parcel: Parcel): IconFeed {
            return IconFeed(parcel)
        }

        override fun newArray(size: Int): Array<IconFeed?> {
            return arrayOfNulls(size)
        }
    }

}
