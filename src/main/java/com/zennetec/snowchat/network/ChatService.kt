/*
 * Manages the chat session and the AMB realtime channel. establishUserSession reuses the cached
 * startSessionInformation or fetches one, then stores it through the setter (which reseeds
 * chatRepo) and persists it. connectToAmb connects, attaches the message listener, subscribes the
 * channel and the support queue, and records CONNECTED in the session context, in that order.
 * disconnectFromAMB unwinds these steps roughly in reverse. Both paths share
 * ambChatChannelDisposable.
 */
package com.zennetec.snowchat.network

import android.util.Log

import com.zennetec.snowchat.SnowChatScope
import com.zennetec.snowchat.amb.AMBClient
import com.zennetec.snowchat.repo.BrandingSettingsDao
import com.zennetec.snowchat.repo.ChatRepo
import com.zennetec.snowchat.repo.PlatformRepo
import com.zennetec.snowchat.repo.SessionContextDao
import com.zennetec.snowchat.repo.SessionInformationDao
import com.zennetec.snowchat.utilities.getStackTrackString

import dagger.Lazy

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.Disposable

import javax.inject.Provider

@SnowChatScope
class ChatService(
    private val platformRepo: Lazy<PlatformRepo>,
    val ambClient: Lazy<AMBClient>,
    private val incomingMessageDispatcher: IncomingMessageDispatcher,
    private val sessionInformation: SessionInformationDao,
    private val brandingSettings: BrandingSettingsDao,
    val sessionContextDao: SessionContextDao,
    val channelIdProvider: @JvmSuppressWildcards Provider<String?>,
    private val systemTopicStarter: SystemTopicStarter,
    val contactSupportManager: ContactSupportManager,
    private val disableBrandingSettings: Boolean,
    private val chatRepo: ChatRepo,
    private val messageSyncService: MessageSyncService
) {
    /**
     * Kept so that a repeated listen, or a disconnect, disposes the earlier listener instead of
     * stacking duplicate handlers.
     */
    private var ambChatChannelDisposable: Disposable? = null
    var startSessionInformation: StartSessionInformation? = null
        set(value) {
            field = value
            // Runs on every assignment and passes null when the value or its messages are null.
            chatRepo.initializeChatRepo(value?.messages?.conversations)
        }

    private fun handleStartSessionInformation(startSessionInformation: StartSessionInformation): Completable {
        // fromAction defers the insert until the Completable is subscribed.
        return Completable.fromAction { sessionInformation.insert(startSessionInformation) }
    }

    internal fun listenToAMBChannel() {
        val channelId = channelIdProvider.get()
        Log.w("SnowChat", "Starting listening to amb channel $channelId")
        if (channelId.isNullOrBlank()) {
            // When called from connectToAmb's fromAction, this throw becomes the Completable's
            // error and skips the remaining steps.
            throw Throwable()
        }
        ambChatChannelDisposable?.dispose()
        ambChatChannelDisposable = ambClient.get()
            .getChannelObservable(channelId)
            .filter { message ->
                incomingMessageDispatcher.canHandleMessage(message.message)
            }
            .subscribe(
                { message ->
                    Log.v("AMB_CHAT", message.toString())
                    incomingMessageDispatcher.dispatchMessage(message.message)
                },
                {
                    // After onError the stream ends, so no more messages arrive until
                    // listenToAMBChannel runs again.
                    Log.e("AMB_ERROR", it.toString())
                }
            )
    }

    internal fun subscribeToAMB() {
        val channelId = channelIdProvider.get()
        if (channelId.isNullOrBlank()) {
            throw Throwable("No channelId found")
        }
        Log.w("SnowChat", "Subscribing to $channelId")
        ambClient.get().subscribe(channelId)
    }

    fun connectToAmb(): Completable {
        return Single.fromCallable {
            // The context is read anew on each subscription.
            sessionContextDao.get()
        }.flatMapCompletable { context ->
            if (context.ambState == AMBConnectionState.CONNECTED) {
                Log.w("SnowChat", "Already connected to AMB, not reconnecting")
                Completable.complete()
            } else {
                Log.w("SnowChat", "Connecting to amb")
                ambClient.get().connect()
                    .andThen(Completable.fromAction { listenToAMBChannel() })
                    .andThen(Completable.fromAction { subscribeToAMB() })
                    .andThen(Completable.fromAction { contactSupportManager.subscribeToSupportQueueChannel() })
                    .andThen(Completable.fromAction { sessionContextDao.applyUpdate { ambState = AMBConnectionState.CONNECTED } })
            }
        }
    }

    fun disconnectFromAMB(): Completable {
        // If the provider returns null, the Maybe completes empty, so the unsubscribe is skipped
        // and the chain continues with the support disconnect.
        return Maybe.fromCallable {
                val channelId = channelIdProvider.get()
                Log.w("SnowChat", "Disconnecting from amb channel $channelId")
                channelId
            }
            .flatMapCompletable { channelId ->
                return@flatMapCompletable ambClient.get().unsubscribe(channelId)
            }.andThen(contactSupportManager.disconnect())
            .andThen(Completable.fromCallable { ambChatChannelDisposable?.dispose() })
            .andThen(ambClient.get().disconnect())
            .doOnSubscribe { Log.d("SnowChat", "Successfully disconnected from AMB") }
            .doOnError {
                Log.e("SnowChat", "Error disconnecting\n${it.getStackTrackString()}")
            }
    }

    fun establishUserSession(): Completable {
        val startSessionInformation = startSessionInformation
        // With cached info, nothing is fetched and only the insert runs.
        return if (startSessionInformation != null) {
            handleStartSessionInformation(
                startSessionInformation
            )
        } else {
            platformRepo.get().fetchStartSession()
                .flatMapCompletable {
                    // Assigning through the setter also initializes chatRepo before the data is
                    // persisted.
                    this.startSessionInformation = it
                    Log.v("SnowChat", "New startSessionInformation received with channelId ${it.channelId}")
                    handleStartSessionInformation(it)
                }
        }
    }
    fun getBrandingSettings(): Completable {
        // Deferring makes the flag and the stored-settings check run at subscription time.
        return Completable.defer {
            if (!disableBrandingSettings) {
                // Settings are fetched only when none are stored; the fetched value is inserted,
                // then dropped by ignoreElement.
                if (brandingSettings.get() == null) {
                    platformRepo.get().getBrandingSettings()
                        .doOnSuccess(brandingSettings::insert)
                        .ignoreElement()
                } else {
                    Completable.complete()
                }
            } else {
                Completable.complete()
            }
        }
    }

    /**
     * Recomputed from the repo on every access, never cached.
     */
    val startSessionRequest: StartSessionRequest
        get() = platformRepo.get().getStartSessionRequest()

    fun hasSession(): Single<Boolean> {
        // True whenever any session information has been stored.
        return Single.fromCallable { sessionInformation.get() != null }
    }

    /**
     * Delegates directly, with no AMB or session checks here.
     */
    fun syncMessages() = messageSyncService.syncMessages()
}
