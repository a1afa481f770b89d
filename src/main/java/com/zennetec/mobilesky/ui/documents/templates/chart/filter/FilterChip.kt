/*
 * Base class for chart filter chips. It sets the title text with end ellipsis and holds the two
 * icons that subclasses fill in. setIsChecked then applies the checked state, dimming, icon and
 * accessibility description together.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.filter

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.annotation.AttrRes
import com.google.android.material.chip.Chip
import com.zennetec.requestor.R

abstract class FilterChip(
    context: Context,
    val color: Int,
    val title: String,
    @AttrRes style: Int = R.attr.BarFilterChipChoiceStyle
) : Chip(context, null, style) {

    var checkedFilterIcon: Drawable? = null
    var unCheckedFilterIcon: Drawable? = null

    init {
        text = title
        ellipsize = TextUtils.TruncateAt.END
        isChecked = true
    }

    /**
     * Subclasses must assign both icon fields first, and a null icon leaves the chip without one.
     * An unchecked chip drops to 0.4 opacity.
     */
    fun setIsChecked(checked: Boolean) {
        val checkedString = context.getString(
            if (checked) {
                R.string.checked
            } else {
                R.string.unchecked
            }
        )

        contentDescription = context.getString(
            R.string.chart_filter_content_description,
            title,
            checkedString
        )

        isChecked = checked
        alpha = if (checked) 1f else 0.4f
        chipIcon = if (checked) checkedFilterIcon else unCheckedFilterIcon
    }
}
