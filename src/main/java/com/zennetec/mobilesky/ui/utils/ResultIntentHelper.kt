/*
 * Packs the outcome of a screen into an Intent and reads it back. createResultIntent stores
 * alerts, destination and redirection wrapped by Parceler plus a plain dismiss flag, and each
 * getter reads one extra under the same private key. Writer and readers must keep these keys in
 * step, since a mismatched key reads as absent.
 */
package com.zennetec.mobilesky.ui.utils

import android.content.Intent
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.rest.models.general.Redirection
import org.parceler.Parcels

class ResultIntentHelper {
    companion object {
        private const val RESULT_ALERTS = "resultKeyAlertsList"
        private const val RESULT_DISMISS_SCREEN = "resultKeyDismissScreen"
        private const val RESULT_DESTINATION_SCREEN = "resultKeyDestinationScreen"
        private const val RESULT_REDIRECTION = "resultKeyRedirection"

        @JvmStatic
        fun createResultIntent(
            alerts: List<AlertModel>,
            dismissScreen: Boolean,
            destinationScreen: DestinationScreen?,
            redirection: Redirection?
        ): Intent {

            val data = Intent()
            data.putExtra(RESULT_ALERTS, Parcels.wrap(alerts))
            data.putExtra(RESULT_DISMISS_SCREEN, dismissScreen)
            data.putExtra(RESULT_DESTINATION_SCREEN, Parcels.wrap(destinationScreen))
            data.putExtra(RESULT_REDIRECTION, Parcels.wrap(redirection))

            return data
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun getAlerts(data: Intent): List<AlertModel>? {
            // The cast is unchecked: only the list itself is cast, so an element of another type
            // fails later where it is used, not here.
            val parcelable = Parcels.unwrap<Any?>(data.getParcelableExtra(RESULT_ALERTS))
            return parcelable as List<AlertModel>?
        }

        @JvmStatic
        fun getDestinationScreen(data: Intent): DestinationScreen? {
            val parcelable = Parcels.unwrap<Any?>(data.getParcelableExtra(RESULT_DESTINATION_SCREEN))
            // A null unwrapped value passes the nullable cast; a value of another type throws
            // ClassCastException.
            return parcelable as DestinationScreen?
        }

        @JvmStatic
        fun getRedirection(data: Intent): Redirection? {
            val parcelable = Parcels.unwrap<Any?>(data.getParcelableExtra(RESULT_REDIRECTION))
            return parcelable as Redirection?
        }

        @JvmStatic
        fun getDismissScreen(data: Intent): Boolean {
            // An Intent without this extra reads as false.
            return data.getBooleanExtra(RESULT_DISMISS_SCREEN, false)
        }
    }
}
