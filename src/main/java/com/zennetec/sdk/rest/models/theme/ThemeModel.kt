/*
 * Holds a theme name plus brand, primary, secondary and destructive strings, parsed from JSON by
 * Gson and sent through Parcels. Because it is a data class, equals, hashCode and copy come from
 * these five constructor properties. All five fields are nullable and are written and read in the
 * same order, so null values round-trip unchanged.
 */
package com.zennetec.sdk.rest.models.theme

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ThemeModel (
    @SerializedName("Name") val name: String?,
    @SerializedName("Brand") val brand: String?,
    @SerializedName("Primary") val primary: String?,
    @SerializedName("Secondary") val secondary: String?,
    @SerializedName("Destructive") val destructive: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(brand)
        parcel.writeString(primary)
        parcel.writeString(secondary)
        parcel.writeString(destructive)
    }

    class Creator : Parcelable.Creator<ThemeModel> {

        override fun createFromParcel(source: Parcel): ThemeModel {
            // The positional arguments must stay in the order name, brand, primary, secondary,
            // destructive to match writeToParcel.
            return ThemeModel(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<ThemeModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * JvmField makes CREATOR a static field where Android finds it when unmarshalling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ThemeModel> = Creator()
    }
}
