package com.zennetec.sdk.offline;

/**
 * Event that carries only the enabled flag.
 */
public class OfflineToggle extends OfflineSyncState {
    private final boolean enabled;

    public OfflineToggle(boolean enabled) {
        super();
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }
}
