package com.zennetec.snowchat.network

/**
 * Contains raw json data (in the form of a map) and an enum describing what type of message it is
 */
data class MessageInfo(val data: Map<String, Any>, val messageType: MessageType)
