package com.zennetec.sdk.rest.models.push;

import com.google.gson.annotations.SerializedName;

/**
 * A notification channel of the user's preferences (push, email, ...): whether it is on and
 * whether the user may change it.
 */
public class NotificationSettingsChannelModel {
    @SerializedName("sys_id")
    String sysId;

    @SerializedName("name")
    String name;

    @SerializedName("active")
    boolean active;

    @SerializedName("readonly")
    boolean readOnly;

    public String getSysId() {
        return sysId;
    }

    public String getName() {
        return name;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isReadOnly() {
        return readOnly;
    }
}
