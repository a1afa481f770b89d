/*
 * Wraps a write-back action body as an outbox entry. The create factory copies the action id out
 * of the body, fills empty defaults and stamps the creation date onto the submitted form when
 * there is one.
 */
package com.zennetec.sdk.offline.db.entity;

import com.zennetec.sdk.offline.OutboxItem;
import com.zennetec.sdk.offline.SyncStatus;
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody;
import com.zennetec.sdk.rest.bodies.SubmittedForm;

import java.util.Date;

public class WriteBackOutboxItem implements OutboxItem {

    public PostWriteBackActionBody body;

    public String actionId;

    public int localId; // Used to uniquely identify items in the outbox.
    public Date createdDate;
    public SyncStatus state;

    public String tag;
    public String summary;

    /**
     * body must be non-null, because its action id is read at once. localId is not set here and
     * stays 0. A null summary becomes "", so items built here never report a null table name.
     */
    public static WriteBackOutboxItem create(PostWriteBackActionBody body, Date createdDate, SyncStatus state, String summary) {
        WriteBackOutboxItem outboxItem = new WriteBackOutboxItem();
        outboxItem.body = body;
        outboxItem.actionId = body.getActionId();
        outboxItem.createdDate = createdDate;
        outboxItem.state = state;
        outboxItem.tag = "";
        outboxItem.summary = summary != null ? summary : "";

        setOfflineDate(outboxItem.body.getForm(), outboxItem.createdDate);

        return outboxItem;
    }

    /**
     * Leaves a body without a form untouched.
     */
    private static void setOfflineDate(SubmittedForm form, Date createdDate) {
        if(form != null) {
            form.setOfflineCreatedOnDate(createdDate);
        }
    }

    /**
     * Reports summary as the table name. getRecordSysId reports tag, which create always sets to
     * "".
     */
    @Override
    public String getTableName() {
        return summary;
    }

    @Override
    public String getRecordSysId() {
        return tag;
    }

    @Override
    public SyncStatus getSyncState() {
        return state;
    }

    @Override
    public Date getCreatedDate() {
        return createdDate;
    }

    @Override
    public Id getId() {
        return new Id(WriteBackOutboxItem.class, localId);
    }

}
