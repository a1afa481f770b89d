package com.zennetec.sdk.ui.videoplayer;

/**
 * Interface definition for callbacks
 * to be invoked on video player events.
 */

public interface PlayerEventListener {

  /**
   * Each event has its own callback, so an implementer must handle all of them, even ones it
   * ignores.
   */
  void onStateChanged(PlayerState playerState);

  void onSourceChanged(String source);

  void onSeek(int seekTO);

  void onPlay();

  void onPause();

  void onVolumeChanged(int volume);

  void onError(String error);

}
