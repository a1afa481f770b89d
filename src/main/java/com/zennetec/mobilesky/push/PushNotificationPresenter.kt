/*
 * Shows an incoming push notification unless the filter rejects it. It first stores the entity in
 * the repository, whose returned id becomes both the entity's notificationId and the system
 * notification id. It then builds the notification with a sound channel, a tap PendingIntent and
 * one action per PushAction. The repository insert must come before the launch intent is built,
 * because that intent is created from the entity after its id is set.
 */
package com.zennetec.mobilesky.push

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.zennetec.mobilesky.database.app.NotificationActionBuilder
import com.zennetec.mobilesky.database.app.PushAction
import com.zennetec.mobilesky.database.app.PushNotificationEntity
import com.zennetec.mobilesky.repository.PushNotificationsRepository
import com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity
import com.zennetec.mobilesky.ui.theming.ThemeColors
import com.zennetec.requestor.R
import java.util.Random
import timber.log.Timber
import org.parceler.Parcels

class PushNotificationPresenter(
    private val context: Context,
    private val notificationManager: NotificationManagerCompat,
    private val pushNotificationsRepository: PushNotificationsRepository,
    private val soundHandler: NotificationChannelHelper,
    private val themeColors: ThemeColors,
    private val pushNotificationFilter: NotificationFilter
) {
    private val defaultChannelId: String = context.getString(R.string.default_notification_channel_id)
    private val appName: String = context.getString(R.string.app_name_long)
    /**
     * Supplies request codes so that each PendingIntent gets its own code and does not reuse an
     * existing one.
     */
    private val random = Random()

    fun showNotification(pushNotificationEntity: PushNotificationEntity) {
        // A filtered notification returns here, so it is never stored in the repository or posted.
        if (pushNotificationFilter.shouldFilter(pushNotificationEntity)) {
            Timber.d("Filtering out push notification")
            return
        }
        // The same id passed to notify makes a later notification with a repeated id replace the
        // earlier one.
        pushNotificationEntity.notificationId = pushNotificationsRepository.insertNotification(pushNotificationEntity)
        val intent = createLaunchIntent(context, pushNotificationEntity)
        val channelId = resolveSoundChannel(pushNotificationEntity.sound)
        val soundUri = soundHandler.getSoundUri(pushNotificationEntity.sound)
        val builder = buildNotification(channelId, appName, pushNotificationEntity.message, intent, soundUri)

        // Allow the full message to be shown when the notification item is expanded
        builder.setStyle(NotificationCompat.BigTextStyle().bigText(pushNotificationEntity.message))

        // Each PushAction adds a phone action and a wearable dismiss action that carries that
        // PushAction.
        for (it in PushAction.fromEntity(pushNotificationEntity)) {
            builder.addAction(NotificationActionBuilder.Companion.buildAction(context, it))
            builder.extend(NotificationCompat.WearableExtender().addAction(NotificationCompat.Action.Builder(R.drawable.ic_notification, context.getString(R.string.dismiss), createDismissIntent(it)).build()))
        }

        notificationManager.notify(pushNotificationEntity.notificationId, builder.build())
    }

    /**
     * Auto-cancel removes the notification once it is tapped, and the content intent then opens
     * the launch PendingIntent.
     */
    private fun buildNotification(channelId: String, title: String, text: String, it: PendingIntent, soundUri: Uri?): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .setSound(soundUri)
            .setColor(themeColors.brandColor())
            .setContentIntent(it)
    }

    /**
     * A null sound uses the default channel, and any other sound uses the channel the helper maps
     * it to.
     */
    private fun resolveSoundChannel(sound: String?) = if (sound != null) {
        soundHandler.getChannelIdForSound(sound)
    } else {
        defaultChannelId
    }

    private fun createLaunchIntent(context: Context, entity: PushNotificationEntity): PendingIntent {
        val intent = PushNotificationLaunchRedirectionActivity.createIntent(context, entity, entity.redirection)
        // FLAG_CANCEL_CURRENT cancels any PendingIntent with the same request code before making
        // this one, and FLAG_IMMUTABLE stops senders from changing its extras.
        return PendingIntent.getActivity(context, random.nextInt(), intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    private fun createDismissIntent(action: PushAction): PendingIntent {
        val intent = Intent(context, DismissNotificationReceiver::class.java)
        // The receiver reads the PushAction back from this extra key, so the key must match on
        // both sides.
        intent.putExtra("push_action_extra", Parcels.wrap(action))
        return PendingIntent.getBroadcast(context, random.nextInt(), intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
}
