package com.zennetec.mobilesky.ui.documents.templates.filters

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter

/** TextWatcher which notifies the filter its text has changed */
open class FilterTextWatcher(
  val context: Context,
  val cellFilter: CellFilter,
  private val mode: Int,
) : TextWatcher {

  /**
   * Only the final text is used, so the before and during callbacks are left empty.
   */
  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
  }

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
  }

  override fun afterTextChanged(s: Editable?) {
    // Mode 0 passes the text as the first value, any other mode as the second
    if (mode == 0)
      // A null Editable becomes the string "null" here, because Kotlin's toString on a null
      // receiver returns that text.
      FiltersAdapter.applySelection(cellFilter, s.toString(), "", mode, context)
    else {
      FiltersAdapter.applySelection(cellFilter, "", s.toString(), mode, context)
    }
  }
}
