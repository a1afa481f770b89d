/*
 * Filter chip for a line-chart series. When checked it shows a checkmark tinted in the series
 * color, and when unchecked a circle of that color. In landscape it uses a separate minimum
 * height, and construction builds both icons before setIsChecked picks one.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.filter

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.zennetec.mobilesky.ui.documents.templates.chart.CircleDrawable
import com.zennetec.mobilesky.utils.KeyboardUtils
import com.zennetec.requestor.R

class LineFilterChip(
    context: Context,
    color: Int,
    title: String,
    checked: Boolean,
    @AttrRes style: Int = R.attr.LineFilterChipChoiceStyle
) : FilterChip(context, color, title, style) {

    init {
        text = title
        isChecked = checked

        updateIcons()

        if (KeyboardUtils.isLandscape(context)) {
            chipMinHeight =
                context.resources.getDimension(R.dimen.filter_category_min_height_landscape)
        }

        setIsChecked(checked)
    }

    private fun createIcon(color: Int, checked: Boolean): Drawable? {
        val icon = if (checked) {
            ContextCompat.getDrawable(context, R.drawable.ic_checkmark_solid)
        } else {
            // getDimension returns the radius already converted to pixels.
            val radius = context.resources.getDimension(R.dimen.point_circle_radius)
            CircleDrawable(color, radius)
        }
        // The series color tints whichever icon was built, and a null drawable skips tinting and
        // is returned as null.
        return icon?.apply {
            DrawableCompat.setTint(this, color)
        }
    }

    fun updateIcons() {
        checkedFilterIcon = createIcon(color, true)
        unCheckedFilterIcon = createIcon(color, false)
    }
}
