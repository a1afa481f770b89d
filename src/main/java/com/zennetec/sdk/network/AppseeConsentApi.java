/*
 * Retrofit interface with one GET call whose full endpoint URL is passed per call, with key, auth
 * and instance id added as query parameters.
 */
package com.zennetec.sdk.network;

import com.zennetec.sdk.rest.responces.AppseeConsentRequirements;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface AppseeConsentApi {

    @GET
    Single<AppseeConsentRequirements> getConsentRequirements(
            @Url String checkUrl,
            @Query("api_key") String apiKey,
            @Query("api_auth") String apiAuth,
            @Query("instance_id") String instanceId);

}
