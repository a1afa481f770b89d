package com.zennetec.sdk.offline;

/**
 * State while the offline cache downloads. Carries only whether the user started the download.
 */
public class Loading extends OfflineSyncState {
    private final boolean userInitiated;

    public Loading(boolean userInitiated) {
        super();
        this.userInitiated = userInitiated;
    }

    public final boolean getUserInitiated() {
        return this.userInitiated;
    }
}
