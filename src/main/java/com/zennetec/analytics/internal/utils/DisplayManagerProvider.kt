/*
 * Supplies the DisplayManager system service from the application as a function object, which
 * DisplayHelper uses as its lazy initializer.
 */
package com.zennetec.analytics.internal.utils

import android.hardware.display.DisplayManager
import com.zennetec.analytics.AppContextHolder
import com.zennetec.analytics.ViewRule

internal object DisplayManagerProvider : () -> DisplayManager {
    override fun invoke(): DisplayManager {
        return AppContextHolder.getApplication()
            .getSystemService(ViewRule.decodeText("")) as DisplayManager
    }
}
