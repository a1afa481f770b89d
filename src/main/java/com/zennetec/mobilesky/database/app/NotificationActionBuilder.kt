/*
 * Turns one push action into a NotificationCompat.Action whose tap fires a PendingIntent: a
 * service intent carrying the action for write-back actions, an activity intent otherwise. Both
 * kinds use the action's label and the same notification icon. Both use action.hashCode() as the
 * request code, so distinct actions get distinct PendingIntents, while FLAG_UPDATE_CURRENT
 * refreshes the extras of one that matches.
 */
package com.zennetec.mobilesky.database.app

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import com.zennetec.mobilesky.push.NotificationActionService
import com.zennetec.mobilesky.ui.SingleTabActivity
import com.zennetec.requestor.R
import org.parceler.Parcels

/**
 * Builds the notification button for one [PushAction]. A [WriteBackAction] goes to
 * [NotificationActionService] (with an inline reply field when the push asks for a text
 * response); an [ActionModelAction] opens [SingleTabActivity] on the action.
 */
class NotificationActionBuilder {

    companion object {
        fun buildAction(context: Context, action: PushAction): NotificationCompat.Action {
            // The when needs no else branch because PushAction is sealed and these two cases cover
            // it. A further subclass stops this expression from compiling until it is handled
            // here.
            return when (action) {
                is WriteBackAction -> buildWriteBackAction(context, action)
                is ActionModelAction -> NotificationCompat.Action.Builder(
                    R.drawable.ic_notification,
                    action.label,
                    PendingIntent.getActivity(
                        context,
                        action.hashCode(),
                        SingleTabActivity.createPushActionIntent(context, action),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                ).build()
            }
        }

        private fun buildWriteBackAction(context: Context, action: WriteBackAction): NotificationCompat.Action {
            val intent = Intent(context, NotificationActionService::class.java)
            // Parcels.wrap makes the action Parcelable so it can travel in the intent extras.
            intent.putExtra("push_action_extra", Parcels.wrap(action))
            // The reply field needs a mutable intent so the system can add the typed text.
            val flags = if (action.textResponse != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            } else if (action.textResponse != null) {
                // Before Android 12, PendingIntents are mutable by default, so leaving out both
                // mutability flags still lets the system add the reply text.
                PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            }
            val builder = NotificationCompat.Action.Builder(
                R.drawable.ic_notification,
                action.label,
                PendingIntent.getService(context, action.hashCode(), intent, flags)
            )
            if (action.textResponse != null) {
                // The typed reply comes back under the key "key_reply", and the push's placeholder
                // text labels the input field.
                builder.addRemoteInput(
                    RemoteInput.Builder("key_reply").setLabel(action.placeHolderText).build()
                )
            }
            return builder.build()
        }
    }
}
