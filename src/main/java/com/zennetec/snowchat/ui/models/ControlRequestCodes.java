/*
 * Maps each control request kind to a fixed int code, 0 through 3, which getValue returns.
 */
package com.zennetec.snowchat.ui.models;

public enum ControlRequestCodes {
    PERMISSIONS_REQUEST_CAMERA(0),
    REQUEST_IMAGE_CAPTURE(1),
    REQUEST_IMAGE_SELECTION(2),
    REQUEST_FILE_SELECTION(3);

    private final int value;

    ControlRequestCodes(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
