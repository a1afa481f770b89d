/*
 * Holds chart formatting options that Gson maps from JSON and that pass between Android components
 * as a Parcelable. writeToParcel writes the seven fields in a fixed order, and
 * Creator.createFromParcel reads them back in that same order. Any field that is added, removed or
 * reordered must change in both places. equals and hashCode cover the same seven fields and are
 * written by hand, because this is not a data class.
 */
package com.zennetec.sdk.rest.models.clp.chart.time

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * This is open rather than a data class, and equals only checks with is, so an instance of a
 * subclass that adds fields still compares equal when these seven match.
 */
open class FormattersConfig(
    @SerializedName(value = "yAxisDuration") val yAxisDuration: Boolean = false,
    @SerializedName(value = "xLabels") val xLabels: List<String> = arrayListOf(),
    @SerializedName(value = "frequency") var frequency: String = SeriesFrequency.DAILY.name,
    @SerializedName(value = "is_glide_duration") val isGlideDuration: Boolean = false,
    @SerializedName(value = "locale") var locale: String = "",
    @SerializedName(value = "unitFormat") var unitFormat: String = "",
    @SerializedName(value = "precision") var precision: Int = 0
) : Parcelable {
    class Creator : Parcelable.Creator<FormattersConfig> {
        override fun createFromParcel(parcel: Parcel): FormattersConfig {
            // Booleans arrive as ints, and any nonzero value means true. The !! calls throw
            // NullPointerException if a null string or list was written.
            return FormattersConfig(
                yAxisDuration = parcel.readInt() != 0,
                xLabels = parcel.createStringArrayList()!!,
                frequency = parcel.readString()!!,
                isGlideDuration = parcel.readInt() != 0,
                locale = parcel.readString()!!,
                unitFormat = parcel.readString()!!,
                precision = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FormattersConfig?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FormattersConfig> = Creator()
    }

    override fun equals(other: Any?): Boolean {
        if (other !is FormattersConfig) return false

        if (yAxisDuration != other.yAxisDuration) return false
        if (xLabels != other.xLabels) return false
        if (frequency != other.frequency) return false
        if (isGlideDuration != other.isGlideDuration) return false
        if (locale != other.locale) return false
        if (unitFormat != other.unitFormat) return false
        if (precision != other.precision) return false

        return true
    }

    /**
     * This uses the same fields in the same order as equals, so equal objects get equal hashes.
     * Each step multiplies the running value by 31 before adding the next field's hash, so
     * swapping two fields changes the result.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + yAxisDuration.hashCode()
        result = 31 * result + xLabels.hashCode()
        result = 31 * result + frequency.hashCode()
        result = 31 * result + isGlideDuration.hashCode()
        result = 31 * result + locale.hashCode()
        result = 31 * result + unitFormat.hashCode()
        result = 31 * result + precision.hashCode()
        return result
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This is written as 1 or 0 because createFromParcel reads it back with readInt() != 0.
        parcel.writeInt(if (yAxisDuration) 1 else 0)
        parcel.writeStringList(xLabels)
        parcel.writeString(frequency)
        parcel.writeInt(if (isGlideDuration) 1 else 0)
        parcel.writeString(locale)
        parcel.writeString(unitFormat)
        parcel.writeInt(precision)
    }
}
