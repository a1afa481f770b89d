/*
 * Manages one Bayeux connection and fans its channel traffic out to Rx observers. connect tears
 * down any previous client, takes a new one from clientProvider, handshakes, then listens on
 * /meta/connect, whose replies drive ambState in SessionContextDao. subscribe forwards a channel's
 * acknowledgment and later messages into the PublishSubject kept for that channel in
 * channelPublishers, which callers reach through getChannelObservable. publish, subscribe and
 * unsubscribe act on whatever client is current when they run.
 */
package com.zennetec.nowchat.amb

import c.a
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.network.AMBConnectionState
import com.zennetec.nowchat.repo.SessionContextDao
import com.zennetec.nowchat.utilities.getStackTrackString
import com.squareup.moshi.JsonClass
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

@NowChatScope
class AMBClient constructor(
    private val clientProvider: BayeuxClientProvider,
    private val nowChat: a<NowChat>,
    private val sessionContextDao: SessionContextDao
) {
    /**
     * Every access synchronizes on the map itself, because callers and the subscribe callbacks on
     * scheduler threads both touch it.
     */
    private val channelPublishers: MutableMap<String, PublishSubject<MessageWrapper>> =
        LinkedHashMap()
    /**
     * Set by connect and cleared by disconnect; while null, publish fails, subscribe does nothing
     * and unsubscribe errors.
     */
    private var client: OkHttpBayeuxClient? = null
    private var scheduler: Scheduler = Schedulers.newThread()

    init {
        NowChatLog.d("Creating new AMB client!")
    }

    /**
     * Connects to meta/connect and starts listen
     */
    fun connect(): Completable {
        // Disconnecting first resets ambState to NOT_CONNECTED before the replacement client is
        // fetched; the handshake must complete before the /meta/connect listener is attached.
        return disconnect().subscribeOn(scheduler).andThen(
            Single.fromCallable { clientProvider.get() ?: throw Throwable("Null client") }
                .flatMapCompletable { newClient ->
                    client = newClient
                    return@flatMapCompletable newClient.handshake().andThen(metaConnectChannelSubscribe(newClient))
                }
        )
    }

    /**
     * Disconnect AMB client if there is one connected
     */
    fun disconnect(): Completable {
        // The work is deferred until subscription, so calling disconnect without subscribing
        // changes nothing; with no client it still resets ambState.
        return Completable.fromCallable {
            NowChatLog.d("Disconnecting from amb!")
            client?.disconnect()
            client = null
            sessionContextDao.applyUpdate {
                ambState = AMBConnectionState.NOT_CONNECTED
            }
        }
    }

    private fun metaConnectChannelSubscribe(client: OkHttpBayeuxClient): Completable {
        return Completable.fromAction {
            val connect = client.getChannel("/meta/connect")
            // Each /meta/connect reply is routed to handleConnectMessageListener; errors are only
            // logged and the subscription handle is not kept.
            connect.channelObservable().subscribe(
                { handleConnectMessageListener(it) },
                { NowChatLog.e("${it.toString()} - ${it.getStackTrackString()}") }
            )
            connect.publishSubscribe().subscribe(
                { NowChatLog.d("Subscribed to /meta/connect") },
                { NowChatLog.e("${it.toString()} - ${it.getStackTrackString()}") }
            )
        }
    }

    fun getChannelObservable(channel: String): Observable<MessageWrapper> {
        // getOrPut creates the subject on first request, so observers registered before
        // subscribe(channel) still get its messages; delivery moves to the IO pool.
        return synchronized(channelPublishers) { channelPublishers.getOrPut(channel) { PublishSubject.create() } }
            .observeOn(Schedulers.io())
    }

    /**
     * Marks AMB as connected when the message has
     * message.ext["glide.session.status"] == "session.logged.in" and "glide.amb.active" set to true.
     * Otherwise marks it as connecting, and reports invalid auth if a connected session
     * was logged out or invalidated.
     */
    fun handleConnectMessageListener(message: Message) {
        val sessionStatus = message.ext?.get("glide.session.status")
        val isAMBActive = message.ext?.get("glide.amb.active") as? Boolean ?: false
        // Example: ext with status "session.logged.in" and "glide.amb.active" true gives
        // CONNECTED; a missing or non-Boolean active flag counts as false and takes the else
        // branch.
        if (sessionStatus != null && sessionStatus == "session.logged.in" && isAMBActive) {
            sessionContextDao.applyUpdate {
                ambState = AMBConnectionState.CONNECTED
            }
        } else {
            NowChatLog.e("AMB logged out! Session status: ${sessionStatus
                ?: "(null)"}; AMB Active: $isAMBActive")
            // Because the state becomes CONNECTING right after, authBecameInvalid fires only on
            // the first logged-out or invalidated reply following CONNECTED, not on repeats.
            if (sessionContextDao.get().ambState == AMBConnectionState.CONNECTED
                && (sessionStatus == "session.logged.out" || sessionStatus == "session.invalidated")) {
                nowChat.get().nowChatCallback.authBecameInvalid()
            }
            sessionContextDao.applyUpdate {
                ambState = AMBConnectionState.CONNECTING
            }
        }
    }

    /**
     * Publishes a message to the given channel, retrying up to 4 times on failure.
     */
    fun publish(channelId: String, message: Any): Completable {
        // Using create means each retry reruns this whole block, so the client is checked again on
        // every attempt.
        return Completable.create { completable ->
            if (client != null) {
                NowChatLog.d("About to publish event to channel ${client?.getChannel(channelId)}")
                client!!.getChannel(channelId).publish(message).subscribe(
                    {
                        NowChatLog.d("Published object to: $channelId; $message")
                        completable.onComplete()
                    },
                    {
                        NowChatLog.e("Publishing to $channelId unsuccessful! $message")
                        // tryOnError skips delivery when the downstream is already disposed.
                        completable.tryOnError(it)
                    }
                )
            } else {
                if (!completable.isDisposed) {
                    completable.onError(PublishFailedException("Channel is null. Unable to publish message."))
                }
            }
        }
            .subscribeOn(scheduler)
            .retry(4)
    }

    fun subscribe(channelId: String) {
        NowChatLog.i("About to sub to {$channelId}")
        val nowClient = client?.getChannel(channelId)
        nowClient?.apply {
            publishSubscribe()
                .subscribeOn(scheduler)
                .subscribe(
                    {
                        NowChatLog.i("Subscribed to $channelId")
                        // Marked true as the subscription acknowledgment; nothing is emitted when
                        // no subject exists yet for channelId.
                        synchronized(channelPublishers) { channelPublishers[channelId] }?.onNext(MessageWrapper(true, it))
                    },
                    {
                        NowChatLog.e("Error subscribing to $channelId: $it")
                    }
                )

            // Add a listener for future messages
            channelObservable()
                .subscribeOn(scheduler)
                .subscribe(
                    {
                        // Ordinary channel messages are marked false so observers can tell them
                        // from the acknowledgment.
                        synchronized(channelPublishers) { channelPublishers[channelId] }?.onNext(MessageWrapper(false, it))
                    },
                    {
                        NowChatLog.e("Channel observable error $it")
                    }
                )
        }
    }

    fun unsubscribe(channelId: String): Completable {
        return Completable.defer {
            // The subject is dropped before unsubscribing, so forwarding stops even if the
            // unsubscribe fails; its existing observers get no completion.
            synchronized(channelPublishers) { channelPublishers.remove(channelId) }
            // Errors when no client is set or the channel lookup yields null.
            client?.getChannel(channelId)?.unsubscribe()?.subscribeOn(scheduler) ?: Completable.error(
                Throwable("Unable to unsubscribe, something required was null")
            )
        }
    }

    /**
     * Raised by publish when no client is set.
     */
    class PublishFailedException(message: String) : Throwable(message)

    /**
     * Moshi codegen generates the JSON adapter for this wrapper.
     */
    @JsonClass(generateAdapter = true)
    data class MessageWrapper(
        val isSubscriptionMessage: Boolean,
        val message: Message
    )
}
