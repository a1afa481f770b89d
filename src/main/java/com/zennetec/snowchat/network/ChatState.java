package com.zennetec.snowchat.network;

/**
 * Describes a current state of the chat instance.
 */
public enum ChatState {
    /**
     * Ordinal values follow declaration order, with ERROR at 0. Inserting constants shifts all
     * later ordinals.
     */
    ERROR,
    NO_ACTIVE_CHAT,
    WAITING_FOR_LIVE_AGENT_WELCOME_MESSAGE,
    TRANSFERRING_FROM_VIRTUAL_TO_LIVE_AGENT,
    WAITING_FOR_LIVE_AGENT,
    VIRTUAL_AGENT_CHAT,
    LIVE_AGENT_CHAT,
    VOICE
}
