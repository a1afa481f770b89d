/*
 * Binds a duration filter's layout to the shared cell-refresh logic: every view getter returns a
 * view from the generated binding, so the parent class can recolour them without knowing the
 * layout.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters

import android.content.Context
import com.zennetec.mobilesky.databinding.DurationFilterBinding
import com.zennetec.sdk.rest.models.application.report.documents.filters.DurationFilter

class DurationFilterCellView(
        context: Context,
        cellFilter: DurationFilter,
        mode: Int,
        private val binding: DurationFilterBinding) : FilterCellView(context, cellFilter, mode) {

    override fun getFromDurationLabel() = binding.fromDurationLabel

    override fun getSeparatorView() = binding.horizontalSeparator

    override fun getTitleView() = binding.title

    override fun getToDurationLabel() = binding.toDurationLabel

    /**
     * The cast holds as long as the constructor received a DurationFilter; validity is the from/to
     * ordering check in FilterStateKt.
     */
    override fun isValid() = isDurationValid(cellFilter as DurationFilter)

    override fun getFromDurationView() = binding.fromDuration

    override fun getToDurationView() = binding.toDuration
}
