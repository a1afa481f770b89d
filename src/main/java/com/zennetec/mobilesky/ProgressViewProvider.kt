package com.zennetec.mobilesky

import android.content.Context
import android.view.View
import com.zennetec.mobilesky.ui.core.views.ProgressView
import com.zennetec.sdk.ProgressViewFactory

internal object ProgressViewProvider : ProgressViewFactory {
    override fun provideProgressView(context: Context?): View? {
        return context?.let {
            ProgressView(it).apply {
                progress = 0
            }
        }
    }
}
