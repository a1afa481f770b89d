/*
 * Describes a campaign image cell that Gson fills from JSON and that can travel inside an Android
 * Parcel. writeToParcel and Creator.createFromParcel must handle the seven fields in the same
 * order, because a Parcel is read back in sequence with no field names. equals and hashCode
 * combine the superclass result with every field, so two models match only when all seven values
 * and the superclass state agree.
 */
package com.zennetec.sdk.rest.models.sgv.views

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class CampaignImageSGVModel(
    @SerializedName("CellId") override val cellId: String = "",
    @SerializedName("TitleCellId") val titleCellId: String = "",
    @SerializedName("SubtitleCellId") val subtitleCellId: String = "",
    @SerializedName("Parallax") val parallax: Boolean = true,
    @SerializedName("DisplayType") var displayType: DisplayType = DisplayType.OVER,
    @SerializedName("DisplayTheme") val displayTheme: DisplayTheme = DisplayTheme.LIGHT,
    @SerializedName("FocusOnFaces") val isFocusOnFaces: Boolean = true
) : SGVModel(), CellSGV, Parcelable {

    override fun getType(): SGVType = SGVType.MEDIA_IMAGE

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cellId)
        parcel.writeString(titleCellId)
        parcel.writeString(subtitleCellId)
        // Booleans are stored as 1 or 0, and the Creator reads any non-zero int back as true.
        parcel.writeInt(if (parallax) 1 else 0)
        // Enums are stored by constant name, so renaming a constant makes valueOf throw
        // IllegalArgumentException for parcels written with the old name.
        parcel.writeString(displayType.name)
        parcel.writeString(displayTheme.name)
        parcel.writeInt(if (isFocusOnFaces) 1 else 0)
    }

    /**
     * Each step multiplies the running total by 31 before adding the next field's hash, so field
     * order changes the result; covering the same fields as equals keeps equal objects hashing
     * alike.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + cellId.hashCode()
        result = 31 * result + titleCellId.hashCode()
        result = 31 * result + subtitleCellId.hashCode()
        result = 31 * result + parallax.hashCode()
        result = 31 * result + displayType.hashCode()
        result = 31 * result + displayTheme.hashCode()
        result = 31 * result + isFocusOnFaces.hashCode()

        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requiring the exact runtime class means a subclass instance never equals a
        // CampaignImageSGVModel, even with identical fields.
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as CampaignImageSGVModel
        if (cellId != other.cellId) return false
        if (titleCellId != other.titleCellId) return false
        if (subtitleCellId != other.subtitleCellId) return false
        if (parallax != other.parallax) return false
        if (displayType != other.displayType) return false
        if (displayTheme != other.displayTheme) return false
        if (isFocusOnFaces != other.isFocusOnFaces) return false

        return true
    }

    /**
     * Gson maps the JSON strings "over" and "under" to these constants through their
     * SerializedName values.
     */
    enum class DisplayType {
        @SerializedName("over") OVER,
        @SerializedName("under") UNDER
    }

    /**
     * Gson maps the JSON strings "light" and "dark" to these constants.
     */
    enum class DisplayTheme {
        @SerializedName("light") LIGHT,
        @SerializedName("dark") DARK
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; each !! throws if that
     * string slot holds null.
     */
    class Creator : Parcelable.Creator<CampaignImageSGVModel> {

        override fun createFromParcel(source: Parcel): CampaignImageSGVModel {
            return CampaignImageSGVModel(
                cellId = source.readString()!!,
                titleCellId = source.readString()!!,
                subtitleCellId = source.readString()!!,
                parallax = source.readInt() != 0,
                displayType = DisplayType.valueOf(source.readString()!!),
                displayTheme = DisplayTheme.valueOf(source.readString()!!),
                isFocusOnFaces = source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CampaignImageSGVModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for it when unmarshalling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignImageSGVModel> = Creator()
    }

}
