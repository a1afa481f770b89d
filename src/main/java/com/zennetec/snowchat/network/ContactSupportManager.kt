/*
 * Builds the list of ways a user can reach support (live agent, email, phone) from branding
 * settings and stored session data. It also keeps that session data current by listening on the
 * support queue's AMB channel. Each emission from the session store restarts the channel listener
 * if it is needed. Incoming messages write averageWaitTime and active into the stored queue, and
 * getContactOptions reads those values later. disconnect unsubscribes from the channel and
 * disposes of the listener.
 */
package com.zennetec.snowchat.network

import com.zennetec.snowchat.utilities.walk
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.util.Log
import com.zennetec.snowchat.R
import com.zennetec.snowchat.SnowChatScope
import com.zennetec.snowchat.amb.AMBClient
import com.zennetec.snowchat.repo.SessionInformationDao
import com.zennetec.snowchat.ui.views.ContactSupportDialogFragment.ContactOption
import com.zennetec.snowchat.utilities.getStackTrackString
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

@SnowChatScope
class ContactSupportManager(
    private val sessionInformationDao: SessionInformationDao,
    private val ambClient: AMBClient,
    private val themingManager: ThemingManager,
    private val resources: Resources,
    private val context: Context
) {
    companion object {
        private const val TAG = "SupportQueueManager"
    }

    /**
     * A null or disposed value means no listener is running, and subscribeToSupportQueueChannel
     * then starts a new one.
     */
    var subscriptionDisposable: Disposable? = null
        private set
    /**
     * The channel the current listener was created for, compared against the stored queue channel
     * to avoid resubscribing.
     */
    private var currentSubscriptionChannel: String? = null

    init {
        // Every emission of session information re-runs the subscription check, so a changed queue
        // channel replaces the old listener. Errors are only logged.
        sessionInformationDao.getFlowable().subscribe(
            { subscribeToSupportQueueChannel() },
            { Log.e(TAG, "Error fetching from SessionInformationDao") })
    }

    private fun getContactSupportOption(
        liveAgentAvailable: Boolean,
        onLivePerson: () -> Unit
    ): ContactOption {
        val title = if (liveAgentAvailable) {
            themingManager.getBrandedSetting(BrandingSettings::supportHoursLabel)
        } else {
            resources.getString(R.string.live_agent_no_agent_available)
        }

        val subtitle = if (liveAgentAvailable) { // Unable to show wait time if no one is available
            sessionInformationDao.get()?.supportQueue?.averageWaitTime
        } else {
            null
        }

        // With no agent available the option has no action, so it is listed but cannot be chosen.
        val onContactSelected = if (liveAgentAvailable) {
            onLivePerson
        } else {
            null
        }

        return ContactOption(title, subtitle, onContactSelected)
    }

    private fun getSupportEmailOption(): ContactOption {
        val supportEmail = themingManager.getBrandedSetting(BrandingSettings::supportEmail)
        val title = themingManager.getBrandedSetting(BrandingSettings::supportEmailLabel) ?: ""

        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = Uri.parse("mailto:$supportEmail")
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // The action is set only when an address is configured and some installed app can handle
        // the mailto intent. Otherwise the option has no action.
        val onContactSelected = if (supportEmail?.isNotEmpty() == true
            && emailIntent.resolveActivity(context.packageManager) != null
        ) {
            { context.startActivity(emailIntent) }
        } else {
            null
        }

        return ContactOption(title, supportEmail, onContactSelected)
    }

    private fun getSupportPhoneOption(): ContactOption {
        val rawSupportPhone = themingManager.getBrandedSetting(BrandingSettings::supportPhone)
        // Strips every non-digit, so "+1 (555) 010-2000" becomes "15550102000". The dial URI uses
        // the digits, while the option still displays the raw text.
        val supportPhone = rawSupportPhone?.replace("\\D+".toRegex(), "")

        val title = themingManager.getBrandedSetting(BrandingSettings::supportPhoneLabel) ?: ""

        val phoneIntent = Intent(Intent.ACTION_DIAL)
        phoneIntent.data = Uri.parse("tel:$supportPhone")
        phoneIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        val onContactSelected = if (supportPhone?.isNotEmpty() == true && phoneIntent.resolveActivity(
                context.packageManager
            ) != null
        ) {
            { context.startActivity(phoneIntent) }
        } else {
            null
        }

        return ContactOption(title, rawSupportPhone, onContactSelected)
    }

    fun disconnect(): Completable {
        // Blocks its thread until the unsubscribe result arrives. It does nothing if no channel
        // was ever subscribed.
        return Completable.fromCallable {
            currentSubscriptionChannel?.let { channelName ->
                Log.w("SnowChat", "Disconnecting from amb support chat channel $channelName")
                // A null result is treated as a successful unsubscribe, and anything else is
                // logged as the error.
                val error = ambClient.unsubscribe(channelName).blockingGet()
                if (error == null) {
                    Log.d("ContactSupportManager", "Channel %s unsubscribed".format(channelName))
                } else {
                    Log.e(
                        "ContactSupportManager", "Unable to unsubscribe from " +
                                "%s:\n%s".format(channelName, error.getStackTrackString())
                    )
                }
                subscriptionDisposable?.dispose()
                subscriptionDisposable = null
            }
        }
    }

    fun getContactOptions(liveAgentStart: () -> Unit): Single<List<ContactOption>> {
        return Single.fromCallable {
            // A missing session or queue counts as inactive, which makes the live-agent option
            // unavailable.
            sessionInformationDao.get()?.supportQueue?.active ?: false
        }.map { isVirtualAgentActive ->
            val contactOptions = mutableListOf<ContactOption>()

            // The order is fixed as live agent, email, phone, and all three are added even when
            // they have no action.
            contactOptions.add(getContactSupportOption(isVirtualAgentActive, liveAgentStart))
            contactOptions.add(getSupportEmailOption())
            contactOptions.add(getSupportPhoneOption())

            contactOptions
        }
    }

    fun subscribeToSupportQueueChannel() {
        // Does nothing when no support queue or queue channel is stored.
        sessionInformationDao.getSupportQueue()?.let { supportQueue ->
            supportQueue.queueAmbChannel?.let { queueAmbChannel ->
                val disposableNotActive = subscriptionDisposable?.isDisposed ?: true

                // Skips only when the channel is unchanged and its listener is still live, so a
                // dead listener on the same channel is recreated.
                if (currentSubscriptionChannel == queueAmbChannel && !disposableNotActive) {
                    Log.v(TAG, "Already subscribed to support queue channel $queueAmbChannel")
                    return
                }

                // The old listener is released before being replaced, so only one channel feeds
                // the stored queue.
                subscriptionDisposable?.dispose()
                currentSubscriptionChannel = queueAmbChannel

                Log.w(TAG, "Starting to listen and subscribe to support queue channel")
                subscriptionDisposable = ambClient
                    .getChannelObservable(queueAmbChannel)
                    .doOnSubscribe {
                        // The AMB subscribe is sent only once the observable is subscribed, so the
                        // listener is already attached when messages start arriving.
                        ambClient.subscribe(queueAmbChannel)
                    }
                    .subscribe({ messageWrapper ->
                        Log.v(TAG, "Support queue message received: $messageWrapper")
                        // Each field is overwritten only when the message data yields a value for
                        // it, and fields missing from a message keep their previous values.
                        sessionInformationDao.applyUpdate {
                            messageWrapper.message.data?.walk<String>("averageWaitTime")
                                ?.let { supportQueue.averageWaitTime = it }
                            messageWrapper.message.data?.walk<Boolean>("active")
                                ?.let { supportQueue.active = it }
                        }
                    }, { error ->
                        Log.e(TAG, "Error receiving support queue message: $error")
                    })
            }
        }
    }
}
