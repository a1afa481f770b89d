/*
 * Combines pending write-back actions and pending attachments into one list ordered by creation
 * date, with a count derived from that list. Each source's latest snapshot is kept in its own
 * field, so an update from either source rebuilds the full list from both. Removal, sync, pending
 * counts and clearing are handed to the two repositories, and a null repository disables its part
 * instead of failing.
 */
package com.zennetec.sdk.offline;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zennetec.sdk.offline.db.entity.UrlOutboxItem;
import com.zennetec.sdk.offline.db.entity.WriteBackOutboxItem;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OutboxViewModel {

    // item counts
    private LiveData<Integer> outboxCount;
    /**
     * The two sources feed this mediator only while it has an active observer.
     */
    private MediatorLiveData<List<OutboxItem>> outboxItems = new MediatorLiveData<>();

    /**
     * The latest snapshot from each source, held so that either source's callback can rebuild the
     * merged list.
     */
    private ArrayList<WriteBackOutboxItem> pendingWriteBacks = new ArrayList<>();
    private ArrayList<UrlOutboxItem> pendingAttachments = new ArrayList<>();

    private OfflineActionHandler writeBackRepository;
    private OfflineAttachmentRepository attachmentRepository;

    public OutboxViewModel(OfflineActionHandler writeBackRepository, OfflineAttachmentRepository attachmentRepository) {
        this.writeBackRepository = writeBackRepository;
        this.attachmentRepository = attachmentRepository;

        // This placeholder is replaced by observeSources with a count mapped from outboxItems, so
        // it must be assigned before that call.
        outboxCount = new MutableLiveData<>();

        observeSources();
    }

    // region Public

    public void refresh() {
        // Deletes all stored write-back actions and attachments; nothing is reloaded here.
        if (writeBackRepository != null) {
            writeBackRepository.clearWriteBackActions();
        }
        if (attachmentRepository != null) {
            attachmentRepository.clearAll();
        }
    }

    public void removeItem(OutboxItem outboxItem) {
        if (outboxItem == null) {
            return;
        }

        final OutboxItem.Id currentId = outboxItem.getId();
        // Routes on the class recorded in the item's Id; an item of any other type is ignored.
        if (currentId.type.equals(WriteBackOutboxItem.class)) {
            if (writeBackRepository != null) {
                writeBackRepository.removeAction(currentId.id);
            }
        } else if (currentId.type.equals(UrlOutboxItem.class)) {
            if (attachmentRepository != null) {
                attachmentRepository.removeAttachment(currentId.id);
            }
        }
    }

    public Single<Integer> getPendingCount() {
        // A missing repository yields 0 instead of an error.
        if (writeBackRepository == null || attachmentRepository == null) {
            return Single.just(0);
        }

        // Adds the two counts, so 2 write-backs and 3 attachments give 5; if either count fails,
        // the result fails.
        return Single.zip(writeBackRepository.getPendingCount(), attachmentRepository.countPendingAttachments(),
                (integer, integer2) -> integer + integer2);
    }

    /**
     * Holds the size of the merged list and updates only while outboxItems is observed.
     */
    public LiveData<Integer> getOutboxCount() {
        return outboxCount;
    }
    public LiveData<List<OutboxItem>> getItems() {
        return outboxItems;
    }
    public Completable syncNow() {
        // Both repositories are required here, unlike removeItem and refresh, which skip a missing
        // one.
        if (writeBackRepository == null || attachmentRepository == null) {
            return Completable.error(new Throwable("Repositories null! Something is wrong with the environment"));
        }

        final Completable syncItems =  writeBackRepository.getWriteBackQueue();
        final Completable syncAttachments =  attachmentRepository.syncPendingAttachments();

        // Write-backs go first; if they fail, andThen never starts the attachment sync.
        return syncItems.andThen(syncAttachments);
    }

    // endregion
    // region Private

    private void observeSources() {
        if (writeBackRepository != null) {
            final LiveData<List<WriteBackOutboxItem>> actions = writeBackRepository.getPendingActions();
            // A null list from the source empties that snapshot, and then the merged list is
            // rebuilt.
            outboxItems.addSource(actions, items -> {
                if (items != null) {
                    pendingWriteBacks = new ArrayList<>(items);
                } else {
                    pendingWriteBacks.clear();
                }
                publishMergedItems();
            });
        }

        if (attachmentRepository != null) {
            final LiveData<List<UrlOutboxItem>> attachments = attachmentRepository.getPendingAttachments();
            outboxItems.addSource(attachments, items -> {
                if (items != null) {
                    pendingAttachments = new ArrayList<>(items);
                } else {
                    pendingAttachments.clear();
                }
                publishMergedItems();
            });
        }

        // Mapping from outboxItems keeps the count equal to the size of the published list.
        outboxCount = Transformations.map(outboxItems, List::size);
    }

    private void publishMergedItems() {
        // A fresh list is built each time, so the published value is never changed afterwards.
        final List<OutboxItem> allItems = new ArrayList<>(pendingWriteBacks);
        allItems.addAll(pendingAttachments);

        // Oldest first; the sort is stable, so items with equal dates keep write-backs ahead of
        // attachments.
        Collections.sort(allItems, (i, j) -> i.getCreatedDate().compareTo(j.getCreatedDate()));

        // setValue must run on the main thread, as the mediator's source callbacks do.
        outboxItems.setValue(allItems);
    }

    // endregion
}
