package com.zennetec.sdk.network;

import com.zennetec.sdk.rest.bodies.PostPushNotificationDeactivateBody;

import io.reactivex.Completable;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.POST;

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
    @POST("/api/now/v1/push/{appName}/removeInstallation")
    Completable deactivatePushNotifications(
            @Header("Authorization") String bearerToken,
            @Path("appName") String appName,
            @Body PostPushNotificationDeactivateBody body);
}
