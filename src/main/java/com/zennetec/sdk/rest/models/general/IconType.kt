package com.zennetec.sdk.rest.models.general

import com.google.gson.annotations.SerializedName

/**
 * How an icon is drawn: a glyph of an icon font, or the user's avatar.
 */
enum class IconType {
    @SerializedName("Font") FONT,
    @SerializedName("User") USER
}
