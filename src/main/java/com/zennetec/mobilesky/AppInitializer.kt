/*
 * Sets up the app's process-level services at launch. initServices wires RxJava error handling and
 * listeners into the ServiceNowSdk and starts its auth flow. start, whose body runs only once per
 * instance, points the SDK at the saved or default environment, clears attachments and trims the
 * bundle cache on a background executor, creates the notification channel and registers lifecycle
 * observers. Offline state comes from the OfflineModeController, both for the exposed LiveData and
 * when the environment is chosen.
 */
package com.zennetec.mobilesky

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.FirebaseApp
import com.zennetec.mobilesky.analytics.ApplicationLifecycleAnalytics
import com.zennetec.mobilesky.location.GeolocationDisableTrackingAlarmManager
import com.zennetec.mobilesky.location.GeolocationTracker
import com.zennetec.mobilesky.repository.EnvironmentRepository
import com.zennetec.mobilesky.ui.homepage.ToggleStateHolder
import com.zennetec.mobilesky.ui.pin.PinManager
import com.zennetec.mobilesky.utils.AppExecutors
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.mobilesky.utils.BundleCache
import com.zennetec.mobilesky.utils.DeviceSecurityValidator
import com.zennetec.requestor.R
import com.zennetec.sdk.ReleaseVersion
import com.zennetec.sdk.SecurityPolicy
import com.zennetec.sdk.ServiceNowSdk
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.utils.LoggerRegistry
import java.io.File

public class AppInitializer(
    private val serviceNow: ServiceNowSdk,
    private val serviceNowActions: LogoutHandler,
    private val homepageLoadingCompleteTracker: ToggleStateHolder,
    private val securityPolicy: SecurityPolicy,
    private val pinManager: PinManager,
    private val deviceSecurityValidator: DeviceSecurityValidator,
    private val applicationLifecycleAnalytics: ApplicationLifecycleAnalytics,
    private val preferenceHelper: AppPreferences,
    private val environmentRepository: EnvironmentRepository,
    private val environment: EnvironmentModel?,
    private val attachmentsDir: File?,
    private val offlineModeTracker: OfflineModeController,
    public val bundleCache: BundleCache,
    firebaseApp: FirebaseApp,
    geolocationTrackingServiceManager: GeolocationTracker,
    geolocationDisableTrackingAlarmManager: GeolocationDisableTrackingAlarmManager
) {

    /**
     * Set on the first call to start, so later calls return at once; the flag belongs to this
     * instance.
     */
    private var started: Boolean = false

    public val offlineModeLiveData: LiveData<Boolean>
        get() = offlineModeTracker.offlineState

    public fun isOffline(): Boolean = offlineModeTracker.isOffline()

    private fun trimBundleCache() {
        // The previous start time is read before it is overwritten: with a stored 1000 and a
        // current time of 5000, removeOlderThan gets 1000 and 5000 is saved for the next launch.
        val previousAppStart: Long = preferenceHelper.lastAppStartTime
        bundleCache.removeOlderThan(previousAppStart)
        preferenceHelper.lastAppStartTime = System.currentTimeMillis()
    }

    /**
     * Creates the attachments directory if it is missing, then deletes each file directly inside
     * it; nothing happens when no directory was given.
     */
    private fun clearAttachments() {
        val dir: File? = attachmentsDir
        if (dir != null) {
            if (!dir.exists()) {
                dir.mkdir()
            }
            for (f in dir.listFiles()) {
                f.delete()
            }
        }
    }

    /**
     * Takes the saved URL and name, or those of the repository's default environment when the
     * saved URL is empty, and the saved API version, or ReleaseVersion.defaultVersion() when none
     * is saved.
     */
    private fun applyEnvironment() {
        val url: String = preferenceHelper.getEnvironmentUrl()
        var name: String = preferenceHelper.getEnvironmentName()
        val version: ReleaseVersion =
            preferenceHelper.environmentApiVersion ?: ReleaseVersion.defaultVersion()

        var baseUrl: String = url
        if (TextUtils.isEmpty(url)) {
            val defaultEnvironment: EnvironmentModel? = environmentRepository.defaultEnvironment()
            if (defaultEnvironment != null) {
                baseUrl = defaultEnvironment.url
                name = defaultEnvironment.name
            }
        }

        // When neither source gives a URL, changeEnvironment is not called. isSameEnvironment is
        // true only when the chosen URL equals that of the environment given to the constructor,
        // and false when that environment is null.
        if (!TextUtils.isEmpty(baseUrl)) {
            val isSameEnvironment: Boolean = baseUrl == environment?.url
            LoggerRegistry.log("calling changeEnvironment from AppDelegate.setEnvironment")
            serviceNow.changeEnvironment(
                baseUrl,
                name,
                version,
                offlineModeTracker.isOffline(),
                isSameEnvironment
            )
        }
    }

    private fun createNotificationChannel(application: Application) {
        // Notification channels exist only from API 26, so older versions skip this; the channel
        // plays the default notification sound with notification usage attributes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId: String =
                application.getString(R.string.default_notification_channel_id)
            val channelName: String =
                application.getString(R.string.default_notification_channel_name)
            val importance: Int = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, channelName, importance)
            val audioAttributes: AudioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
            channel.setSound(
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                audioAttributes
            )
            val notificationManager: NotificationManager? =
                application.getSystemService(NotificationManager::class.java)
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel)
            }
        }
    }

    /**
     * The listeners and the session listener are registered before startAuthFlow is called, and
     * blobs are cleared and tasks shut down after it.
     */
    public fun initServices(context: Context) {
        // RxJava passes errors it cannot deliver to a subscriber to this global handler, so they
        // are logged through ErrorLogger.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(ErrorLogger)
        serviceNow.addListener(serviceNowActions)
        serviceNow.addListener(homepageLoadingCompleteTracker.listener)
        serviceNow.setSessionListener(ProgressViewProvider)
        serviceNow.savePreferences(preferenceNames)
        serviceNow.startAuthFlow()
        serviceNow.clearBlobs(context)
        serviceNow.shutdownTasks()
    }

    /**
     * Only the first call does anything, and the background cleanup may still be running when this
     * method returns.
     */
    public fun start(application: Application) {
        if (started) {
            return
        }
        started = true

        applyEnvironment()
        // Both tasks share one Runnable on the single-thread executor, so attachments are cleared
        // before the cache is trimmed, and neither file operation runs on the calling thread.
        AppExecutors.getSingleThreadExecutor().execute(Runnable {
            clearAttachments()
            trimBundleCache()
        })
        createNotificationChannel(application)
        // Observers on ProcessLifecycleOwner receive lifecycle events for the whole process rather
        // than for any single activity.
        val lifecycle: Lifecycle = ProcessLifecycleOwner.get().lifecycle
        lifecycle.addObserver(securityPolicy)
        lifecycle.addObserver(pinManager)
        lifecycle.addObserver(deviceSecurityValidator)
        lifecycle.addObserver(applicationLifecycleAnalytics)
    }

    public companion object Init {
        /**
         * Preference names passed to serviceNow.savePreferences in initServices.
         */
        private val preferenceNames: List<String> = listOf(
            "ServerPropertiesPreferences",
            "servicenow_offline_pref",
            "user_repo",
            "analytics_prefs",
            "AnalyticsPropertiesPreferences",
            "ServiceNowPinPrefs",
            "geo_preferences",
            "AppPreferences",
            "appsee_prefs",
            "offline_user_prefs",
            "debug_drawer_preferences"
        )
    }
}
