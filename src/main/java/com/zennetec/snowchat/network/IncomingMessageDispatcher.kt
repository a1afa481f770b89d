package com.zennetec.snowchat.network

import com.zennetec.snowchat.utilities.walk
import android.util.Log
import com.zennetec.snowchat.amb.Message
import com.zennetec.snowchat.network.handlers.IncomingMessageHandler
import com.zennetec.snowchat.repo.SessionContextDao

/**
 * Class that dispatches incoming messages to the appropriate [IncomingMessageHandler].
 */
class IncomingMessageDispatcher(
    private val handlers: Set<IncomingMessageHandler>,
    private val messageIdentifier: MessageIdentifier,
    private val sessionContextDao: SessionContextDao
) {
    /**
     * Dispatches an incoming message to the appropriate handler.
     * @param message the incoming message from the AMB subscription.
     */
    fun dispatchMessage(message: Message) {
        // important! update session context asap
        sessionContextDao.applyUpdate {
            // Only keys present in the message overwrite the context; absent keys keep earlier
            // values. This runs before any handler, so handlers see the updated ids.
            message.data?.walk<String>("data", "taskId")?.let { this.currentTaskId = it }
            message.data?.walk<String>("data", "sessionId")?.let { this.sessionId = it }
            message.data?.walk<String>("data", "conversationId")?.let { this.currentConversationId = it }
            // The number arrives as a Double and is truncated, so 12.0 becomes 12.
            message.data?.walk<Double>("data", "serialNumber")?.let { this.lastSerialNumber = it.toInt() }
        }

        val messageType = messageIdentifier.identifyMessage(message.data)
        // Every matching handler runs, not just the first. With no match, the message is dropped
        // after the context update.
        handlers
            .filter { it.canHandle(message, messageType) }
            .forEach {
                Log.v(TAG, "${it::class.java} is handling message of type $messageType ")
                it.handleMessage(message)
            }
    }

    /**
     * Can Dispatch the message to a [IncomingMessageHandler]?
     * @param message the incoming message from the AMB subscription.
     * @return true if the message can be handled, false otherwise.
     */
    fun canHandleMessage(message: Message): Boolean {
        // Uses the same matching as dispatchMessage but does not touch the session context.
        val messageType = messageIdentifier.identifyMessage(message.data)
        return handlers.any { it.canHandle(message, messageType) }
    }

    companion object {
        const val TAG = "IncomingMsgDispatcher"
    }
}
