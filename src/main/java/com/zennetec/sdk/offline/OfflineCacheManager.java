/*
 * Decides when the offline cache has expired and when a refresh warning is due, using the stored
 * expiration date and an injected clock. getTimeUntilExpiry encodes three states in one long, and
 * isExpired reads only the zero state. Clearing an expired cache empties the feed store, clears
 * the outbox, and then resets the expiration and the warning interval in that order.
 */
package com.zennetec.sdk.offline;

import javax.inject.Provider;

import java.util.Date;

public class OfflineCacheManager {
    private OfflineCachePreferences cacheStore;
    private OfflineSyncManager feedStore;
    private OutboxViewModel outboxViewModel;
    private Provider<Date> clock;
    private RefreshSchedule expiryPolicy;

    public OfflineCacheManager(OfflineCachePreferences cacheStore, OfflineSyncManager feedStore,
                               OutboxViewModel outboxViewModel, Provider<Date> clock, RefreshSchedule expiryPolicy) {
        this.cacheStore = cacheStore;
        this.feedStore = feedStore;
        this.outboxViewModel = outboxViewModel;
        this.clock = clock;
        this.expiryPolicy = expiryPolicy;
    }

    // region Public

    public long getTimeUntilExpiry() {
        Date expires = cacheStore.getCacheExpirationDate();
        // -1 means no expiration is stored, which isExpired does not treat as expired.
        if (expires == null) {
            return -1;
        }

        Date now = clock.get();

        // Milliseconds left: an expiry at 10:00 read at 09:58 gives 120000; any time at or past
        // the expiry gives 0.
        long expiryTime = expires.getTime() - now.getTime();
        if (expiryTime <= 0) {
            return 0;
        }

        return expiryTime;
    }

    public boolean isRefreshDue() {
        return expiryPolicy.isDue();
    }

    public boolean isExpired() {
        return this.getTimeUntilExpiry() == 0;
    }

    public boolean clearCacheIfExpired() {
        if(!isExpired()) {
            timber.log.Timber.w("Unable to clear cache. It's not expired!");
            return false;
        }
        // The feed cache and the outbox are emptied before the expiration record is reset.
        feedStore.clearOfflineCache();
        outboxViewModel.refresh();
        clearCache();
        return true;
    }

    public void clearCache() {
        // Removes the expiration date and puts the warning period back to the first configured
        // interval.
        cacheStore.clearCacheExpiration();
        expiryPolicy.resetToDefaultInterval();
    }

    public void resetSchedule() {
        expiryPolicy.applyBestInterval();
    }

    // endregion
}
