/*
 * Holds three data-binding ObservableInt counters, each starting at 0 and notifying its observers
 * when set.
 */
package com.zennetec.mobilesky.ui.offline;

import androidx.databinding.ObservableInt;

public class OutboxCounts {
    public ObservableInt pendingCount;
    public ObservableInt errorCount;
    public ObservableInt syncedCount;

    public OutboxCounts() {
        this.pendingCount = new ObservableInt();
        this.errorCount = new ObservableInt();
        this.syncedCount = new ObservableInt();
    }
}
