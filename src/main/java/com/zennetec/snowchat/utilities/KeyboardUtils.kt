package com.zennetec.snowchat.utilities

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Log tag of the chat's utilities.
 */
const val TAG = "SnowChat"

/**
 * Shows and hides the soft keyboard for a view.
 */
object KeyboardUtils {
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(context: Context, view: View) {
        view.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
