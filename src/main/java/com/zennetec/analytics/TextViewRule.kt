/*
 * A text view with a movement method set is a full match. Any other text view is partial, and
 * non-text views give NONE.
 */
package com.zennetec.analytics

import android.view.View
import android.widget.TextView

internal object TextViewRule : ViewRule() {
    override fun classify(view: View): TouchResult {
        if (view !is TextView) {
            return TouchResult.NONE
        }
        return if (view.movementMethod != null) {
            TouchResult.MATCH
        } else {
            TouchResult.PARTIAL
        }
    }

    override fun toString(): String {
        return ""
    }
}
