/*
 * Wraps ContextCompat.startForegroundService in an instance method, so callers start services
 * through an injectable object.
 */
package com.zennetec.mobilesky.ui.offline

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

class ForegroundServiceStarter {
    fun startForegroundService(context: Context, intent: Intent) {
        ContextCompat.startForegroundService(context, intent)
    }
}
