package com.zennetec.mobilesky.push

import android.os.Bundle
import com.zennetec.mobilesky.database.app.PushAction
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker.AppState
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker.AppseeEvent
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker.AppseeKey
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker.OfflineCacheError
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker.OperationResult
import javax.inject.Provider

/**
 * Analytics tracking for push and local notifications.
 */
class PushAnalytics(
    private val appseeAnalyticsTracker: Provider<AppseeAnalyticsTracker>
) {

    fun startAppseeSession() {
        // get() may yield null, in which case neither the version nor the session is set.
        appseeAnalyticsTracker.get()?.setAppVersion("11.5.0")
        appseeAnalyticsTracker.get()?.startAppsee()
    }

    /**
     * Track when all individual notifications are disabled for the current user
     */
    fun trackAllNotificationsDisabled(properties: MutableMap<String, Any> = HashMap()) {
        // With no tracker the event is dropped silently.
        val tracker = appseeAnalyticsTracker.get()
        if (tracker != null) {
            tracker.addEvent(AppseeEvent.ALL_NOTIFICATIONS_DISABLED.getEventString(), properties)
        }
    }

    /**
     * Track an event when the user takes an action on a push notification.
     *
     * @param notificationAction    The corresponding [PushAction]
     * @param result                Describe the result of the action [OperationResult]
     * @param analyticsProperties   Properties sent with the event; details of the notification & action are added to it.
     */
    fun trackNotificationAction(notificationAction: PushAction, result: Boolean = false,
                                         analyticsProperties: MutableMap<String, Any> = HashMap()) {
        val tracker = appseeAnalyticsTracker.get()
        // The caller's map is changed in place. Keys added below overwrite the same keys the
        // caller set, and null action fields are left out rather than sent.
        tracker?.apply {
                setAppVersion("11.5.0")
                // Starts a session itself, so this can be called without startAppseeSession first.
                startAppsee()

                /* Push notification details */
                notificationAction.pushNotificationEntity?.let { pushNotification ->
                    pushNotification.instanceName?.let { instanceName ->
                        analyticsProperties.put(AppseeKey.INSTANCE_NAME.getKeyString(), instanceName)
                    }

                    // Added independently of instanceName. Either one can be present alone.
                    pushNotification.instanceId?.let { instanceId ->
                        analyticsProperties.put(AppseeKey.INSTANCE_ID.getKeyString(), instanceId)
                    }
                }

                notificationAction.label?.let { actionLabel ->
                    analyticsProperties.put(AppseeKey.ACTION_LABEL.getKeyString(), actionLabel)
                }

                /* The state of the application when the notification action was tapped */
                notificationAction.foreground?.let { actionForeground ->
                    analyticsProperties.put(AppseeKey.ACTION_STATE.getKeyString(),
                        (if(actionForeground)
                            AppState.FOREGROUND
                        else
                            AppState.BACKGROUND).getStringValue())
                }


                /* The type of the notification action */
                notificationAction.type?.let { actionType ->
                    analyticsProperties.put(AppseeKey.ACTION_TYPE.getKeyString(), actionType)
                }

                /* The determined result of whether the notification action succeeded or not */
                analyticsProperties.put(AppseeKey.ACTION_STATUS.getKeyString(),
                    (if (result)
                        OperationResult.SUCCESS
                    else
                        OperationResult.ERROR).getStringValue())

                // ACTION_STATUS is always sent. result defaults to false, which reports ERROR.
                addEvent(AppseeEvent.NOTIFICATION_ACTION.getEventString(), analyticsProperties)
        }
    }

    fun trackNotificationActionBasic(notificationAction: PushAction, result: Boolean) {
        // Sends only the action's own details on a fresh property map.
        trackNotificationAction(notificationAction, result)
    }

    /**
     * Track an event when the user taps on a local notification.
     *
     * @param data          The data that was tied in to the local notification
     * @param properties    Supplied properties from the notification [Intent]
     */
    fun trackLocalNotificationTapped(data: Bundle?, properties: MutableMap<String, Any> = HashMap()) {
        val tracker = appseeAnalyticsTracker.get()
        // Only a tap whose key_screen_source equals FLAG_CACHE_EXPIRY_NOTIFICATION is tracked. A
        // missing bundle, key or tracker sends nothing.
        if (data != null && tracker != null) {
            val screenSourceFlag = data.getString("key_screen_source")
            if (screenSourceFlag != null && screenSourceFlag == "FLAG_CACHE_EXPIRY_NOTIFICATION") {
                properties.put(AppseeKey.LOCAL_NOTIFICATION_TYPE.getKeyString(), OfflineCacheError.CACHE_EXPIRED.getValue())

                tracker.addEvent(AppseeEvent.LOCAL_NOTIFICATION_TAPPED.getEventString(), properties)
            }
        }
    }

    fun trackLocalNotificationTappedBasic(intentData: Bundle?) {
        trackLocalNotificationTapped(intentData)
    }

    /**
     * Keep track of individual disabled notifications with AppSee
     *
     * @param notificationName Details contained in the disabled notification
     * @param properties Supplied properties from the notification [Intent]
     */
    fun trackIndividualNotificationDisabled(notificationName: String, properties: MutableMap<String, Any> = HashMap()) {
        val tracker = appseeAnalyticsTracker.get()
        if (null != tracker) {
            // Overwrites any NOTIFICATION_NAME the caller already put in the map.
            properties[AppseeKey.NOTIFICATION_NAME.getKeyString()] = notificationName
            tracker.addEvent(AppseeEvent.INDIVIDUAL_NOTIFICATION_DISABLED.getEventString(), properties)
        }
    }
}
