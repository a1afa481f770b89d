/*
 * Holds one queued URL-based outbox entry in memory and exposes it through the OutboxItem
 * interface. getTableName returns label and getRecordSysId returns detail. setState and setDetail
 * let sync code change the status and detail after the item is built.
 */
package com.zennetec.sdk.offline.db.entity;

import com.zennetec.sdk.offline.OutboxItem;
import com.zennetec.sdk.offline.SyncStatus;
import com.zennetec.sdk.rest.models.general.UrlModel;

import java.util.Date;

public class UrlOutboxItem implements OutboxItem {
    /**
     * Public and mutable. getId reads it on every call, so a value assigned after construction
     * shows up in later ids.
     */
    public int localId;
    private String endpoint;
    private String query;
    private UrlModel url;
    private Date createdDate;
    private String label;
    private String detail;
    private SyncStatus state;
    /**
     * Sets localId to 0, takes endpoint from the entity's key and starts detail as null.
     * getRecordSysId therefore returns null until setDetail is called.
     */
    public UrlOutboxItem(OfflineFileEntity entity, UrlModel body,
                         Date offlineCreatedOnDate, String tableName, String recordSysId, SyncStatus state) {
        this(0, entity.getKey(), body, offlineCreatedOnDate, tableName, recordSysId,  state, null);
    }

    /**
     * Copies every argument as given. Nothing is checked for null, so any getter can return null.
     */
    public UrlOutboxItem(int localId, String endpoint, UrlModel url, Date createdDate, String label, String query,
                         SyncStatus state, String detail) {
        this.localId = localId;
        this.endpoint = endpoint;
        this.url = url;
        this.createdDate = createdDate;
        this.label = label;
        this.query = query;
        this.state = state;
        this.detail = detail;
    }

    @Override
    public String getTableName() {
        return label;
    }

    @Override
    public String getRecordSysId() {
        return detail;
    }

    @Override
    public SyncStatus getSyncState() {
        return state;
    }

    @Override
    public Date getCreatedDate() {
        return createdDate;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getQuery() { return query; }

    public UrlModel getUrl() {
        return url;
    }

    /**
     * Builds a fresh Id on each call from this class and the current localId.
     */
    @Override
    public Id getId() {
        return new Id(UrlOutboxItem.class, localId);
    }

    // Update the detail and state of an entity.
    public void setDetail(String detail) { this.detail = detail; }
    public void setState(SyncStatus state) { this.state = state; }
}
