/*
 * Holds a chart time unit as Gson-mapped fields with defaults and flattens it into an Android
 * Parcel. writeToParcel emits three strings and then five booleans as ints, and CREATOR rebuilds
 * an instance by reading them back in that same sequence.
 */
package com.zennetec.sdk.rest.models.clp.chart.time

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Unit(
    @SerializedName("name")
    var name: String = "",
    
    @SerializedName("sysID")
    var sysID: String = "",
    
    @SerializedName("format")
    var format: String = "",
    
    @SerializedName("percentage")
    var percentage: Boolean = false,
    
    @SerializedName("glideDuration")
    var glideDuration: Boolean = false,
    
    @SerializedName("hour")
    var hour: Boolean = false,
    
    @SerializedName("day")
    var day: Boolean = false,
    
    @SerializedName("minute")
    var minute: Boolean = false
) : Parcelable {
    
    companion object CREATOR : Parcelable.Creator<Unit> {
        override fun createFromParcel(parcel: Parcel): Unit {
            // Reads must follow the exact write order of three strings and then five ints. The !!
            // relies on the strings having been written non-null, which holds because the fields
            // are non-null String.
            return Unit(
                name = parcel.readString()!!,
                sysID = parcel.readString()!!,
                format = parcel.readString()!!,
                percentage = parcel.readInt() != 0,
                glideDuration = parcel.readInt() != 0,
                hour = parcel.readInt() != 0,
                day = parcel.readInt() != 0,
                minute = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Unit?> {
            return arrayOfNulls(size)
        }
    }
    
    override fun describeContents(): Int = 0
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(sysID)
        parcel.writeString(format)
        // Each flag is written as 1 or 0. createFromParcel tests != 0, so true comes back from 1
        // and false from 0.
        parcel.writeInt(if (percentage) 1 else 0)
        parcel.writeInt(if (glideDuration) 1 else 0)
        parcel.writeInt(if (hour) 1 else 0)
        parcel.writeInt(if (day) 1 else 0)
        parcel.writeInt(if (minute) 1 else 0)
    }
}
