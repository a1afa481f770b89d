package com.zennetec.mobilesky.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import com.zennetec.requestor.R

/**
 * Helper class to auto register notification channels.
 *
 */
class NotificationChannelHelper(private val context: Context) {
    private val defaultChannelId: String = context.getString(R.string.default_notification_channel_id)
    private val defaultSoundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    /**
     * Keyed by the sound file name carried in the push payload, NotificationAlert-1.caf through
     * NotificationAlert-5.caf.
     */
    private val soundMap = HashMap<String, SoundInfo>()

    init {
        registerSounds()
    }

    private fun registerSounds() {
        for (idx in 1..5) {
            val channelName = context.getString(R.string.notification_channel_name, "" + idx)
            val resourceName = "notification_alert$idx"
            // Example: idx 3 gives key NotificationAlert-3.caf, channel id alert3 and raw resource
            // notification_alert3. getIdentifier returns 0 when no such resource exists.
            val rawResource = context.resources.getIdentifier(resourceName, "raw", context.packageName)
            soundMap["NotificationAlert-$idx.caf"] = SoundInfo("alert$idx", channelName, rawResource)
        }
    }

    /**
     * Get or create the notification channel for the given sound name.  If there is no
     * corresponding notification for the specified sound name then the default
     * channel name is used (plays the default notification sound).
     *
     * @param notificationSound The sound name from push notification.  Must be 1 of 5 sound
     * file names from the notification APS.
     * @return The notification channel id.
     */
    fun getChannelIdForSound(notificationSound: String): String {
        val soundInfo = soundMap[notificationSound]
        if (soundInfo != null) {
            // Channels exist only from API 26. Below that the channel id is still returned and no
            // channel is created.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager = context.getSystemService(NotificationManager::class.java)
                // A channel's sound cannot be changed after creation, so an existing channel is
                // reused with its original settings.
                if (notificationManager != null && notificationManager.getNotificationChannel(soundInfo.channelId) == null) {
                    val audioAttributes = AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build()
                    // Points at the raw resource by its numeric id in this package.
                    val uri = Uri.parse("android.resource://${context.packageName}/${soundInfo.resourceId}")
                    val channel = NotificationChannel(soundInfo.channelId, soundInfo.channelName, NotificationManager.IMPORTANCE_DEFAULT)
                    channel.setSound(uri, audioAttributes)
                    notificationManager.createNotificationChannel(channel)
                }
            }
            return soundInfo.channelId
        } else {
            // Any unknown name, including an empty one, maps to the default channel, which this
            // helper never creates.
            return defaultChannelId
        }
    }

    /**
     * Get the sound URI that corresponds to the named sound in our package.  Must be 1 of 5
     * sound files from the notification APS.  null will return the default notification sound.
     */
    fun getSoundUri(notificationSound: String?): Uri {
        return if (notificationSound != null) {
            val soundInfo = soundMap[notificationSound]
            // Unknown names fall back to the system default notification sound, not to a packaged
            // one.
            if (soundInfo != null && soundMap.containsKey(notificationSound)) {
                // found a local notification sound so return that
                Uri.parse("android.resource://${context.packageName}/${soundInfo.resourceId}")
            } else {
                // failed to find the named notification sound so use the default sound
                defaultSoundUri
            }
        } else {
            // caller specified null for notification sound so use the default sound
            defaultSoundUri
        }
    }

    private class SoundInfo(
        val channelId: String,
        val channelName: String,
        val resourceId: Int
    )

}
