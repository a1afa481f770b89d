package com.zennetec.sdk.rest.bodies;

import com.google.gson.annotations.SerializedName;

/**
 * Body of validate_credentials: the redirect URL the app signs in with.
 */
public class ValidateCredentialsBody {
    @SerializedName("redirect_url")
    String redirectUrl;

    public ValidateCredentialsBody(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }
}
