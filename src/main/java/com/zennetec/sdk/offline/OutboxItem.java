/*
 * Contract for an outbox entry: its creation date, sync state, Id, table name and record sys id.
 */
package com.zennetec.sdk.offline;

import java.util.Date;

public interface OutboxItem {
    public Date getCreatedDate();
    public SyncStatus getSyncState();
    public Id getId();
    public String getTableName();
    public String getRecordSysId();

    public static class Id {
        public Class<?>  type;
        public int id;

        /**
         * The no-argument constructor lets the parcel reader create an empty Id and fill in its
         * type and id afterwards.
         */
        public Id() {}

        public Id(Class<?> type, int id) {
            this.type = type;
            this.id = id;
        }
    }
}
