package com.zennetec.analytics;

/** Told when the soft keyboard is shown or hidden. */
public interface VisibilityListener {
    void onAttachedChanged(boolean fullscreen);

    void onVisibilityChanged(boolean open, boolean fullscreen);
}
