/*
 * Cancels the notification of a push action when this broadcast carries one. It unwraps the
 * Parceler-wrapped action under "push_action_extra" and passes its entity's notification id to the
 * system NotificationManager.
 */
package com.zennetec.mobilesky.push

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Parcelable

import com.zennetec.mobilesky.database.app.PushAction
import com.zennetec.mobilesky.utils.IntentFactory

import dagger.android.DaggerBroadcastReceiver

import org.parceler.Parcels

import javax.inject.Inject

class DismissNotificationReceiver : DaggerBroadcastReceiver() {

    @Inject
    lateinit var intentFactory: IntentFactory

    override fun onReceive(context: Context, intent: Intent?) {
        // Must run before the fields are used, because DaggerBroadcastReceiver performs the
        // injection here.
        super.onReceive(context, intent)

        intent?.let { intent ->
            val extra = intent.extras?.getParcelable<Parcelable?>("push_action_extra")
            val pushAction = extra?.let {
                Parcels.unwrap<Any?>(it) as PushAction?
            }
            // Null when the extra, the action or its entity is missing, and then nothing is
            // cancelled.
            val notificationId: Int? =
                pushAction?.pushNotificationEntity?.notificationId
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Dismiss the push notification.
            if (notificationId != null) {
                manager.cancel(notificationId)
            }

        }
    }
}
