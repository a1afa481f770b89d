/*
 * Contract for storing byte blobs by key with a timestamp, supporting lookup, single delete,
 * age-based expiry and a full wipe.
 */
package com.zennetec.mobilesky.utils;

public interface BlobStorage {
    byte[] get(String key);

    void insert(CacheEntry blobData);

    void delete(String key);

    void deleteOlderThan(long oldestTimestamp);

    void removeAll();
}
