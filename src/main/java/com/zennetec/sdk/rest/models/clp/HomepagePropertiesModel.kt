/*
 * Holds two homepage switches that Gson reads from HideEmptySections and VoiceSearchEnabled, both
 * defaulting to false, and passes them through a Parcel as two ints.
 */
package com.zennetec.sdk.rest.models.clp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Data class for the CLP homepage properties.
 */
data class HomepagePropertiesModel(
    @SerializedName(value = "HideEmptySections")
    var hideEmptySections: Boolean = false,
    @SerializedName(value = "VoiceSearchEnabled")
    var voiceSearchEnabled: Boolean = false
) : Parcelable {

    /**
     * Reads hideEmptySections and then voiceSearchEnabled, matching writeToParcel's order, and
     * treats any nonzero int as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    /**
     * Each boolean is stored as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if(hideEmptySections) 1 else 0)
        parcel.writeInt(if(voiceSearchEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomepagePropertiesModel> {
        override fun createFromParcel(parcel: Parcel): HomepagePropertiesModel {
            return HomepagePropertiesModel(parcel)
        }

        override fun newArray(size: Int): Array<HomepagePropertiesModel?> {
            return arrayOfNulls(size)
        }
    }
}
