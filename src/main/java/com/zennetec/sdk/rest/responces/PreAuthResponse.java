/*
 * Maps the pre-authentication response: a forceLocalLogin flag and an android block holding the
 * minimum app version as a string.
 */
package com.zennetec.sdk.rest.responces;

import com.google.gson.annotations.SerializedName;

/**
 * Represents a response server provides for PreAuth request.
 *
 */
public class PreAuthResponse {

    private boolean forceLocalLogin;
    @SerializedName("android")
    private Android android;

    public Android getAndroid() {
        return android;
    }

    public boolean getForceLocalLogin() {
        return forceLocalLogin;
    }

    public static class Android {
        @SerializedName("min_version")
        private String minVersion;

        public String getMinVersion() {
            return minVersion;
        }
    }
}
