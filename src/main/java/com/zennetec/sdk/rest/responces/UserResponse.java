/*
 * Unwraps the user model from the result key of a response, returning null when that key is
 * absent.
 */
package com.zennetec.sdk.rest.responces;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.general.UserModel;

public class UserResponse {
    @SerializedName("result")
    private UserModel userModel;

    public UserResponse() {
    }

    public UserModel getUserModel() {
        return userModel;
    }
}
