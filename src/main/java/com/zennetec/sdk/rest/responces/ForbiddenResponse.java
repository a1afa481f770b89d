/*
 * Maps an error body in which the error key holds an AlertModel to present and status holds the
 * status as a string.
 */
package com.zennetec.sdk.rest.responces;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.actions.AlertModel;

public class ForbiddenResponse {
    @SerializedName("error")
    private AlertModel alert;
    @SerializedName("status")
    private String status;

    public ForbiddenResponse() {
    }

    public AlertModel getAlert() {
        return alert;
    }

    public String getStatus() {
        return status;
    }
}
