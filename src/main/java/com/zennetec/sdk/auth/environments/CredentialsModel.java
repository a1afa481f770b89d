/*
 * Holds a username and password that Gson fills from the keys "username" and "password". The
 * fields are package-private so the Parcelable wrapper can set them directly.
 */
package com.zennetec.sdk.auth.environments;

import com.google.gson.annotations.SerializedName;

/**
 * Model to hold sample credentials
 */
public class CredentialsModel {
    @SerializedName("password")
    String password;

    @SerializedName("username")
    String username;

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }
}
