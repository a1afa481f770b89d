package com.zennetec.sdk;

/**
 * Request codes for activity results; PHOTO_REQUEST_CODE works out to 33 + 69 = 102.
 */
public class RequestCodes {
    /**
     * Request code for the auth flow.
     */
    public static final int AUTH_REQUEST_CODE = 33;

    /**
     * Request code for the built in SDK photo capture.
     */
    public static final int PHOTO_REQUEST_CODE = AUTH_REQUEST_CODE + 69;
}
