package com.zennetec.sdk.rest.models.general.signature;

import com.google.gson.annotations.SerializedName;

/**
 * A statement the user acknowledges before the action runs; its text is the sign's text.
 */
public class Acknowledgement extends Sign {
    @SerializedName("ButtonLabel")
    String buttonLabel;

    /**
     * The label of the button that acknowledges.
     */
    public String getButtonLabel() {
        return buttonLabel;
    }
}
