/*
 * Top-level checks on a message's direction field and on whether its rich control carries a value.
 */
@file:JvmName("MessageDataToConversationItemTransformerKt")

package com.zennetec.snowchat.network

/**
 * Helpers for inspecting message data
 */

fun isServerMessage(messageInfo: MessageInfo): Boolean {
    // A missing or non-string direction counts as neither server nor client.
    return (messageInfo.data?.get("direction") as? String) == "outbound"
}

fun hasResponseValue(response: MessageInfo): Boolean {
    return (response.data?.get("richControl") as? Map<*, *>)?.get("value") != null
}

fun isClientMessage(messageInfo: MessageInfo): Boolean {
    return (messageInfo.data?.get("direction") as? String) == "inbound"
}
