/*
 * Maps the notification settings response: the channels array becomes a list of channel models and
 * enable_notifications becomes a single switch.
 */
package com.zennetec.sdk.rest.responces;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.push.NotificationSettingsChannelModel;

import java.util.List;

/**
 * Represents response for available notification channels
 *
 */
public class NotificationSettingsChannelResponse {
    @SerializedName("channels")
    List<NotificationSettingsChannelModel> channelList;
    @SerializedName("enable_notifications")
    boolean isNotificationsEnabled;

    public NotificationSettingsChannelResponse() {
    }

    public List<NotificationSettingsChannelModel> getChannelList() {
        // Returns null rather than an empty list when channels is absent.
        return channelList;
    }

    public boolean isNotificationsEnabled() {
        // False when enable_notifications is missing.
        return isNotificationsEnabled;
    }
}
