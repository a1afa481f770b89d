/*
 * Filter chip whose icon is a dashed line in the chip's color, using the given dash effect and
 * stroke width. The checked and unchecked icons are separate but identical dashed drawables.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.filter

import android.content.Context
import android.graphics.DashPathEffect
import android.graphics.drawable.Drawable
import android.view.View

class DashFilterChip(
    context: Context,
    color: Int,
    val strokeWidth: Float,
    private val dashPathEffect: DashPathEffect,
    title: String,
    checked: Boolean
) : FilterChip(context, color, title) {

    init {
        text = title
        isChecked = true
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        updateIcons()
        // Both icons must exist before this call, because setIsChecked copies one of them into
        // chipIcon.
        setIsChecked(checked)
    }

    private fun createDashIcon(): Drawable {
        return DashedLineDrawable(color, dashPathEffect, strokeWidth)
    }

    fun updateIcons() {
        checkedFilterIcon = createDashIcon()
        unCheckedFilterIcon = createDashIcon()
    }
}
