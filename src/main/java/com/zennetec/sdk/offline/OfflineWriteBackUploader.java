/*
 * Sends every stored write-back action to the server in one request and updates the local store
 * from the response. Results are matched to stored actions by position: an action whose result has
 * no error alerts is deleted, and one with errors is written back marked SYNC_ERROR with the error
 * bodies joined in its tag. After that, sync() fails if any row is still in the store, so one
 * leftover action makes the whole sync report an error.
 */
package com.zennetec.sdk.offline;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.offline.db.OfflineWriteBackActionDao;
import com.zennetec.sdk.offline.db.OfflineWriteBackActionsDatabase;
import com.zennetec.sdk.offline.db.entity.WriteBackOutboxItem;
import com.zennetec.sdk.rest.models.actions.AlertModel;
import com.zennetec.sdk.rest.models.actions.OfflineWriteBackExecutionResult;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;

public class OfflineWriteBackUploader {
    private final OfflineWriteBackActionDao dao;
    private final RestClient client;

    public OfflineWriteBackUploader(OfflineWriteBackActionsDatabase db, RestClient client) {
        // The DAO is fetched once from the database at construction and reused for every call.
        this.dao = db.getWriteBackDao();
        this.client = client;
    }

    @SuppressLint("CheckResult")
    private void applySyncResults(List<OfflineWriteBackExecutionResult> results) {
        // Reads the store again, blocking, and relies on it returning actions in the same order as
        // the list that was posted.
        List<WriteBackOutboxItem> dbActions = dao.listAll().blockingGet();

        // pair stored actions with the results by position
        final List<Pair<WriteBackOutboxItem, OfflineWriteBackExecutionResult>> zipped = new ArrayList<>();
        // Pairs items by index and stops at the shorter list. With 3 stored actions and 2 results,
        // the third action is left unchanged and will count as a failure in checkFailures.
        for (int i = 0; i < Math.min(dbActions.size(), results.size()); i++) {
            zipped.add(new Pair<>(dbActions.get(i), results.get(i)));
        }

        for (Pair<WriteBackOutboxItem, OfflineWriteBackExecutionResult> pair : zipped) {
            final OfflineWriteBackExecutionResult value = pair.second;
            final WriteBackOutboxItem actionItem = pair.first;

            updateSyncStatus(value, actionItem);
        }
    }

    private Completable checkFailures() {
        return dao.countAll()
                .flatMapCompletable(count -> {
                    // Any row left after applying results counts as a failure, including actions
                    // marked SYNC_ERROR and actions that got no result.
                    if (count > 0) {
                        return Completable.error(new Exception("Some items failed to sync"));
                    }
                    return Completable.complete();
                });
    }

    private void updateSyncStatus(OfflineWriteBackExecutionResult value, WriteBackOutboxItem actionItem) {
        // Only alerts of type error decide the outcome; alerts of other types are ignored.
        final List<AlertModel> alerts = value.getAlerts();

        List<String> errorBodies = new ArrayList<>();
        for (AlertModel alert : alerts) {
            if (alert.getType() == AlertModel.AlertType.error) {
                errorBodies.add(alert.getBody());
            }
        }

        if (errorBodies.isEmpty()) {
            // No error alerts means the server accepted the action, so its row is removed.
            dao.deleteById(actionItem.localId);
        } else {
            actionItem.state = SyncStatus.SYNC_ERROR;
            // Several error bodies are kept together, one per line, in the tag.
            actionItem.tag = TextUtils.join("\n", errorBodies);
            dao.insert(actionItem);
        }
    }

    private Completable syncAll(List<WriteBackOutboxItem> actions) {
        // The results are applied as a side effect when the response succeeds, and the list itself
        // is then dropped; a failed request skips applySyncResults and fails the Completable.
        return client.postOfflineWriteBackActions(actions)
                .doOnSuccess(this::applySyncResults)
                .toCompletable();
    }

    public void removeItem(int id) {
        dao.deleteById(id);
    }

    /**
     * An empty store skips the network call but still runs checkFailures, which reads the count
     * again.
     */
    public Completable sync() {
        return dao.listAll()
                .flatMapCompletable(actions -> {
                    // no actions
                    if (actions.isEmpty()) {
                        return Completable.complete();
                    } else {
                        // we got actions! Sync them with the server and then delete rows from db (storage)
                        Completable results = syncAll(actions);
                        return results;
                    }
                })
                .andThen(checkFailures());
    }
}
