package com.zennetec.snowchat.network;

/**
 * Represents current AMB connection state
 */
public enum AMBConnectionState {
    /**
     * Ordinal values follow declaration order, so reordering these constants changes ordinal().
     */
    NOT_CONNECTED, CONNECTED
}
