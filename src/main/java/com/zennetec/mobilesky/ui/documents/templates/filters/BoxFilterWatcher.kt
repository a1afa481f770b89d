/*
 * Binds a min/max box filter layout to the FilterCellView contract by returning its views. The min
 * box is the "from" view and the max box is the "to" view, and the title, labels and separator are
 * returned alongside them.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters

import android.content.Context
import android.text.Editable
import android.view.View
import com.zennetec.mobilesky.databinding.BoxFilterBinding
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.application.report.documents.filters.BoxFilter

/** Wrapper for Min Max filters */
class BoxFilterWatcher(context: Context, cellFilter: BoxFilter, mode: Int, private val binding: BoxFilterBinding) : FilterCellView(context, cellFilter, mode) {
  override fun getFromDurationView(): View = binding.searchBoxMin
  override fun getTitleView(): TextView = binding.title
  override fun getFromDurationLabel(): TextView = binding.fromDateTextView
  /**
   * The constructor takes a BoxFilter and passes it to the parent as cellFilter, and here it is
   * cast back to that type for the validity check.
   */
  override fun isValid(): Boolean = isBoxValid(cellFilter as BoxFilter)
  override fun getToDurationView(): View = binding.searchBoxMax
  override fun getSeparatorView(): View = binding.horizontalSeparator
  override fun getToDurationLabel(): TextView = binding.toDateTextView

  /**
   * The parent handles the new text first, and refresh runs only after that handling.
   */
  override fun afterTextChanged(s: Editable?) {
    super.afterTextChanged(s)
    refresh()
  }
}
