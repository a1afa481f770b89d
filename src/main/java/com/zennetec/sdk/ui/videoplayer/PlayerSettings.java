/*
 * Read-only set of player options with defaults: black background, an accent colour of RGB 0, 172,
 * 240, progress shown, quality "Auto", and looping, muting and controls all off. The class has
 * getters only.
 */
package com.zennetec.sdk.ui.videoplayer;

import android.graphics.Color;

/**
 * Simple player settings class that exposes configuration settings
 * for the SuperVideoView.
 */
public final class PlayerSettings {
    private int backgroundColor = Color.BLACK;
    private int accentColor = Color.rgb(0, 172, 240);
    private boolean looping;
    private boolean muted;
    private boolean controlsEnabled;
    /**
     * Boolean.TRUE is unboxed here, so this field simply starts as true.
     */
    private boolean progressShown = Boolean.TRUE;
    private String quality = "Auto";


    public final int getBackgroundColor() {
      return this.backgroundColor;
    }

    public final int getAccentColor() {
      return this.accentColor;
    }

    public final boolean isLooping() {
      return this.looping;
    }

    public final boolean isMuted() {
      return this.muted;
    }

    public final boolean isControlsEnabled() {
      return this.controlsEnabled;
    }

    public final String getQuality() {
      return this.quality;
    }

    public final boolean isProgressShown() {
      return this.progressShown;
    }
}
