/*
 * Maps numeric pattern ids 1 to 10 to drawable and color resources, and turns those drawables into
 * bitmaps, tiled BitmapDrawables or BitmapShaders. Ids above 10 are reduced with % 10 before
 * lookup, and any id with no matching branch falls back to the first pattern's resource. When
 * filterMode is set, getPatternResId returns filter-border drawables, so every bitmap-producing
 * method follows it. Each call rasterizes its drawable again; nothing is cached.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.zennetec.requestor.R
import com.zennetec.sdk.rest.models.clp.chart.ReportType

/**
 * Class to manage chart patterns used in visualizations, supporting both main chart patterns and filter highlights
 */
class ChartPatterns(
    private val context: Context,
    private val filterMode: Boolean = false
) {
    /**
     * Ids 1 to 10. Public methods reduce larger ids into this range first.
     */
    companion object {
        private const val PATTERN_PLAIN_BLUE = 1
        private const val PATTERN_PLAIN_LIGHT_GRAY = 2
        private const val PATTERN_DARK_GREEN_DIAGONAL = 3
        private const val PATTERN_ORANGE_DIAGONAL = 4
        private const val PATTERN_BLUE_DIAGONAL = 5
        private const val PATTERN_DARK_GRAY_DIAGONAL = 6
        private const val PATTERN_LIGHT_BLUE_HORIZONTAL = 7
        private const val PATTERN_ORANGE_DOTTED = 8
        private const val PATTERN_GRAY_DIAGONAL = 9
        private const val PATTERN_ORANGE_CROSS = 10
    }

    /*
     * @param pattern The number associated to the pattern
     * @return Pattern drawable. This doesn't work properly for Pie Charts
     */
    fun getPatternDrawable(pattern: Int): BitmapDrawable {
        // 13 becomes 3, but 20 becomes 0, which has no branch and falls back to the default
        // resource.
        val resId = if (pattern > 10) pattern % 10 else pattern
        val bitmap = drawableToBitmap(context, getPatternResId(resId))
        // Repeat tiling on both axes lets the bitmap fill bars of any size.
        return BitmapDrawable(context.resources, bitmap).apply {
            // Make it repeat like a pattern
            tileModeX = Shader.TileMode.REPEAT
            tileModeY = Shader.TileMode.REPEAT
        }
    }

    /**
     * A null drawable makes the cast throw. Drawables without an intrinsic size report -1, which
     * Bitmap.createBitmap rejects.
     */
    fun drawableToBitmap(context: Context, resId: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(context, resId) as Drawable
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Sets the bounds to the bitmap's size so the drawable fills the whole bitmap.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /*
     * @param pattern The number associated to the pattern
     * @return Resource Id of the color associated to that pattern
     */
    @ColorRes
    fun getPatternColor(pattern: Int): Int {
        // Ids 5 and 8 have no branch here and get the first pattern's color. filterMode is not
        // consulted.
        val resId = if (pattern > 10) pattern % 10 else pattern
        // Filter mode uses the same color ids as the patterns.
        return when (resId) {
            PATTERN_PLAIN_BLUE -> R.color.ic_chart_pattern_1
            PATTERN_PLAIN_LIGHT_GRAY -> R.color.ic_chart_pattern_2
            PATTERN_DARK_GREEN_DIAGONAL -> R.color.ic_chart_pattern_3
            PATTERN_ORANGE_DIAGONAL -> R.color.ic_chart_pattern_4
            PATTERN_DARK_GRAY_DIAGONAL -> R.color.ic_chart_pattern_6
            PATTERN_LIGHT_BLUE_HORIZONTAL -> R.color.ic_chart_pattern_7
            PATTERN_GRAY_DIAGONAL -> R.color.ic_chart_pattern_9
            PATTERN_ORANGE_CROSS -> R.color.ic_chart_pattern_10
            else -> R.color.ic_chart_pattern_1
        }
    }

    /**
     * Same reduction and resource lookup as getPatternDrawable, returned as a repeating shader for
     * Paint-based drawing.
     */
    fun getPatternShader(pattern: Int): BitmapShader {
        val resourceId = if (pattern > 10) pattern % 10 else pattern
        val bitmap = drawableToBitmap(context, getPatternResId(resourceId))
        return BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
    }

    /**
     * Always returns a filter-border resource, whatever filterMode is. Id 1 and unknown ids give
     * border 01.
     */
    fun getFilterBorderResIdForPattern(pattern: Int): Int {
        val resId = if (pattern > 10) pattern % 10 else pattern
        return getFilterBorderResId(resId)
    }

    /**
     * No tile mode is set, so unlike getPatternDrawable the bitmap is not repeated.
     */
    fun getPatternBitmapDrawable(pattern: Int): BitmapDrawable {
        val resId = if (pattern > 10) pattern % 10 else pattern
        val bitmap = drawableToBitmap(context, getPatternResId(resId))
        return BitmapDrawable(context.resources, bitmap)
    }

    /**
     * Does not reduce ids itself, so a direct call with 13 hits the default branch.
     */
    @DrawableRes
    fun getPatternResId(pattern: Int): Int =
        if (filterMode) {
            getFilterBorderResId(pattern)
        } else {
            when (pattern) {
                PATTERN_PLAIN_BLUE -> R.drawable.ic_chart_pattern_1
                PATTERN_PLAIN_LIGHT_GRAY -> R.drawable.ic_chart_pattern_2
                PATTERN_DARK_GREEN_DIAGONAL -> R.drawable.ic_chart_pattern_3
                PATTERN_ORANGE_DIAGONAL -> R.drawable.ic_chart_pattern_4
                PATTERN_BLUE_DIAGONAL -> R.drawable.ic_chart_pattern_5
                PATTERN_DARK_GRAY_DIAGONAL -> R.drawable.ic_chart_pattern_6
                PATTERN_LIGHT_BLUE_HORIZONTAL -> R.drawable.ic_chart_pattern_7
                PATTERN_ORANGE_DOTTED -> R.drawable.ic_chart_pattern_8
                PATTERN_GRAY_DIAGONAL -> R.drawable.ic_chart_pattern_9
                PATTERN_ORANGE_CROSS -> R.drawable.ic_chart_pattern_10
                else -> R.drawable.ic_chart_pattern_1
            }
        }

    /**
     * The cast to T is unchecked. Callers must expect a BitmapShader for Pie and a BitmapDrawable
     * for any other type, or a ClassCastException surfaces where the result is used. The same
     * drawable is used whatever filterMode is.
     */
    fun <T> getChartPatternFor(chartType: ReportType): T {
        val patternResId = R.drawable.ic_selected_chart_pattern

        val bitmapDrawable: Bitmap = drawableToBitmap(context, patternResId)

        return if (chartType == ReportType.Pie) {
            BitmapShader(bitmapDrawable, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT) as T
        } else {
            val drawable = BitmapDrawable(context.resources, bitmapDrawable).apply {
                tileModeX = Shader.TileMode.REPEAT
                tileModeY = Shader.TileMode.REPEAT
            }
            drawable as T
        }
    }

    // Patterns 5 and 8 count as unpatterned
    fun isPatterned(pattern: Int): Boolean {
        // 15 and 18 reduce to 5 and 8 and return false. 20 reduces to 0 and returns true.
        val patternId = if (pattern > 10) pattern % 10 else pattern
        return patternId != PATTERN_BLUE_DIAGONAL && patternId != PATTERN_ORANGE_DOTTED
    }

    /**
     * Does not reduce ids. Id 1, 0 and any id without a branch all map to border 01.
     */
    @DrawableRes
    fun getFilterBorderResId(pattern: Int): Int =
        when (pattern) {
            PATTERN_PLAIN_LIGHT_GRAY -> R.drawable.ic_chart_pattern_filter_border_02
            PATTERN_DARK_GREEN_DIAGONAL -> R.drawable.ic_chart_pattern_filter_border_03
            PATTERN_ORANGE_DIAGONAL -> R.drawable.ic_chart_pattern_filter_border_04
            PATTERN_BLUE_DIAGONAL -> R.drawable.ic_chart_pattern_filter_border_05
            PATTERN_DARK_GRAY_DIAGONAL -> R.drawable.ic_chart_pattern_filter_border_06
            PATTERN_LIGHT_BLUE_HORIZONTAL -> R.drawable.ic_chart_pattern_filter_border_07
            PATTERN_ORANGE_DOTTED -> R.drawable.ic_chart_pattern_filter_border_08
            PATTERN_GRAY_DIAGONAL -> R.drawable.ic_chart_pattern_filter_border_09
            PATTERN_ORANGE_CROSS -> R.drawable.ic_chart_pattern_filter_border_10
            else -> R.drawable.ic_chart_pattern_filter_border_01
        }
}
