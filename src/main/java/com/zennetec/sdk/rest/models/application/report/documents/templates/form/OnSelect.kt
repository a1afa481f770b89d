/*
 * Describes the colours and border width used when something is selected, read from JSON. Through
 * a Parcel it travels as three strings followed by a marker and the width. The creator reads the
 * fields in the same order the writer puts them.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.form

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OnSelect(
    @SerializedName("TextColor")
    var textColor: String? = null,

    @SerializedName("BackgroundColor")
    var backgroundColor: String? = null,

    @SerializedName("BorderColor")
    var borderColor: String? = null,

    @SerializedName("BorderWidth")
    var borderWidth: Int? = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(textColor)
        parcel.writeString(backgroundColor)
        parcel.writeString(borderColor)
        // A width of 2 is written as 1 then 2, and null as a lone 0. Reading a 0 marker yields
        // null, not the constructor default of 0.
        borderWidth?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<OnSelect> {
        override fun createFromParcel(parcel: Parcel): OnSelect {
            return OnSelect(
                textColor = parcel.readString(),
                backgroundColor = parcel.readString(),
                borderColor = parcel.readString(),
                borderWidth = if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<OnSelect?> {
            return arrayOfNulls(size)
        }
    }
}
