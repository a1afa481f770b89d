/*
 * Reports whether submitted credentials are valid, along with a server message; a missing IsValid
 * reads as false.
 */
package com.zennetec.sdk.rest.responces;

import com.google.gson.annotations.SerializedName;

public class ValidateCredentialsResponse {
    @SerializedName("IsValid")
    boolean isValid;
    @SerializedName("Message")
    String message;

    public ValidateCredentialsResponse() {
    }

    public String getMessage() {
        return message;
    }

    public boolean isValid() {
        return isValid;
    }
}
