package com.zennetec.sdk.rest.models.application.report.params;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of a parameter's choice list: the items sent, how many there are in all, how many the
 * user may not see, and a message to show instead of items.
 */
public class ParamList {
    @SerializedName("Items")
    List<ParamListItem> items;

    @SerializedName("TotalCount")
    int totalCount;

    @SerializedName("CountSent")
    int countSent;

    @SerializedName("InaccessibleCount")
    int inaccessibleCount;

    @SerializedName("Message")
    String message;

    public ParamList() {
    }

    ParamList(ParamList list) {
        this.items = list.items;
        this.totalCount = list.totalCount;
        this.countSent = list.countSent;
        this.inaccessibleCount = list.inaccessibleCount;
        this.message = list.message;
    }

    /**
     * A copy of the given list (sharing its items), or null for null.
     */
    public static ParamList copyOf(ParamList list) {
        return list == null ? null : new ParamList(list);
    }

    public void setItems(List<ParamListItem> items) {
        this.items = items;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ParamListItem> getItems() {
        return items;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getCountSent() {
        return countSent;
    }

    public int getInaccessibleCount() {
        return inaccessibleCount;
    }

    public String getMessage() {
        return message;
    }
}
