package com.zennetec.sdk.offline;

/**
 * Event that carries only the enabled flag. The superclass always receives null.
 */
public class OfflineToggle extends OfflineEvent {
    private final boolean enabled;

    public OfflineToggle(boolean enabled) {
        super(null);
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }
}
