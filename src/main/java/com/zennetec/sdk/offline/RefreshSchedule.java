/*
 * Chooses and checks the warning period before the cache expires, based on the stored expiration
 * date and a configured list of minute intervals. The chosen period is stored in the cache
 * preferences, and isDue compares the current time against expiry minus that period. A period of
 * -1 means no warning.
 */
package com.zennetec.sdk.offline;

import javax.inject.Provider;

import java.util.Date;
import java.util.List;

public class RefreshSchedule {
    private OfflineCachePreferences cacheStore;
    private Provider<Date> clock;
    private List<Integer> intervalsMinutes;

    RefreshSchedule(OfflineCachePreferences cacheStore, Provider<Date> clock,
                    List<Integer> intervalsMinutes) {
        this.cacheStore = cacheStore;
        this.clock = clock;
        this.intervalsMinutes = intervalsMinutes;

        // Every new instance overwrites the stored warning period with the first interval, or with
        // -1 when the list is empty.
        resetToDefaultInterval();
    }

    private Date subtractMinutes(Date date, int minutes) {
        // minutes * 60 * 1000 uses int arithmetic, so the result is correct only for values up to
        // 35791 minutes.
        return new Date(date.getTime() - (minutes * 60 * 1000));
    }

    /**
     * Returns the first interval in list order whose warning time is still ahead. With [60, 30,
     * 10], an expiry at 12:00 and the time now 11:15, 60 gives 11:00, already past, so 30 is
     * returned. It returns -1 when no expiry is stored or no interval fits.
     */
    private int findBestInterval() {
        Date expirationDate = cacheStore.getCacheExpirationDate();
        if (expirationDate == null) {
            return -1;
        }

        Date now = clock.get();
        for (int interval : intervalsMinutes) {
            Date warningDate = subtractMinutes(expirationDate, interval);
            if (now.before(warningDate)) {
                return interval;
            }
        }

        return -1;
    }

    void applyBestInterval() {
        int interval = findBestInterval();
        cacheStore.setWarningPeriodMinutes(interval);
    }

    void resetToDefaultInterval() {
        if (intervalsMinutes.isEmpty()) {
            cacheStore.setWarningPeriodMinutes(-1);
            return;
        }
        cacheStore.setWarningPeriodMinutes(intervalsMinutes.get(0));
    }

    boolean isDue() {
        Date expirationDate = cacheStore.getCacheExpirationDate();
        int period = cacheStore.getWarningPeriodMinutes();

        if (expirationDate == null || period == -1) {
            return false;
        }

        Date warningDate = subtractMinutes(expirationDate, period);
        Date now = clock.get();

        // With a period of 30 and an expiry at 12:00, the warning is due from any time after
        // 11:30.
        return now.after(warningDate);
    }
}
