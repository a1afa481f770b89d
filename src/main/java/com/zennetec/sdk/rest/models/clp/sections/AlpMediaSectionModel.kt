/*
 * Models a section built around one media item with an optional headline, description and action
 * button, filled from JSON by Gson and passed between Android components as a Parcelable. clone
 * depends on copyFrom to copy every field, and the parcel constructor reads values in the same
 * order writeToParcel writes them, with the button going through Parceler's wrap and unwrap.
 */
package com.zennetec.sdk.rest.models.clp.sections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.general.MediaModel
import com.zennetec.sdk.utils.parcelable.readMediaModel
import com.zennetec.sdk.utils.parcelable.writeToParcel
import com.zennetec.sdk.utils.writeEnum
import org.parceler.Parcels

class AlpMediaSectionModel : AlpSectionModel {

    @SerializedName(value = "Orientation")
    var orientation: SectionOrientation = SectionOrientation.DEFAULT

    @SerializedName(value = "Button")
    var button: ActionButtonModel? = null

    @SerializedName(value = "Description")
    var description: String? = null

    @SerializedName(value = "MediaId")
    var mediaId: String? = null

    @SerializedName(value = "Headline")
    var headLine: String? = null

    /**
     * Has no serialized name; isEmpty looks only at this field, so a section with text and a
     * button but no media still counts as empty.
     */
    var media: MediaModel? = null

    constructor() : super()

    override fun isEmpty(): Boolean = media == null

    /**
     * Copies only when source is also a media section; every value, including button and media, is
     * a shared reference rather than a copy.
     */
    override fun copyFrom(source: AlpSectionModel) {
        super.copyFrom(source)
        if (source is AlpMediaSectionModel) {
            button = source.button
            description = source.description
            mediaId = source.mediaId
            orientation = source.orientation
            headLine = source.headLine
            media = source.media
        }
    }

    /**
     * Relies on copyFrom, so a new field must be added there to be cloned.
     */
    override fun clone(): AlpSectionModel {
        val section = AlpMediaSectionModel()
        section.copyFrom(this)
        return section
    }

    /**
     * Checks the same six fields that hashCode combines, after the base class comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as AlpMediaSectionModel

        if (button != other.button) return false
        if (description != other.description) return false
        if (mediaId != other.mediaId) return false
        if (orientation != other.orientation) return false
        if (headLine != other.headLine) return false
        if (media != other.media) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (button?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (mediaId?.hashCode() ?: 0)
        result = 31 * result + orientation.hashCode()
        result = 31 * result + (headLine?.hashCode() ?: 0)
        result = 31 * result + (media?.hashCode() ?: 0)
        return result
    }

    /**
     * Write order must match the parcel constructor's read order field for field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // The button is written through Parceler's wrapper
        parcel.writeParcelable(Parcels.wrap(button), flags)
        parcel.writeString(description)
        parcel.writeString(mediaId)
        parcel.writeEnum(orientation)
        parcel.writeString(headLine)
        media.writeToParcel(parcel, flags)
    }

    constructor(parcel: Parcel) : super(parcel) {
        // Reverses the Parceler wrapping done in writeToParcel, using ActionButtonModel's class
        // loader to read the wrapper.
        button = Parcels.unwrap<ActionButtonModel>(
            parcel.readParcelable<Parcelable>(ActionButtonModel::class.java.classLoader)
        )
        description = parcel.readString()
        mediaId = parcel.readString()
        // A null or unknown orientation name falls back to DEFAULT.
        orientation = parcel.readString()?.let { name ->
            SectionOrientation.values().firstOrNull { it.name == name }
        } ?: SectionOrientation.DEFAULT
        headLine = parcel.readString()
        // Mirrors media.writeToParcel, the last value written.
        media = parcel.readMediaModel()
    }

    companion object CREATOR : Parcelable.Creator<AlpMediaSectionModel> {
        override fun createFromParcel(parcel: Parcel): AlpMediaSectionModel {
            return AlpMediaSectionModel(parcel)
        }

        override fun newArray(size: Int): Array<AlpMediaSectionModel?> {
            return arrayOfNulls(size)
        }
    }
}
