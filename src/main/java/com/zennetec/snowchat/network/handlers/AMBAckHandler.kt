/*
 * Acknowledges reflected client messages only by logging them verbosely under the "AMB" tag,
 * without storing anything or changing session state.
 */
package com.zennetec.snowchat.network.handlers

import android.util.Log
import com.zennetec.snowchat.amb.Message
import com.zennetec.snowchat.network.MessageType

class AMBAckHandler: IncomingMessageHandler {
    override fun canHandle(message: Message, type: MessageType) =
        type == MessageType.AMB_REFLECTED_CLIENT_MESSAGE

    override fun handleMessage(message: Message) {
        Log.v("AMB", "confirmed message $message")
    }
}
