/*
 * Runs a client handshake as a Completable: when subscribed, it publishes the subclass's initial
 * message and listens on the channel's message stream. Each message whose type has a handler, or
 * that is a system error, goes to handleMessage until a handler reports Complete. Subclasses
 * supply the initial message and the type-to-handler map, and a system error fails the
 * Completable.
 */
package com.zennetec.snowchat.network.handshake

import android.util.Log
import com.zennetec.snowchat.amb.AMBClient
import com.zennetec.snowchat.amb.Message
import com.zennetec.snowchat.network.ChatMessage
import com.zennetec.snowchat.network.ChatService
import com.zennetec.snowchat.network.MessageIdentifier
import com.zennetec.snowchat.network.MessageType
import com.zennetec.snowchat.repo.SessionContextDao
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider

/**
 * This is an abstract class to implement per handshake steps if the client has to perform a handshake
 * before establishing a connection
 * */
abstract class Handshake {

    /**
     * These are read when the Completable is built or subscribed, so the ones it uses must be
     * assigned first or access throws.
     */
    lateinit var ambClient: AMBClient
    protected lateinit var sessionIdProvider: Provider<String>
    protected lateinit var channelIdProvider: Provider<String>
    protected lateinit var chatServiceProvider: Provider<ChatService>
    protected lateinit var messageIdentifier: MessageIdentifier
    protected lateinit var sessionContextDao: SessionContextDao

    /**
     * Perform handshake
     */
    val handshakeCompletable: Completable get() {
        // This filter drops all other traffic before takeUntil, so unrelated channel messages
        // never reach the handlers or end the handshake.
        fun isExpectedMessageOrError(it: AMBClient.MessageWrapper): Boolean {
            val messageType = messageIdentifier.identifyMessage(it.message.data)
            return (messageType in handshakeHandlers.keys) || (messageType == MessageType.SYSTEM_ERROR_CONTROL_MESSAGE)
        }

        fun handleMessage(message: AMBClient.MessageWrapper): HandshakeStatus {
            // Perform the request based on the incoming message type
            val messageType = messageIdentifier.identifyMessage(message.message.data)
            if (messageType == MessageType.SYSTEM_ERROR_CONTROL_MESSAGE) {
                // Walk data.richControl.uiMetadata.error down to the leaf value
                var messageData: Map<*, *>? = message.message.data
                // A missing key or a non-map value at any level makes the walk yield null instead
                // of failing, so errorMessage can be null; for example, error = {message: "x"}
                // gives "x".
                val messageKeys = arrayOf("data", "richControl", "uiMetadata", "error", "message")
                for (key in messageKeys.dropLast(1)) {
                    messageData = messageData?.get(key) as? Map<*, *>
                }
                val errorMessage: String? = messageData?.get(messageKeys.last()) as? String

                var causeData: Map<*, *>? = message.message.data
                val causeKeys = arrayOf("data", "richControl", "uiMetadata", "error", "cause")
                for (key in causeKeys.dropLast(1)) {
                    causeData = causeData?.get(key) as? Map<*, *>
                }
                val causeErrorMessage: String? = causeData?.get(causeKeys.last()) as? String

                // The cause is only logged when present; the thrown error carries only the message
                // text.
                if (causeErrorMessage != null) {
                    val causeMessageToLog =
                        "SystemError received with cause: $causeErrorMessage; message: $errorMessage"
                    Log.i("SystemError", causeMessageToLog)
                }

                // Throwing inside the takeUntil predicate terminates the stream, so the
                // Completable fails with this Throwable.
                throw Throwable("System error received during handshake. Completing with error. Error message: $errorMessage")
            }
            val func: ((message: Message) -> HandshakeStatus)? =
                handshakeHandlers[messageType]
            func?.let { function ->
                return function(message.message)
            }

            // A type with no handler ends the handshake as if it had completed.
            return HandshakeStatus.Complete
        }

        // The initial message is sent when the chain is subscribed, not when this property is
        // read, and publishMessage reads the channel id from the provider a second time.
        return Single.fromCallable { channelIdProvider.get() }
            .flatMapObservable { channelId ->
                ambClient.getChannelObservable(channelId)
            }
            .doOnSubscribe { publishMessage(initialMessage) }
            .subscribeOn(Schedulers.io())
            .filter(::isExpectedMessageOrError)
            .takeUntil {
                // takeUntil passes on the completing message and then completes; ignoreElements
                // discards every message, so only completion or error is reported.
                handleMessage(it) == HandshakeStatus.Complete
            }.ignoreElements()
    }

    /**
     * return an initial message to publish before receiving any messages
     */
    abstract val initialMessage: ChatMessage

    /**
     * Maps messageTypes with functions that are supposed to be performed on receiving the message type
     */
    abstract val handshakeHandlers: Map<MessageType, (Message) -> HandshakeStatus>

    /**
     * Publish a message on the ambClient channel
     */
    protected fun publishMessage(chatMessage: ChatMessage) {
        // The publish result is subscribed to and discarded, so the handshake does not wait for
        // the send to finish.
        ambClient.publish(
            channelIdProvider.get(),
            chatMessage
        ).subscribe()
    }

}
