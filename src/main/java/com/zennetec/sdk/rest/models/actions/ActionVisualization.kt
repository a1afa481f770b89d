/*
 * Carries an action's display settings parsed from WaitUntilDone and Title, and flattens them into
 * a Parcel as an int flag followed by the title string.
 */
package com.zennetec.sdk.rest.models.actions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ActionVisualization(
        @SerializedName("WaitUntilDone")
        var isWaitUntilDone : Boolean = false,

        @SerializedName("Title")
        var title: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionVisualization> {
            // Reads in write order: the int first, where any non-zero value means true, then the
            // title.
            override fun createFromParcel(parcel: Parcel) = ActionVisualization(
                parcel.readInt() != 0,
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<ActionVisualization>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(if (isWaitUntilDone) 1 else 0)
            writeString(title)
        }
    }
}
