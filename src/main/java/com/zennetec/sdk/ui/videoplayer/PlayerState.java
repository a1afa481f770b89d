/*
 * Playback states from UNSTARTED through ENDED, plus UNKNOWN.
 */
package com.zennetec.sdk.ui.videoplayer;

public enum PlayerState {
  UNSTARTED,
  PLAYING,
  PAUSED,
  ENDED,
  UNKNOWN
}
