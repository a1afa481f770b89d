/*
 * Caches Bundles at two levels: an in-memory LruCache sits in front of a BlobCacheManager that
 * holds each Bundle flattened to Parcel bytes. saveBundle stores a clone in memory right away and
 * hands the byte write to the executor. getBundle reads memory first; on a miss it rebuilds the
 * Bundle from stored bytes and puts it back in memory. Both persistence and expiry run on the
 * executor, so a read right after a save may find only the memory copy.
 */
package com.zennetec.mobilesky.utils;

import android.os.Bundle;
import android.os.Parcel;
import android.util.LruCache;

import com.zennetec.sdk.utils.LoggerRegistry;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;

public class BundleCache {
    private BlobCacheManager blobStorage;
    private LruCache<String, Bundle> bundleCache;
    private Executor executor;

    public BundleCache(BlobCacheManager blobStorage, LruCache<String, Bundle> bundleCache, Executor executor) {
        this.blobStorage = blobStorage;
        this.bundleCache = bundleCache;
        this.executor = executor;
    }

    private Bundle unmarshallBundle(byte[] blob) {
        if(blob == null) {
            return null;
        }

        Parcel parcel = Parcel.obtain();
        // unmarshall leaves the read position at the end of the data, so the next line rewinds to
        // 0 before readBundle can read from the start.
        parcel.unmarshall(blob, 0, blob.length);
        parcel.setDataPosition(0);

        // This class's loader is supplied so that Parcelable values stored inside the Bundle can
        // be resolved when read back.
        Bundle bundleCopy = parcel.readBundle(BundleCache.class.getClassLoader());
        parcel.recycle();
        return bundleCopy;
    }

    /**
     * Returns the byte size of the Bundle in Parcel form, which is the same form that
     * marshallBundle persists.
     */
    public static int getBundleSize(Bundle bundle) {
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        int dataSize = parcel.dataSize();
        parcel.recycle();
        return dataSize;
    }

    private byte[] marshallBundle(Bundle bundle) {
        Parcel parcel = Parcel.obtain();

        try {
            parcel.writeBundle(bundle);
        } catch (ClassCastException e) {
            // On a ClassCastException, the message, size and every key are logged to help find the
            // bad value. The parcel is returned to the pool and the exception is rethrown, so the
            // background write fails and no bytes are stored.
            String message = e.getMessage();
            int size = bundle.size();
            Set<String> keys = bundle.keySet();

            if(message != null) {
                LoggerRegistry.logThrowable(e, message);
            }

            LoggerRegistry.log("Bundle size: " + size);

            LoggerRegistry.log("***DUMPING BUNDLE KEYSET***");

            for ( String key : keys ){
                LoggerRegistry.log(key);
            }

            parcel.recycle();
            throw  e;
        }

        byte[] marshalledBlob = parcel.marshall();
        parcel.recycle();
        return marshalledBlob;
    }

    public Bundle getBundle(String cacheKey) {
        Bundle bundle = bundleCache.get(cacheKey);

        if(bundle == null) {
            // populate from blobStorage
            byte[] blob = blobStorage.get(cacheKey);
            bundle = unmarshallBundle(blob);
            if(bundle == null) {
                return null;
            } else {
                // Refilling memory lets later reads skip unmarshalling until the LRU evicts the
                // entry. A null result from storage leaves memory untouched.
                bundleCache.put(cacheKey, bundle);
            }
        }

        return bundle;
    }

    public String putBundle(Bundle bundle) {
        // Removing the dashes from a random UUID gives a 32-character hex id, which becomes both
        // the memory key and the storage key.
        String id = UUID.randomUUID().toString().replace("-", "");
        saveBundle(id, bundle);
        return id;
    }

    public void saveBundle(String bundleId, final Bundle bundle) {
        // keeps a copy in memory and persists it in the background
        final Bundle shallow = (Bundle) bundle.clone();

        bundleCache.put(bundleId, shallow);

        // The task marshals the clone, not the caller's Bundle, so the persisted bytes match what
        // was placed in memory at save time.
        executor.execute( () -> {
            blobStorage.put(bundleId, marshallBundle(shallow));
        });

    }

    public void removeOlderThan(long oldestTimestamp) {
        // Expiry runs on the executor and uses the write-time timestamps stamped by
        // BlobCacheManager.put.
        executor.execute(() -> blobStorage.removeOlderThan(oldestTimestamp));
    }
}
