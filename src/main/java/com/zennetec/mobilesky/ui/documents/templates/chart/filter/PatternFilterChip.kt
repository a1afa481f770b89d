/*
 * Filter chip for a bar-chart series whose icon is a pattern border drawable, looked up through
 * ChartPatterns by the series' pattern index. It sets a fixed icon size, landscape height and
 * padding, and a software layer. It then builds both icons before setIsChecked picks one, so
 * toggling changes only opacity and description.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.filter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartPatterns
import com.zennetec.mobilesky.utils.KeyboardUtils
import com.zennetec.requestor.R

class PatternFilterChip(
    context: Context,
    color: Int,
    val patternIndex: Int,
    title: String,
    checked: Boolean
) : FilterChip(context, color, title, R.attr.BarFilterChipChoiceStyle) {

    /**
     * Initialized before the init block runs, since it is declared above it, so updateIcons can
     * already use it.
     */
    val patternsProvider = ChartPatterns(context, true)

    init {
        text = title
        isChecked = true

        chipIconSize = context.resources.getDimension(R.dimen.filter_category_accessbility_icon_size)

        if (KeyboardUtils.isLandscape(context)) {
            applyLandscapeSizing()
        }

        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        updateIcons()
        setIsChecked(checked)
    }

    private fun createPatternIcon(): Drawable {
        // The cast throws if getDrawable yields null for the looked-up resource id.
        return ContextCompat.getDrawable(
            context,
            patternsProvider.getFilterBorderResIdForPattern(
                patternIndex
            )
        ) as Drawable
    }

    /**
     * In landscape, the view padding and the chip's start and end padding all get the same
     * landscape value.
     */
    private fun applyLandscapeSizing() {
        chipMinHeight =
            context.resources.getDimension(R.dimen.filter_category_min_height_landscape)
        val padding = context.resources.getDimension(R.dimen.filter_chip_accessbility_padding_landscape).toInt()
        setPadding(
            padding, padding,
            padding, padding
        )
        
        setChipStartPadding(padding.toFloat())
        setChipEndPadding(padding.toFloat())
    }

    fun updateIcons() {
        checkedFilterIcon = createPatternIcon()
        unCheckedFilterIcon = createPatternIcon()
    }
}
