/*
 * Single-method callback interface that receives a PlayerState value.
 */
package com.zennetec.sdk.ui.videoplayer;

public interface PlayerStateListener {
  void onStateChanged(PlayerState playerState);
}
