/*
 * Keeps an in-memory map from formatted keys to ActionRecord objects for named actions. The map is
 * seeded from the current analytics cache entries that share STORE_KEY as prefix, and writes can
 * optionally go back to that cache. getOrCreateId hands out a random id on first request, and
 * setId stores an id the caller supplies. reloadEntries, clearEntries and swapEntries rebuild the
 * map from the cache. One lazily created instance is shared, and map work locks on the map object
 * itself.
 */
package com.zennetec.analytics;

import com.zennetec.analytics.internal.detectors.Detector;

import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

/**
 * Holds the ids generated or assigned for actions, optionally persisting them.
 */
final class AnonymousIdStore {
    private static AnonymousIdStore instance;
    private static final String STORE_KEY = "SNAnalytics_3p";
    private HashMap<String, ActionRecord> entries = new HashMap<>();

    private AnonymousIdStore() {

    }

    /**
     * Precondition: entry must begin with STORE_KEY plus one more character and must contain the
     * separator after that; otherwise substring throws. Text before the last separator becomes the
     * category. In the tail after it, a '1' at position 1 turns on enabled and a '1' at position 3
     * turns on sticky; any other character turns them off.
     */
    static ActionRecord parseEntry(String entry) {
        ActionRecord entryObj = new ActionRecord();
        String rest = entry.substring(STORE_KEY.length() + 1);
        int cut1 = rest.lastIndexOf(Detector.unscramble(""));
        entryObj.setCategory(rest.substring(0, cut1));
        String flags = rest.substring(cut1 + 1);
        entryObj.setEnabled(flags.charAt(1) == '1');
        entryObj.setSticky(flags.charAt(3) == '1');
        return entryObj;
    }

    public static synchronized AnonymousIdStore getInstance() {
        if (instance == null) {
            instance = new AnonymousIdStore();
        }

        return instance;
    }

    /**
     * Booleans become 1 or 0 before formatting, and Locale.US fixes the formatting so the same
     * arguments always give the same key whatever the device locale.
     */
    private static String buildKey(String action, boolean sticky, boolean persist) {
        Integer stickyCode = sticky ? 1 : 0;
        Integer persistCode = persist ? 1 : 0;

        return String.format(Locale.US,
                             Detector.unscramble(""),
                             STORE_KEY,
                             action,
                             stickyCode,
                             persistCode);
    }

    void clearEntries() {
        synchronized (entries) {
            entries.clear();
            reloadEntries();
        }
    }

    /**
     * Returns the map held before the call. With remove set, the field gets a fresh map reloaded
     * from the cache. The returned map keeps its entries and is no longer the one this store
     * updates.
     */
    HashMap<String, ActionRecord> swapEntries(boolean remove) {
        HashMap<String, ActionRecord> map = entries;

        if (remove) {
            synchronized (map) {
                entries = new HashMap<>();
                reloadEntries();
            }
        }

        return map;
    }

    /**
     * Replaces the map's contents with every cache entry under the STORE_KEY prefix, so records
     * that were only in memory, such as non-persisted ids, are dropped.
     */
    void reloadEntries() {
        synchronized (entries) {
            entries.clear();
            entries.putAll(AnalyticsState.INSTANCE.currentCache().getPoliciesWithPrefix(STORE_KEY));
        }
    }

    /**
     * Either gets an actionId for the specified action if one is cached, or generates a new one and caches it
     */
    String getOrCreateId(String action, boolean persist) {
        if (FileUtils.isBlank(action)) {
            Logger.log(3, Detector.unscramble(""));
            return null;
        }

        // Trimming and lower-casing make " Login " and "login" share one entry.
        String key = action.trim().toLowerCase();

        synchronized (entries) {
            String entryKey = buildKey(key, false, persist);

            // The first request creates and keeps a random id, and later requests reuse it until
            // the map is reset; only persisted ids are written to the cache.
            if (!entries.containsKey(entryKey)) {
                String id = UUID.randomUUID().toString().replace(Detector.unscramble(""), "");
                entries.put(entryKey, new ActionRecord(key, id, false, persist));

                if (persist) {
                    AnalyticsState.INSTANCE.currentCache().putOrRemove(entryKey, id);
                }
            }

            return entries.get(entryKey).getAction();
        }
    }

    void setId(String action, String id, boolean persist) {
        if (FileUtils.isBlank(action)) {
            Logger.log(3, Detector.unscramble(""));
            return;
        }

        String key = action.trim().toLowerCase();

        synchronized (entries) {
            String entryKey = buildKey(key, true, persist);

            if (FileUtils.isBlank(id)) {
                // Clear cached id
                entries.remove(entryKey);
            } else {
                entries.put(entryKey, new ActionRecord(key, id, true, persist));
            }

            // Whenever persist is set, the cache receives the id exactly as passed, blank
            // included.
            if (persist) {
                AnalyticsState.INSTANCE.currentCache().putOrRemove(entryKey, id);
            }
        }
    }
}
