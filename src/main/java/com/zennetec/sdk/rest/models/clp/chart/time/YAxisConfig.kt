/*
 * Wraps an optional Y setting and makes it parcelable by writing a presence flag ahead of the
 * nested Y data.
 */
package com.zennetec.sdk.rest.models.clp.chart.time

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class YAxisConfig(
    @SerializedName("y")
    var yConfiguration: Y? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<YAxisConfig> {
        override fun createFromParcel(parcel: Parcel): YAxisConfig {
            return YAxisConfig(
                yConfiguration = if (parcel.readInt() != 0) Y.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<YAxisConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null writes only 0, while a present Y writes 1 followed by its title, order and
        // orientation.
        if (yConfiguration != null) {
            parcel.writeInt(1)
            yConfiguration!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }
}
