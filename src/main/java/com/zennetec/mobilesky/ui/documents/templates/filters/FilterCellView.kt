/*
 * Shared base for filter cells that show a from/to pair of inputs with a title and two labels.
 * Subclasses expose their views through the abstract getters and decide validity through isValid.
 * Callers run refresh after each edit, and it repaints the inputs and separator with a normal or
 * error border and the title and labels with a normal or alert colour.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.zennetec.requestor.R
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter
import com.zennetec.sdk.utils.getColorCompat

abstract class FilterCellView(
        context: Context,
        cellFilter: CellFilter,
        mode: Int) : FilterTextWatcher(context, cellFilter, mode) {

    abstract fun getFromDurationLabel(): TextView

    abstract fun getFromDurationView(): View

    abstract fun getSeparatorView(): View

    abstract fun getTitleView(): TextView

    abstract fun getToDurationLabel(): TextView

    abstract fun getToDurationView(): View

    abstract fun isValid(): Boolean

    /**
     * Each view gets its own drawable from getDrawable, which keeps the three backgrounds from
     * sharing state.
     */
    private fun applyBackground(valid: Boolean) {
        val bg = if (valid) R.drawable.textinputborder
        else R.drawable.text_input_error_border
        getFromDurationView().background = ContextCompat.getDrawable(context, bg)
        getToDurationView().background = ContextCompat.getDrawable(context, bg)
        getSeparatorView().background = ContextCompat.getDrawable(context, bg)
    }

    private fun applyTextColor(valid: Boolean) {
        val color = if (valid) context.getColorCompat(R.color.row_filter_item_title_color)
        else context.getColorCompat(R.color.alert_fail_border)
        getTitleView().setTextColor(color)
        getFromDurationLabel().setTextColor(color)
        getToDurationLabel().setTextColor(color)
    }

    /**
     * isValid is evaluated once here, so borders and text colours always show the same state.
     */
    fun refresh() {
        val valid = isValid()
        applyBackground(valid)
        applyTextColor(valid)
    }
}
