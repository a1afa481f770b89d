/*
 * Parcelable theme model that Gson maps from capitalized JSON keys, holding nullable colors and a
 * border width, with hand-written equality over all four fields.
 */
package com.zennetec.sdk.rest.models.sgv

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Theme customization properties
 */
@Parcelize
data class SGVTheme(
    @SerializedName(value = "TextColor")
    var textColor: String? = null,

    @SerializedName(value = "BackgroundColor")
    var backgroundColor: String? = null,

    @SerializedName(value = "BorderColor")
    var borderColor: String? = null,

    @SerializedName(value = "BorderWidth")
    var borderWidth: Int? = 0
) : Parcelable {

    /**
     * Returns true only when the other object has the exact same runtime class and all four
     * properties match, with null matching only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SGVTheme

        if (textColor != other.textColor) return false
        if (backgroundColor != other.backgroundColor) return false
        if (borderColor != other.borderColor) return false
        if (borderWidth != other.borderWidth) return false

        return true
    }

    /**
     * Folds each field's hash, or 0 for null, with the factor 31 in declaration order, so themes
     * that are equal under equals hash alike.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (textColor?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (borderWidth?.hashCode() ?: 0)
        return result
    }
}
