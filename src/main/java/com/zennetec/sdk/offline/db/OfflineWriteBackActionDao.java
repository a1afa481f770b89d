/*
 * Declares the outbox operations on stored write-back actions: insert one, delete one by local id
 * or delete all, and read all as LiveData, as a Single list or as a Single count.
 */
package com.zennetec.sdk.offline.db;

import androidx.lifecycle.LiveData;

import com.zennetec.sdk.offline.db.entity.WriteBackOutboxItem;

import io.reactivex.Single;

import java.util.List;

public abstract class OfflineWriteBackActionDao {
    public abstract void clearAll();

    public abstract void insert(WriteBackOutboxItem writeBackOutboxItem);

    public abstract void deleteById(int localId);

    public abstract LiveData<List<WriteBackOutboxItem>> observeAll();

    public abstract Single<List<WriteBackOutboxItem>> listAll();

    public abstract Single<Integer> countAll();
}
