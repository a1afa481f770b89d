/*
 * Describes a font-glyph icon with colours and shape, read from JSON by Gson and passed as a
 * Parcelable. Helpers build variants on a copy so this instance's mutable fields stay unchanged,
 * and glyph codes map to favorite categories.
 */
package com.zennetec.sdk.rest.models.general

import android.graphics.Color
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.utils.ViewUtils
import kotlinx.android.parcel.Parcelize

@Parcelize
data class IconModel(
    @SerializedName("FontName")
    var fontName: String? = null,

    @SerializedName("FontColor")
    var fontColor: String? = null,

    @SerializedName("BackgroundColor")
    var backgroundColor: String? = null,

    @SerializedName("Value")
    var value: String? = null,

    @SerializedName("Shape")
    var shape: String? = null,

    @SerializedName("Name")
    var name: String? = null,

    @SerializedName("Type")
    private var type: IconType? = IconType.FONT
) : Parcelable {

    // Falls back to FONT when no type is set.
    fun getType(): IconType {
        return type ?: IconType.FONT
    }

    fun clone(): IconModel {
        // copy() returns a new instance, so reassigning fields on the result leaves this one
        // unchanged.
        return this.copy()
    }

    fun colorfulIcon(): IconModel {
        val res = clone()
        // The background becomes a faint tint of the font colour: parse it with #474759 as
        // fallback, keep its RGB and set alpha to BG_ALPHA.
        var color = ViewUtils.parseColor(res.fontColor, Color.parseColor("#474759"))
        color =
            Color.argb(BG_ALPHA, Color.red(color), Color.green(color), Color.blue(color))
        // Formats as #AARRGGBB, e.g. 0xFF474759 with alpha 43 becomes #2B474759.
        res.backgroundColor = "#%08X".format(color)
        // Defaults match defaultIcon(); the background is computed before fontColor is defaulted.
        if (res.fontName == null)
            res.fontName = "IcoMoon-Free"
        if (res.fontColor == null)
            res.fontColor = "#474759"
        if (res.value == null)
            res.value = "e900"
        if (res.shape == null)
            res.shape = "Circle"
        return res
    }

    fun iconWithTransparentBackground(): IconModel {
        val res = clone()
        // Alpha 00 hides the background; shape is cleared too.
        res.backgroundColor = "#00FFFFFF"
        res.shape = null
        return res
    }

    /**
     * Name and type are ignored, so an icon with only those set counts as empty.
     */
    fun isEmpty(): Boolean {
        return fontColor == null && backgroundColor == null && value == null && fontName == null && shape == null
    }

    companion object {

        const val BG_ALPHA = 43

        const val LIST_ICON = "E90F"

        @JvmStatic
        fun defaultIcon(): IconModel {
            return IconModel(
                fontName = "IcoMoon-Free",
                fontColor = "#474759",
                backgroundColor = "#474759",
                value = "e900",
                shape = null,
                name = null,
                type = IconType.FONT
            )
        }

        fun getFavoriteType(icon: String?): String {
            // Only exact uppercase codes match; null, lowercase like "f279", or unknown codes give
            // "List".
            return when (icon) {
                LIST_ICON -> "List"
                "F279" -> "Map"
                "E910" -> "TimeSheet"
                "F073" -> "Calendar"
                "F080" -> "Chart"
                "F15C" -> "Form"
                "F2D0" -> "Web"
                else -> "List"
            }
        }
    }
}
