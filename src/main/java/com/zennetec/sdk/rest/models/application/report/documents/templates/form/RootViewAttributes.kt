/*
 * Holds the selection styling of a root view and passes it through a Parcel as a presence marker
 * followed by OnSelect's own fields.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.form

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RootViewAttributes (
    @SerializedName("OnSelect")
    var onSelect: OnSelect?
    ): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        onSelect?.let {
            parcel.writeInt(1)
            // OnSelect is written inline rather than as a Parcelable entry, so the reader must
            // call OnSelect.createFromParcel directly at the same position.
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<RootViewAttributes> {
        override fun createFromParcel(parcel: Parcel): RootViewAttributes {
            return RootViewAttributes(
                onSelect = if (parcel.readInt() != 0) OnSelect.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<RootViewAttributes?> {
            return arrayOfNulls(size)
        }
    }
}
