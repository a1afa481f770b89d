/*
 * Holds the seven string fields of a clicked signal, filled by Gson from the keys in each
 * SerializedName, and passes them between Android components as a Parcelable. writeToParcel writes
 * the fields in constructor order, and createFromParcel reads them back in that same order.
 */
package com.zennetec.sdk.rest.models.application.report.documents

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ClickedSignal(
    @SerializedName("SysId")
    var sysId: String?,
    @SerializedName("Table")
    var table: String?,
    @SerializedName("Description")
    var description: String?,
    @SerializedName("SignalEvent")
    var signalEvent: String?,
    @SerializedName("CardType")
    var cardType: String?,
    @SerializedName("ActionId")
    var actionId: String?,
    @SerializedName("ActionType")
    var actionType: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sysId)
        parcel.writeString(table)
        parcel.writeString(description)
        parcel.writeString(signalEvent)
        parcel.writeString(cardType)
        parcel.writeString(actionId)
        parcel.writeString(actionType)
    }

    companion object CREATOR : Parcelable.Creator<ClickedSignal> {
        /**
         * Reads are positional, so the seventh readString fills actionType, and a null written by
         * writeString comes back as null. Adding or reordering a field means changing the writes
         * and these reads together.
         */
        override fun createFromParcel(parcel: Parcel): ClickedSignal {
            return ClickedSignal(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ClickedSignal?> {
            return arrayOfNulls(size)
        }
    }
}
