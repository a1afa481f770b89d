/*
 * Holds a click behavior as a pair of a type and a string value, and flattens it into an Android
 * Parcel as the enum constant's name followed by the value.
 */
package com.zennetec.sdk.rest.models.clp.chart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ChartClickBehavior(
    @SerializedName("type")
    var type: ClickBehaviorType,
    @SerializedName("value")
    var value: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChartClickBehavior> {
        /**
         * Reads the fields in write order; valueOf throws if the stored name matches no constant,
         * and either !! throws if the string read back is null.
         */
        override fun createFromParcel(parcel: Parcel): ChartClickBehavior {
            return ChartClickBehavior(
                type = ClickBehaviorType.valueOf(parcel.readString()!!),
                value = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ChartClickBehavior?> {
            return arrayOfNulls(size)
        }
    }
}
