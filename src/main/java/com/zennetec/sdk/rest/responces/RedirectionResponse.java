/*
 * Holds only the Redirection object of a response; getRedirection returns null if the server sent
 * none.
 */
package com.zennetec.sdk.rest.responces;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.general.Redirection;

/**
 * Represents a response which contains redirections
 *
 */
public class RedirectionResponse {
    @SerializedName("Redirection")
    private Redirection redirection;

    public RedirectionResponse() {
    }

    public Redirection getRedirection() {
        return redirection;
    }
}
