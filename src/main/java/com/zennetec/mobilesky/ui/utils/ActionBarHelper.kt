/*
 * Formats the back_button_content_description string with the given title and sets it as the
 * action bar home button's content description, which accessibility services read aloud.
 */
package com.zennetec.mobilesky.ui.utils

import android.content.Context
import androidx.appcompat.app.ActionBar
import com.zennetec.requestor.R

class ActionBarHelper {
    companion object {
        @JvmStatic
        fun setBackButtonDescription(context: Context, actionBar: ActionBar, title: String) {
            val resources = context.resources
            val description = resources.getString(R.string.back_button_content_description, title)

            actionBar.setHomeActionContentDescription(description)
        }
    }
}
