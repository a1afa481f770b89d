/*
 * Pairs an offline script with its run keys, both parsed from JSON and both nullable, and stores
 * them in a Parcel as two strings.
 */
package com.zennetec.sdk.rest.models.actions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OfflineScript(
    @SerializedName("RunKeys")
    var runKeys: String? = null,

    @SerializedName("Script")
    var script: String? = null,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OfflineScript> {
            override fun createFromParcel(parcel: Parcel): OfflineScript {
                // Strings are read in the order writeToParcel writes them, run keys then script;
                // swapping either side would exchange the two values.
                return OfflineScript(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<OfflineScript?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(runKeys)
            writeString(script)
        }
    }
}
