/*
 * Holds one search source's id and name, filled by Gson from JSON. It passes through a Parcel as
 * two strings, id first, then name.
 */
package com.zennetec.sdk.rest.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GlobalSearchSource(

    @SerializedName("Id")
    var id: String = "",

    @SerializedName("Name")
    var name: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GlobalSearchSource> {
            // The !! on each read throws if the Parcel holds a null string, and the reads must
            // keep the id-then-name order that writeToParcel uses.
            override fun createFromParcel(parcel: Parcel): GlobalSearchSource = GlobalSearchSource(
                id = parcel.readString()!!,
                name = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<GlobalSearchSource?> = arrayOfNulls(size)
        }
    }
}
