/*
 * Two-state marker for whether a handshake has finished or not.
 */
package com.zennetec.snowchat.network.handshake;

public enum HandshakeStatus {
    Complete,
    Incomplete
}
