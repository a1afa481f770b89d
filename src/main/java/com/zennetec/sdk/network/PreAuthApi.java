/*
 * Retrofit call that GETs a pre-auth response from a full URL given per call.
 */
package com.zennetec.sdk.network;

import com.zennetec.sdk.rest.responces.PreAuthResponse;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface PreAuthApi {

    @GET
    Single<PreAuthResponse> preAuth(@Url String instanceUrl);
}
