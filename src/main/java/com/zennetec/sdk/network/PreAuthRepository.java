/*
 * Builds the pre-auth endpoint by appending a fixed path to the instance URL and requests it
 * through PreAuthApi.
 */
package com.zennetec.sdk.network;

import com.zennetec.sdk.rest.responces.PreAuthResponse;

import io.reactivex.Single;

public class PreAuthRepository {

    private PreAuthApi api;

    public PreAuthRepository(PreAuthApi api) {
        this.api = api;
    }

    public Single<PreAuthResponse> requestPreAuth(String instanceUrl) {
        return api.preAuth(instanceUrl + "/api/now/sg/pre_auth");
    }
}
