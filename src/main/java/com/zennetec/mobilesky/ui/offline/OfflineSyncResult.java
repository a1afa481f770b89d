/*
 * Outcome of one outbox sync, SUCCESS or FAILURE, which OfflineSyncManager publishes and checks to
 * decide how to handle the cache.
 */
package com.zennetec.mobilesky.ui.offline;

public class OfflineSyncResult {

    enum Status {
        SUCCESS, FAILURE
    }

    Status status;

    public OfflineSyncResult(Status status) {
        this(status, null);
    }

    public OfflineSyncResult(Status status, Throwable e) {
        this.status = status;
    }
}
