package com.zennetec.sdk.auth.rest.responses;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Response of GET /api/now/sg/properties: the instance's properties by name.
 */
public class ServerPropertiesResponse {
    @SerializedName("result")
    Map<String, String> serverProperties;

    public Map<String, String> getServerProperties() {
        return serverProperties;
    }
}
