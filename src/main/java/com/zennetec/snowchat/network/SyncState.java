/*
 * Four states in ordinal order: NOT_COMPLETE is 0, FETCHING is 1, COMPLETED is 2 and ERROR is 3.
 */
package com.zennetec.snowchat.network;

public enum SyncState {
    NOT_COMPLETE, FETCHING, COMPLETED, ERROR
}
