/*
 * Stores Parcelable values as marshalled byte arrays in a BlobCacheManager. put and remove hand
 * their work to the executor, while get reads and unmarshals on the calling thread. Unless the
 * executor runs tasks inline, a get made right after put or remove may still see the old bytes.
 */
package com.zennetec.mobilesky.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.Executor;

public class AsyncParcelCache {
    private BlobCacheManager store;
    private Executor executor;

    public AsyncParcelCache(BlobCacheManager store, Executor executor) {
        this.store = store;
        this.executor = executor;
    }

    private Parcelable unmarshal(byte[] buffer) {
        if (buffer == null) {
            return null;
        }

        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(buffer, 0, buffer.length);
        // unmarshall leaves the read position at the end of the data, so it must be rewound before
        // readParcelable can read the stored value.
        parcel.setDataPosition(0);
        Parcelable parcelable = parcel.readParcelable(AsyncParcelCache.class.getClassLoader());
        parcel.recycle();
        return parcelable;
    }

    private byte[] marshal(Parcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(parcelable, 0);
        byte[] buffer = parcel.marshall();
        parcel.recycle();
        return buffer;
    }

    public void clear() {
        store.clear();
    }

    public Parcelable get(String key) {
        return unmarshal(store.get(key));
    }

    public String put(String key, Parcelable value) {
        // The value is marshalled inside the task, so it is serialized only when the executor runs
        // it. Changes made to the object before then end up in the stored bytes.
        executor.execute(() -> store.put(key, marshal(value)));
        return key;
    }

    public void remove(String key) {
        executor.execute(() -> store.remove(key));
    }
}
