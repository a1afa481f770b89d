package com.zennetec.sdk.network;

import com.zennetec.sdk.rest.bodies.PostPushNotificationDeactivateBody;

import e.b.b_2;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.z.l_2;

/**
 * Retrofit interface for the push notification REST API.
 */
public interface PushNotificationApi {
    /**
     * Deactivate a device for push notifications.
     *
     * @param bearerToken the value of the Authorization header.
     * @param appName the push application name.
     * @param body the deactivation request body
     */
    @l_2("/api/now/v1/push/{appName}/removeInstallation")
    b_2 deactivatePushNotifications(
            @Header("Authorization") String bearerToken,
            @Path("appName") String appName,
            @Body PostPushNotificationDeactivateBody body);
}
