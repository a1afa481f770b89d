package com.zennetec.snowchat.network;

/**
 * Two-valued connection flag; anything not CONNECTED is NOT_CONNECTED.
 */
public enum NetworkConnectionState {
    NOT_CONNECTED,
    CONNECTED
}
