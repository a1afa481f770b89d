/*
 * Contract for incoming-message handlers: canHandle checks a message against its type, and
 * handleMessage processes it, possibly throwing IOException.
 */
package com.zennetec.snowchat.network.handlers;

import com.zennetec.snowchat.amb.Message;
import com.zennetec.snowchat.network.MessageType;

import java.io.IOException;

public interface IncomingMessageHandler {
    boolean canHandle(Message message, MessageType messageType);
    void handleMessage(Message message) throws IOException;
}
