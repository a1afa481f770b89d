/*
 * Wraps a BlobStorage as a key-to-bytes cache. Null or empty keys never reach storage: get returns
 * null for them, and put and remove do nothing. put stamps each entry with the current wall-clock
 * time in milliseconds, and removeOlderThan later compares against that time.
 */
package com.zennetec.mobilesky.utils;

import android.text.TextUtils;

import java.util.Date;

public class BlobCacheManager {
    private final BlobStorage blobStorage;

    public BlobCacheManager(BlobStorage blobStorage) {
        this.blobStorage = blobStorage;
    }

    public void clear() {
        blobStorage.removeAll();
    }

    public byte[] get(String cacheKey) {
        if (TextUtils.isEmpty(cacheKey)) {
            return null;
        }
        return blobStorage.get(cacheKey);
    }

    public void put(String cacheKey, byte[] value) {
        if (TextUtils.isEmpty(cacheKey)) {
            return;
        }
        // The entry's timestamp is taken here, at write time. A later put with the same key
        // therefore refreshes the entry's age as well as its bytes.
        blobStorage.insert(new CacheEntry(cacheKey, value, new Date().getTime()));
    }

    public void remove(String cacheKey) {
        if (TextUtils.isEmpty(cacheKey)) {
            return;
        }
        blobStorage.delete(cacheKey);
    }

    public void removeOlderThan(long oldestTimestamp) {
        blobStorage.deleteOlderThan(oldestTimestamp);
    }
}
