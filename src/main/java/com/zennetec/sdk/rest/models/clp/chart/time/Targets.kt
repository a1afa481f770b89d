package com.zennetec.sdk.rest.models.clp.chart.time

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Targets(
    @SerializedName("global")
    var global: Global = Global()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only global goes into the parcel, in Global's own layout with flags 0. Creator reads it
        // back the same way, so both must change together.
        global.writeToParcel(dest, 0)
    }

    class Creator : Parcelable.Creator<Targets> {
        // Global is written inline, without a class name, so it is read back through its own creator
        override fun createFromParcel(dest: Parcel): Targets =
            Targets(Global.CREATOR.createFromParcel(dest) as Global)

        override fun newArray(size: Int): Array<Targets?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Targets> = Creator()
    }
}
