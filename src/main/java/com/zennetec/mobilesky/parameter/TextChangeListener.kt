package com.zennetec.mobilesky.parameter

import android.text.TextWatcher

/**
 * A [TextWatcher] for listeners that only need [afterTextChanged].
 */
interface TextChangeListener : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
