/*
 * Sets the end padding of a search EditText from the number of trailing icons it shows, and keeps
 * its start, top and bottom padding as they are.
 */
package com.zennetec.mobilesky.ui.search

import android.content.Context
import com.zennetec.requestor.R
import com.zennetec.sdk.mam.ui.views.EditText

class SearchViewPadding {

    fun applyEndPadding(
        context: Context,
        hasCloseIcon: Boolean,
        hasSpeechToTextIcon: Boolean,
        searchView: EditText
    ) {
        var numberOfSearchIcons = 0
        if (hasCloseIcon) {
            numberOfSearchIcons++
        }

        if (hasSpeechToTextIcon) {
            numberOfSearchIcons++
        }

        // Each icon count picks its own dimension resource, and toInt() truncates the pixel value.
        // For example, a close icon with no speech icon counts 1 and uses
        // global_search_single_icon_padding.
        val endPadding = when (numberOfSearchIcons) {
            0 -> context.resources.getDimension(R.dimen.margin_1x).toInt()
            1 -> context.resources.getDimension(R.dimen.global_search_single_icon_padding).toInt()
            2 -> context.resources.getDimension(R.dimen.global_search_edit_text_end_padding).toInt()
            else -> {
                timber.log.Timber.e(
                    "3 or more search icons," +
                            " dynamicallySetSearchEditTextEndPadding() must be updated"
                )
                0
            }
        }
        // setPaddingRelative keeps the end side correct in right-to-left layouts.
        searchView.setPaddingRelative(
            searchView.paddingStart,
            searchView.paddingTop,
            endPadding,
            searchView.paddingBottom
        )
    }
}
