/*
 * Keeps one Bayeux client at a time on the AMB socket, records in the session DAO whether the
 * backend reports a logged-in session with AMB active, and passes channel messages on to one
 * subject per channel. connect runs disconnect first, then takes a new client from the provider,
 * handshakes and listens on /meta/connect, whose messages drive handleConnectMessageListener.
 * Callers should call getChannelObservable before subscribe, because subscribe only pushes into a
 * subject that already exists. The client field and the subject map are shared by all methods.
 */
package com.zennetec.snowchat.amb

import android.util.Log
import dagger.Lazy
import com.zennetec.snowchat.SnowChat
import com.zennetec.snowchat.SnowChatScope
import com.zennetec.snowchat.network.AMBConnectionState
import com.zennetec.snowchat.network.AuthManager
import com.zennetec.snowchat.network.ChatService
import com.zennetec.snowchat.repo.SessionContextDao
import com.zennetec.snowchat.utilities.getStackTrackString
import com.squareup.moshi.JsonClass
import io.reactivex.Completable
import io.reactivex.CompletableOnSubscribe
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Collections
import java.util.concurrent.Callable

/**
 * AuthManager, SnowChat and ChatService are only resolved through get() in the logged-out branch
 * of handleConnectMessageListener.
 */
@SnowChatScope
open class AMBClient(
    private val clientProvider: BayeuxClientProvider,
    private val authManager: Lazy<AuthManager>,
    private val snowChat: Lazy<SnowChat>,
    private val sessionContextDao: SessionContextDao,
    private val chatService: Lazy<ChatService>
) {

    companion object {
        private val TAG = "AMBClient"
    }

    init {
        Log.e(TAG, "Creating new AMB client!")
    }

    /**
     * This is null before connect, after disconnect, and when the provider returns null; publish,
     * subscribe and unsubscribe read it on each call.
     */
    var client: OkHttpBayeuxClient? = null

    // channel id -> publisher
    private val channelPublishers: MutableMap<String, PublishSubject<AMBClient.MessageWrapper>> =
        Collections.synchronizedMap(mutableMapOf())

    /**
     * connect, publish, unsubscribe and the subscription request in subscribe all subscribe on
     * this one scheduler.
     */
    private var scheduler: Scheduler = Schedulers.newThread()

    /**
     * Connect/reconnect to the amb socket.
     */
    fun connect(): Completable = Single.create(SingleOnSubscribe<OkHttpBayeuxClient> { emitter ->
        disconnect().blockingAwait()

        // The blocking disconnect above has already dropped the old client and reset ambState, so
        // no two clients are held at once.
        val newClient = clientProvider.get()
        client = newClient
        newClient?.also {
            emitter.onSuccess(it)

        } ?: run {
            // client was already set to null above, so later publish calls fail until connect
            // succeeds.
            emitter.onError(Throwable("Null client"))
        }
    })
        .flatMapCompletable(Function<OkHttpBayeuxClient, CompletableSource> { client ->
            return@Function client.handshake().andThen(CompletableSource { emitter ->
                client.getChannel("/meta/connect").run {
                    channelObservable().subscribe(
                        Consumer<Message> { message -> handleConnectMessageListener(message) },
                        Consumer<Throwable> { e -> Log.w(TAG, e.getStackTrackString()) }
                    )

                    publishSubscribe().subscribe(
                        Consumer<Message> { Log.d(TAG, "Subscribed to /meta/connect") },
                        Consumer<Throwable> { e -> Log.w(TAG, e.getStackTrackString()) }
                    )
                }

                // This completes once the listeners are attached, not when the server acknowledges
                // them; ambState becomes CONNECTED only when a later connect message passes the
                // check in handleConnectMessageListener.
                emitter.onComplete()
            })
        })
        .subscribeOn(scheduler)

    /**
     * A second call finds client null and only resets ambState again.
     */
    fun disconnect(): Completable = Completable.fromCallable(Callable {
        Log.w(TAG, "Disconnecting from amb!")
        client?.disconnect()
        client = null
        sessionContextDao.applyUpdate { ambState = AMBConnectionState.NOT_CONNECTED }
    })

    fun getChannelObservable(channel: String): Observable<MessageWrapper> {
        val publisher = synchronized(channelPublishers) {
            // getOrPut runs under the map's lock, so concurrent callers for one channel share one
            // subject; a PublishSubject replays nothing, so messages sent before an observer
            // attaches are lost.
            channelPublishers.getOrPut(channel) {
                PublishSubject.create<MessageWrapper>()
            }
        }
        // Each call wraps the same subject, and observers receive messages on the io scheduler
        // rather than on the client's thread.
        return publisher.observeOn(Schedulers.io())
    }

    // On reception of /meta/connect, we evaluate that we have an active AMB connection with the backend
    fun handleConnectMessageListener(message: Message) {
        val sessionStatus = (message.ext)?.get("glide.session.status")
        // A non-Boolean or missing value counts as false. For example, a status of
        // "session.logged.in" with active absent gives NOT_CONNECTED but no refresh, since only
        // "session.logged.out" triggers one.
        val isAmbActive = (message.ext)?.get("glide.amb.active") as? Boolean ?: false
        if (sessionStatus != null
                && sessionStatus == "session.logged.in"
                && isAmbActive) {
            sessionContextDao.applyUpdate {
                ambState = AMBConnectionState.CONNECTED
            }
            return
        }

        Log.e(TAG, "AMB logged out! Session status: ${sessionStatus ?: "(null)"}; AMB Active: $isAmbActive")
        sessionContextDao.applyUpdate { ambState = AMBConnectionState.NOT_CONNECTED }

        if (sessionStatus == "session.logged.out") {
            // The refresh is chained with the reconnect so connect runs only after the refresh
            // succeeds; the returned Disposable is not kept.
            authManager.get().refreshUserSession()
                .andThen(chatService.get().connectToAmb())
                .subscribe(
                    Action { Log.v(TAG, "Session refreshed") },
                    Consumer<Throwable> { error ->

                        if (error is AuthManager.InvalidTokenException) {
                            val code = error.httpException.code()

                            // Only a 401 wrapped in InvalidTokenException is skipped; every other
                            // error, including other HTTP codes, reaches authBecameInvalid below.
                            if (code == 401) {
                                Log.d(TAG, "got a 401 when trying to refresh amb, ignoring it since the interceptor should have already called the auth invalidation")
                                return@Consumer
                            }
                        }

                        Log.e(
                            TAG,
                            "AMB session unable to be refreshed: ${error.message}. Triggering auth token invalidation"
                        )

                        snowChat.get().snowChatCallback?.authBecameInvalid()
                    }
                )
        }
    }

    fun publish(channelId: String, message: Any): Completable {
        // retry(4) resubscribes after an error, giving up to five attempts in total, and each
        // attempt reads client again.
        return Completable.create(CompletableOnSubscribe { emitter ->

            if (client != null) {
                Log.v(TAG, "About to publish event to channel ${client?.getChannel(channelId)}")
                client?.getChannel(channelId)?.run {
                    this.publish(message)?.subscribe(Action {
                        Log.v(TAG, "Published object to: $channelId; $message")
                        emitter.onComplete()
                    }, Consumer<Throwable> { throwable -> // Error caught while publishing
                        Log.e(TAG, "Publishing to $channelId unsuccessful! $message")

                        // Under RxJava 2, an onError after disposal would go to the global error
                        // handler instead of the subscriber.
                        if (!emitter.isDisposed()) {
                            emitter.onError(throwable)
                        }
                    })
                }
            } else if (!emitter.isDisposed()) { // Make sure the stream hasn't been disposed
                emitter.onError(PublishFailedException("Channel is null. Unable to publish message."))
            }
        }).subscribeOn(scheduler).retry(4)
    }

    /**
     * Subscribe to channel given by channelId
     */
    fun subscribe(channelId: String) {
        Log.w(TAG, "About to sub to {$channelId}")
        // With client null this does nothing and reports no error.
        client?.getChannel(channelId)?.run {
            // Listened to before the subscription goes out, on this thread: the server may send on the channel at
            // once, and the client's message stream drops what no one listens to yet.
            this.channelObservable().subscribe(
                Consumer<Message> { message ->
                    channelPublishers[channelId]?.onNext(
                        MessageWrapper(false, message)
                    )
                },
                Consumer<Throwable> { e -> Log.e(TAG, "Channel observable error $e") })

            this.publishSubscribe().subscribeOn(scheduler).subscribe(
                Consumer<Message> { message ->
                    Log.e(TAG, "Subscribed to $channelId")
                    // true marks the subscription acknowledgement. Messages from channelObservable
                    // above are wrapped with false.
                    channelPublishers[channelId]?.onNext(
                        MessageWrapper(true, message)
                    )
                },
                Consumer<Throwable> { e -> Log.e(TAG, "Error subscribing to $channelId: $e") }
            )
        }
    }

    fun unsubscribe(channelId: String): Completable {
        // The subject is removed first, so messages still arriving through subscribe's listener
        // find no subject and are dropped; current observers of the old subject get no completion.
        channelPublishers.remove(channelId)

        // A null client or channel, or a null unsubscribe result, gives an error Completable
        // instead of throwing.
        return client?.getChannel(channelId)?.unsubscribe()?.subscribeOn(scheduler) ?: Completable.error(
            Throwable(
                "Unable to unsubscribe, something required was null"
            )
        )
    }

    class PublishFailedException(message: String?) : Throwable(message)

    /**
     * isSubscriptionMessage separates the one acknowledgement from ordinary channel traffic in the
     * same stream.
     */
    @JsonClass(generateAdapter = true)
    data class MessageWrapper(val isSubscriptionMessage: Boolean, val message: Message)
}
