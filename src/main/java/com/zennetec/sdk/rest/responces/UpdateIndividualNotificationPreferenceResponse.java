package com.zennetec.sdk.rest.responces;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Result of updating one notification preference: the preference, whether it is now active, and
 * its record per channel.
 */
public class UpdateIndividualNotificationPreferenceResponse {
    @SerializedName("sys_id")
    String sysId;

    @SerializedName("active")
    boolean active;

    @SerializedName("records")
    List<Record> records;

    public String getSysId() {
        return sysId;
    }

    public boolean isActive() {
        return active;
    }

    public List<Record> getRecords() {
        return records;
    }
}
