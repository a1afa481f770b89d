/*
 * Gives the SDK a ProgressView starting at progress 0 for a non-null context, and null when the
 * context is null.
 */
package com.zennetec.mobilesky

import android.content.Context
import android.view.View
import com.zennetec.mobilesky.ui.core.views.ProgressView

internal object ProgressViewProvider : com.zennetec.sdk.ProgressViewProvider {
    override fun provideProgressView(context: Context?): View? {
        return context?.let {
            ProgressView(it).apply {
                setProgress(0)
            }
        }
    }
}
