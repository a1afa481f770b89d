package com.zennetec.sdk.rest.bodies;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a push installation: the push platform and the device token to register.
 */
public class PostPushNotificationRegistrationBody {
    @SerializedName("platform")
    String platform;

    @SerializedName("token")
    String token;

    public PostPushNotificationRegistrationBody(String platform, String token) {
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
