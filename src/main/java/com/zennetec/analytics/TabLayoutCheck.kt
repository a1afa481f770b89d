package com.zennetec.analytics

import android.view.View
import com.google.android.material.tabs.TabLayout

internal object TabLayoutCheck : (View) -> Boolean {

    /**
     * Check if a view is a TabLayout instance.
     *
     * Returns false when the TabLayout class is not available.
     */
    override fun invoke(view: View): Boolean {
        val result = try {
            view is TabLayout
        } catch (ignore: NoClassDefFoundError) {
            false
        }
        return result
    }
}
