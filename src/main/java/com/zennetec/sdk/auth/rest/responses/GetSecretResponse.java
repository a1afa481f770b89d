/*
 * Gson model of a response whose getSecret returns result.secret, or an empty string when result
 * or its secret is missing.
 */
package com.zennetec.sdk.auth.rest.responses;

import com.google.gson.annotations.SerializedName;

public class GetSecretResponse {

    private class Secret {
        @SerializedName("secret")
        private String secret;
    }

    @SerializedName("result")
    private Secret result;

    public String getSecret() {
        if (result != null && result.secret != null) {
            return result.secret;
        }
        return "";
    }

}
