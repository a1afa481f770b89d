package com.zennetec.sdk.network;

import com.zennetec.sdk.rest.responces.PreAuthResponse;

import e.b.t;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface PreAuthApi {

    /**
     * The full request URL is passed in and replaces the base URL.
     */
    @GET
    t<PreAuthResponse> preAuth(@Url String instanceUrl);
}
