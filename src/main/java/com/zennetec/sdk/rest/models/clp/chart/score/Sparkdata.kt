/*
 * Carries one spark-line point, made of two integer coordinates and a double value, and moves it
 * through a Parcel by writing and reading the three fields in a fixed order.
 */
package com.zennetec.sdk.rest.models.clp.chart.score

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Represents a single data point in a SparkLine chart, containing XY coordinates and value.
 */
data class Sparkdata(
    @SerializedName("y") var y: Int = 0,
    @SerializedName("x") var x: Int = 0,
    @SerializedName("value_formatted") var valueFormatted: Double = 0.0
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The order y, x, valueFormatted must match the reads in Creator exactly, because a Parcel
     * carries no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(y)
            writeInt(x)
            writeDouble(valueFormatted)
        }
    }

    class Creator : Parcelable.Creator<Sparkdata> {
        override fun createFromParcel(parcel: Parcel): Sparkdata {
            return Sparkdata(
                y = parcel.readInt(),
                x = parcel.readInt(),
                valueFormatted = parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<Sparkdata?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field so Android can find it when unparcelling this
         * type.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Sparkdata> = Creator()
    }
}
