/*
 * Builds the visuals ButtonIconResolver falls back to: the white back arrow with its accessibility
 * string, and white text drawables sized from the text_size_14_default dimension.
 */
package com.zennetec.mobilesky.ui.cabrillo

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import com.zennetec.requestor.R
import com.zennetec.sdk.text.TextDrawable

class HomeButtonFactory(private val context: Context, private val resources: Resources) {
    fun getBackButton(): Pair<Drawable?, String> {
        val resId = R.drawable.ic_back_white
        return Pair(
            ContextCompat.getDrawable(context, resId),
            context.getString(R.string.icon_back_accessibility)
        )
    }

    /**
     * Text is drawn exactly as given, so callers uppercase it first; getDimension returns the size
     * in pixels.
     */
    fun createTextDrawable(s: String?): Drawable {
        return TextDrawable(
            s,
            Color.WHITE,
            resources.getDimension(R.dimen.text_size_14_default)
        )
    }
}
