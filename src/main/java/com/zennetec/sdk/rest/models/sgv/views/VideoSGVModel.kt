/*
 * Models a video cell with an optional cell id plus title and subtitle cell ids, read from JSON by
 * Gson and moved between components as a Parcelable. The three strings are written and read in the
 * same order. equals and hashCode fold in the superclass result along with all three fields.
 */
package com.zennetec.sdk.rest.models.sgv.views

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class VideoSGVModel(
    @SerializedName("CellId") override val cellId: String? = null,
    @SerializedName("TitleCellId") val titleCellId: String = "",
    @SerializedName("SubtitleCellId") val subtitleCellId: String = ""
) : SGVModel(), CellSGV, Parcelable {

    override fun getType(): SGVType = SGVType.MEDIA_VIDEO

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so a missing cell id is written as null and comes back as
        // null.
        parcel.writeString(cellId)
        parcel.writeString(titleCellId)
        parcel.writeString(subtitleCellId)
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // cellId may be null, and Kotlin's hashCode on a null reference yields 0.
        result = 31 * result + cellId.hashCode()
        result = 31 * result + titleCellId.hashCode()
        result = 31 * result + subtitleCellId.hashCode()

        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (VideoSGVModel::class.java != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as VideoSGVModel
        if (cellId != other.cellId) return false
        if (titleCellId != other.titleCellId) return false
        if (subtitleCellId != other.subtitleCellId) return false

        return true
    }

    class Creator : Parcelable.Creator<VideoSGVModel?> {
        override fun createFromParcel(source: Parcel): VideoSGVModel =
            VideoSGVModel(
                source.readString(),
                source.readString()!!,
                source.readString()!!
            )

        override fun newArray(size: Int): Array<VideoSGVModel?> =
            arrayOfNulls(size)
    }

    companion object {

        /**
         * Static field that the Parcelable machinery looks up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VideoSGVModel?> = Creator()
    }

}
