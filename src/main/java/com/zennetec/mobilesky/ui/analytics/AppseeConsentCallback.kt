/*
 * Receives each consent result from an Rx stream, passes it to the optional listener, and opens
 * the preferences screen when it is true.
 */
package com.zennetec.mobilesky.ui.analytics

import android.content.Context
import com.zennetec.sdk.utils.functions.ItemActionListener

internal class AppseeConsentCallback(
    private val callback: ItemActionListener<Boolean>?,
    private val context: Context
) : io.reactivex.functions.Consumer<Boolean> {
    override fun accept(shouldShow: Boolean) {
        callback?.accept(shouldShow)
        if (shouldShow) AppseePreferencesActivity.start(context)
    }
}
