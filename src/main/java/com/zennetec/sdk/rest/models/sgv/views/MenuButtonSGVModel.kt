/*
 * Models a menu button cell that carries only a cell identifier, filled from JSON by Gson and
 * passed around as a Parcelable. The parcel holds that single string, and equality and hashing
 * combine the superclass result with it.
 */
package com.zennetec.sdk.rest.models.sgv.views

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class MenuButtonSGVModel(
    @SerializedName("CellId") override val cellId: String = ""
) : SGVModel(), CellSGV, Parcelable {

    override fun getType(): SGVType = SGVType.MENU_BUTTON

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cellId)
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + cellId.hashCode()

        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requiring the exact runtime class means subclasses never compare equal to this type.
        if (MenuButtonSGVModel::class.java != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as MenuButtonSGVModel
        if (cellId != other.cellId) return false

        return true
    }

    class Creator : Parcelable.Creator<MenuButtonSGVModel?> {
        /**
         * Reads back the one string that writeToParcel wrote; !! throws if that slot is null.
         */
        override fun createFromParcel(source: Parcel): MenuButtonSGVModel =
            MenuButtonSGVModel(source.readString()!!)

        override fun newArray(size: Int): Array<MenuButtonSGVModel?> =
            arrayOfNulls(size)
    }

    companion object {

        /**
         * Static field that the Parcelable machinery looks up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MenuButtonSGVModel?> = Creator()
    }
}
