/*
 * Wraps the Applications list of a server response.
 */
package com.zennetec.sdk.rest.responces;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.ApplicationModel;

import java.util.ArrayList;
import java.util.List;

public class ApplicationsResponse {
    @SerializedName("Applications")
    private List<ApplicationModel> applicationModels;

    public List<ApplicationModel> getApplicationModels() {
        // A missing list yields a new empty ArrayList on each call, so changes made to it are not
        // kept in the response.
        if (applicationModels == null) {
            return new ArrayList<>();
        } else {
            return applicationModels;
        }
    }
}
