/*
 * Runs a write-back push action in the background when the user triggers it from a notification.
 * onStartCommand unwraps the WriteBackAction and checks connectivity. For a foreground action it
 * also opens the redirection screen, then calls AlertRepository.fetchAlert with the push, action
 * and screen ids, the action context and any inline reply. The success and error callbacks turn
 * the response into a result notification and/or toast, then call finishAction, which cancels the
 * original push and stops this start id. notificationAction and actionStartId are shared by every
 * start, so each callback writes its own values back before using them.
 */
package com.zennetec.mobilesky.push

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Parcelable
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.RemoteInput
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import com.zennetec.mobilesky.database.app.PushAction
import com.zennetec.mobilesky.database.app.PushNotificationEntity
import com.zennetec.mobilesky.database.app.WriteBackAction
import com.zennetec.mobilesky.repository.AlertRepository
import com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity
import com.zennetec.mobilesky.ui.SingleTabActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.theming.ThemeColors
import com.zennetec.mobilesky.utils.NetworkHelper
import com.zennetec.requestor.R
import com.zennetec.sdk.ServiceNowSdk
import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.rest.responces.AlertResponse
import com.zennetec.sdk.utils.functions.RxUtils

import dagger.android.DaggerService

import io.reactivex.disposables.CompositeDisposable

import org.parceler.Parcels

import javax.inject.Inject

class NotificationActionService : DaggerService() {

    @Inject
    lateinit var sdkClient: ServiceNowSdk

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var pushActionRepository: AlertRepository

    @Inject
    lateinit var notificationManager: NotificationManagerCompat

    @Inject
    lateinit var themeColors: ThemeColors

    @Inject
    lateinit var networkHelper: NetworkHelper

    @Inject
    lateinit var notificationAppseeTracker: PushAnalytics

    /**
     * Disposed in onDestroy, so a fetchAlert result that arrives after the service is destroyed is
     * no longer delivered to the handlers.
     */
    private val subscriptions = CompositeDisposable()

    /**
     * Passed to stopSelf(int), which stops the service only when the id is the latest one
     * delivered. A result for an earlier start therefore does not stop the service while a newer
     * action is still running.
     */
    private var actionStartId = 0

    /**
     * Stays uninitialised until the first extra has been cast successfully, which is why the catch
     * block checks isInitialized.
     */
    private lateinit var notificationAction: WriteBackAction

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        subscriptions.dispose()
    }

    @Suppress("TooGenericExceptionCaught")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // With no extra there is nothing to run, so the default Service start result is returned
        // at once.
        val extra = intent?.extras?.getParcelable<Parcelable?>("push_action_extra") ?: return super.onStartCommand(intent,flags,startId)
        try {
            // The callbacks set this field back to the action of their own start before reading
            // it, so each result is handled under its own push.
            val action = Parcels.unwrap<Any>(extra) as WriteBackAction
            notificationAction = action
            actionStartId = startId
            if (networkHelper.isConnected(this)) {
                // If the action was triggered to open the screen then launch the transient push screen
                if (notificationAction.foreground == true) {
                    // The lambda parameter is the push entity, not an Intent. The screen opens
                    // with no redirection, while the action still runs below.
                    notificationAction.pushNotificationEntity?.let { intent ->
                        startActivity(
                            PushNotificationLaunchRedirectionActivity.createIntent(
                                context,
                                intent,
                                null
                            )
                        )
                    }
                }
                // Trigger the action

                pushActionRepository.fetchAlert(
                    notificationAction.pushNotificationEntity?.pushId,
                    notificationAction.pushActionId,
                    notificationAction.pushNotificationEntity?.screenId,
                    notificationAction.context,
                    extractReply(intent)
                )?.subscribe(
                    { notificationAction = action; actionStartId = startId; handleSuccessfulAlertResponse(it) },
                    { notificationAction = action; actionStartId = startId; handleThrowable(it) }
                )?.let { subscriptions.add(it) }
            } else {
                // When offline, the repository is not called and only a connection error
                // notification is shown for the push.
                notificationAction.pushNotificationEntity?.let { notificationEntity ->
                    showNotification(
                        notificationEntity,
                        getString(R.string.internet_error),
                        getString(R.string.problem_connecting_to_the_server)
                    )
                }
            }
        } catch (e: Exception) {
            if (e is ClassCastException) {

                // catch class cast exception, if the push is not set as writeback
                RxUtils.logError(e)
            } else {
                // Any other failure cancels the push notification and stops this start.
                finishAction(notificationAction)
                RxUtils.logError(e)
            }
            // The action is unset when the cast above failed on the first start
            if (::notificationAction.isInitialized) {
                // Counted as an unsuccessful action.
                notificationAppseeTracker.trackNotificationAction(notificationAction, false)
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * build the notification
     */
    private fun buildNotification(
        context: Context,
        title: String,
        text: String,
        pushNotificationEntity: PushNotificationEntity
    ): Notification {
        // Tapping the result notification opens the redirection activity, using the redirection
        // stored on the push entity.
        val notificationIntent = PushNotificationLaunchRedirectionActivity.createIntent(
            context,
            pushNotificationEntity,
            pushNotificationEntity.redirection
        )
        // The notification id as request code with FLAG_CANCEL_CURRENT means a new result
        // notification only cancels the PendingIntent held by one for the same push.
        val pendingIntent = PendingIntent.getActivity(
            context, pushNotificationEntity.notificationId, notificationIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val builder = NotificationCompat.Builder(
            context,
            context.getString(R.string.default_notification_channel_id)
        )
        // With auto-cancel, the result notification is removed once it is tapped. It is tinted
        // with the theme's brand colour.
        builder.setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .setColor(themeColors.brandColor())
            .setContentIntent(pendingIntent)

        return builder.build()
    }

    private fun extractReply(intent: Intent?): String? {
        // Reads the text typed into the notification's inline reply field under "key_reply". It is
        // null when the action was not a reply.
        return RemoteInput.getResultsFromIntent(intent)?.getCharSequence("key_reply")?.toString()
    }

    /**
     * process the response and show the notification depending on the content of the response
     * @param response AlertResponse
     */
    private fun handleSuccessfulAlertResponse(response: AlertResponse) {
        // Only the first alert is used. Example: for a first alert titled "Execution Result", of
        // type error, with a null body, the title becomes "", the body becomes the success string,
        // and showNotification is called. Non-error types go to showNotificationWithToast instead.
        if (response.alerts.isNotEmpty()) {
            // The run branch below also runs when this let yields null, which happens when the
            // action has no notification entity. That case then shows the success toast.
            response.alerts.firstOrNull()?.let { notification ->
                val title = if (notification.title == null || notification.title.equals(
                        "execution result",
                        ignoreCase = true
                    )
                )
                    ""
                else
                    notification.title
                val body = notification.body ?: getString(R.string.success)
                if (notification.type == AlertModel.AlertType.error) {
                    notificationAction.pushNotificationEntity?.let { notificationEntity ->
                        showNotification(
                            notificationEntity,
                            title,
                            body
                        )
                    }
                } else {
                    notificationAction.pushNotificationEntity?.let { notificationEntity ->
                        showNotificationWithToast(
                            notificationEntity,
                            title,
                            body
                        )
                    }
                }
            } ?: run {
                Toast.makeText(
                    this,
                    getString(R.string.success),
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {
            // An empty alert list is treated as success, with a toast and no notification.
            Toast.makeText(
                this,
                getString(R.string.success),
                Toast.LENGTH_LONG
            ).show()
        }
        // Success always finishes the action, whatever kind of result was shown.
        finishAction(notificationAction)
    }

    /**
     * show an error notification for the failed action and finish it
     * @param throwable Throwable
     */
    private fun handleThrowable(throwable: Throwable) {
        // Errors from the repository get a generic failure title and text, not the error message.
        notificationAction.pushNotificationEntity?.let { notificationEntity ->
            showNotification(
                notificationEntity,
                getString(R.string.push_notification_list_title),
                getString(R.string.err_opening_push)
            )
        }
        RxUtils.logError(throwable)
        // The failed action is finished too, so the push notification is cancelled and this start
        // is stopped.
        finishAction(notificationAction)
    }

    /**
     * Function responsible to show notification
     */
    private fun showNotification(
        pushNotificationEntity: PushNotificationEntity,
        title: String,
        text: String
    ) {
        // Create a notification for the result
        val notification = buildNotification(context, title, text, pushNotificationEntity)

        // Post the result notification after a short delay
        Handler().postDelayed({
            // Uses the same id as the original push. The 300 ms delay makes the post follow the
            // finishAction call that the callers run right after this, which cancels that id.
            notificationManager.notify(pushNotificationEntity.notificationId, notification)
        }, 300)

        // Show the notification result from push action if we are in the application
        val processLifecycleOwner = ProcessLifecycleOwner.get()
        // In any process state other than CREATED, such as STARTED or RESUMED while an activity is
        // visible, the user is treated as inside the app and also gets a toast and the destination
        // screen.
        if (processLifecycleOwner.lifecycle.currentState != Lifecycle.State.CREATED) {
            Toast.makeText(
                this,
                text,
                Toast.LENGTH_LONG
            ).show()
            notificationAction.pushNotificationEntity?.let {
                // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context.
                startActivity(SingleTabActivity.createStaticDestinationIntent(this, DestinationScreen.create(pushNotificationEntity.redirection, null, null))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
        // Every notification built here, including the offline and error ones, is tracked as
        // unsuccessful.
        notificationAppseeTracker.trackNotificationAction(notificationAction, false)
    }

    private fun showNotificationWithToast(
        pushNotificationEntity: PushNotificationEntity,
        title: String,
        text: String
    ) {
        // Create a notification for the result
        val notification = buildNotification(this, title, text, pushNotificationEntity)

        // Post the result notification after a short delay
        Handler().postDelayed({
            notificationManager.notify(pushNotificationEntity.notificationId, notification)
        }, 300)
        // Tracked as successful. Unlike showNotification, the toast is shown whatever the app's
        // lifecycle state, and no screen is opened.
        notificationAppseeTracker.trackNotificationAction(notificationAction, true)
        Toast.makeText(
            this,
            text,
            Toast.LENGTH_LONG
        ).show()
    }


    /**
     * Only started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Clear the push notification and stop the service
     * @param action PushAction
     */
    private fun finishAction(action: PushAction) {
        // Removes the original push notification. A result notification posted under the same id
        // after the delay is not affected.
        action.pushNotificationEntity?.let {
            notificationManager.cancel(
                it.notificationId
            )
        }
        // Uses the start id last written by the callback or by onStartCommand, not the id of the
        // action argument.
        stopSelf(actionStartId)
    }

    companion object
}
