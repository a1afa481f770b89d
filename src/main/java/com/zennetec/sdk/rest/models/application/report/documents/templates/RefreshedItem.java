/*
 * Describes one refreshed entry: the ids of the item, its group and its document, the new cells
 * item, and whether the item was removed, parsed from JSON keys or built by the constructor.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import com.google.gson.annotations.SerializedName;

public class RefreshedItem {

    @SerializedName("ItemId")
    String itemId;

    @SerializedName("GroupId")
    String groupId;

    @SerializedName("DocumentId")
    String documentId;

    @SerializedName("Item")
    CellsItem item;

    @SerializedName("IsRemoved")
    boolean isRemoved;

    public RefreshedItem() {
    }

    public String getDocumentId() {
        return documentId;
    }

    public String getGroupId() {
        return groupId;
    }

    public SGVItem getItem() {
        // The stored CellsItem is cast to SGVItem, so an item whose class is not an SGVItem throws
        // ClassCastException here.
        return (SGVItem) item;
    }

    public String getItemId() {
        return itemId;
    }

    public boolean isRemoved() {
        return isRemoved;
    }

    public RefreshedItem(String itemId, String groupId, String documentId,
                         CellsItem item, boolean isRemoved) {
        this.itemId = itemId;
        this.groupId = groupId;
        this.documentId = documentId;
        this.item = item;
        this.isRemoved = isRemoved;
    }
}
