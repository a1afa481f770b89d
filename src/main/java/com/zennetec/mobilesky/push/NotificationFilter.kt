package com.zennetec.mobilesky.push

import com.zennetec.mobilesky.database.app.PushNotificationEntity
import com.zennetec.sdk.ServiceNowSdk
import com.zennetec.sdk.utils.LoggerRegistry
import com.zennetec.sdk.utils.Sha256Hasher
import javax.inject.Provider

/**
 * Filters out push notifications that are received from different or logged out instances.
 *
 * @property serviceNow A [ServiceNowSdk] instance for getting current session/instance info
 * @property environmentUrlProvider A value provider for getting the current environment url
 */
class NotificationFilter(
    private val serviceNow: ServiceNowSdk,
    private val environmentUrlProvider: Provider<String>,
    private val instanceIdProvider: Provider<String>,
    private val hashUtils: Sha256Hasher
) {

    companion object

    /**
     * Determines if a notification should be filtered
     *
     * @param pushNotificationEntity The [PushNotificationEntity] to compare against
     * @return true if the notification should be filtered
     */
    fun shouldFilter(pushNotificationEntity: PushNotificationEntity): Boolean {
        // Without a valid session every notification is filtered.
        if (!serviceNow.isSessionValid()) {
            timber.log.Timber.d("Push notification marked as should filter due to user not authorized")
            return true // i.e. if there's no current session, filter it
        }

        val pushNotificationInstanceId = pushNotificationEntity.instanceId
        val localInstanceId = instanceIdProvider.get()
        // Fails open: if either id is missing the notification is shown unfiltered.
        if (pushNotificationInstanceId.isNullOrEmpty() || localInstanceId.isNullOrEmpty()) {
            timber.log.Timber.d("Unable to compare push notification Id to instance Id due to null or empty")
            timber.log.Timber.d("Push ID: $pushNotificationInstanceId ; Environment ID: $localInstanceId")
            return false // don't filter since one of the two is missing
        }

        // The push carries a hashed instance id, so the local id is hashed the same way before
        // comparing.
        val hashedLocalInstanceId = hashUtils.sha256Base64(localInstanceId)
        if (hashedLocalInstanceId.isNullOrEmpty()) {
            timber.log.Timber.d("Unable to compare push notification Id to instance Id")
            timber.log.Timber.d("Instance ID: $localInstanceId was hashed to $hashedLocalInstanceId")
            // Also fails open when hashing yields nothing.
            return false // don't filter since one of the hashes could not be created
        }

        // Compared ignoring case. Any other difference filters the notification.
        val shouldFilter = !hashedLocalInstanceId.equals(pushNotificationInstanceId, true)
        if (shouldFilter) {
            logMismatch(
                pushNotificationEntity.instanceId,
                pushNotificationEntity.instanceName,
                instanceIdProvider.get(),
                environmentUrlProvider.get()
            )
        }
        return shouldFilter
    }

    private fun logMismatch(
        messageDomainHash: String?,
        messageDomainName: String?,
        currentDomainHash: String?,
        currentDomainName: String?
    ) {
        timber.log.Timber.e("Notification received with domain that does not match current environment! Skipping")
        // Created only to be logged with its details, never thrown.
        val error = InstanceMismatchException()
        // Missing fields print as "(null)" so the log line keeps all four slots.
        val details = String.format(
            "Notification InstanceId: %s, Notification InstanceName: %s, Local InstanceId: %s, Environment url: %s",
            messageDomainHash ?: "(null)",
            messageDomainName ?: "(null)",
            currentDomainHash ?: "(null)",
            currentDomainName ?: "(null)")
        LoggerRegistry.logThrowable(error, details)
    }

    /**
     * Exception logged when the instance of a [PushNotificationEntity] does not match the current instance
     */
    private class InstanceMismatchException: Exception()

}
