package com.zennetec.sdk.rest.responces;

import com.google.gson.annotations.SerializedName;

/**
 * Result of updating one notification preference: the preference and whether it is now active.
 */
public class UpdateIndividualNotificationPreferenceResponse {
    @SerializedName("sys_id")
    String sysId;

    @SerializedName("active")
    boolean active;

    public String getSysId() {
        return sysId;
    }

    public boolean isActive() {
        return active;
    }
}
