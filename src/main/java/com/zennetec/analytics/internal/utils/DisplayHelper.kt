/*
 * Finds the device's default Display, choosing how to look it up by API level and by whether an
 * application context is available.
 */
package com.zennetec.analytics.internal.utils

import android.hardware.display.DisplayManager
import android.os.Build
import android.view.Display
import android.view.WindowManager
import com.zennetec.analytics.AppContextHolder
import com.zennetec.analytics.ViewRule

internal object DisplayHelper {

    @JvmStatic
    fun getDefaultDisplay(): Display {
        // On API 30 and up with a context that has a display, that display is used; below API 30
        // with a context, the WindowManager's default display; in every other case, such as API 30
        // without a context, the DisplayManager's default display.
        return if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) && (AppContextHolder.getContext() != null) && (AppContextHolder.getContext().getDisplay() != null)) {
            AppContextHolder.getContext().getDisplay() ?: throw NullPointerException()
        } else if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.R) && (AppContextHolder.getContext() != null)) {
            (AppContextHolder.getContext()
                .getSystemService(ViewRule.decodeText("")) as WindowManager).defaultDisplay
        } else {
            getDisplayManager().getDisplay(Display.DEFAULT_DISPLAY)
        }
    }

    /**
     * lazy runs the DisplayManager lookup once, on first use, and reuses the result afterwards.
     */
    private val displayManagerLazy = lazy { DisplayManagerProvider() }

    fun getDisplayManager(): DisplayManager = displayManagerLazy.value
}
