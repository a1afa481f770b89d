package com.zennetec.mobilesky.ui.analytics

import android.content.Context
import com.zennetec.sdk.utils.function.ItemActionListener

internal class AppseeConsentCallback(
    private val callback: ItemActionListener<Boolean>?,
    private val context: Context
) : e.b.b0.f_2<Boolean> {
    /**
     * The callback hears every value. The preferences screen is started only when the value is
     * true.
     */
    override fun accept(shouldShow: Boolean) {
        callback?.accept(shouldShow)
        if (shouldShow) AppseePreferencesActivity.start(context)
    }
}
