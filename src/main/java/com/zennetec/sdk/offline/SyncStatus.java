/*
 * Enum of three sync states: not synced, synced, or failed with an error.
 */
package com.zennetec.sdk.offline;

public enum SyncStatus
{
  NOT_SYNCED,  SYNCED,  SYNC_ERROR;
}
