package com.zennetec.sdk.rest.bodies;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a push removal: the push platform and the device token to remove (may be null).
 */
public class PostPushNotificationDeactivateBody {
    @SerializedName("platform")
    String platform;

    @SerializedName("token")
    String token;

    public PostPushNotificationDeactivateBody(String platform, String token) {
        this.platform = platform;
        this.token = token;
    }

    public String getPlatform() {
        return platform;
    }

    public String getToken() {
        return token;
    }
}
