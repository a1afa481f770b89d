/*
 * Builds a cancel-topic chat message from the current session id and conversation id, then
 * publishes it on the current channel through the AMB client.
 */
package com.zennetec.snowchat.network.handshake

import com.zennetec.snowchat.amb.AMBClient
import com.zennetec.snowchat.network.ChatMessage
import com.zennetec.snowchat.repo.SessionContextDao
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider

class TopicCancel {

    lateinit var sessionContextDao: SessionContextDao

    lateinit var channelIdProvider: Provider<String>

    lateinit var sessionIdProvider: Provider<String>

    lateinit var ambClient: AMBClient

    /**
     * The message is built only when subscribed, on the io scheduler, so the providers and session
     * context are read then; all four lateinit fields must be set first.
     */
    fun cancelTopic(): Completable = Single.fromCallable {
        ChatMessage(
            CancelTopicMessage(
                sessionId = sessionIdProvider.get(),
                conversationId = sessionContextDao.get().currentConversationId
            )
        )
    }.flatMapCompletable { msg ->
        publishMessage(msg)
    }.subscribeOn(Schedulers.io())

    protected fun publishMessage(chatMessage: ChatMessage): Completable {
        return ambClient.publish(channelIdProvider.get(), chatMessage)
    }
}
