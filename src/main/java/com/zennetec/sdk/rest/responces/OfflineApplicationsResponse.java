/*
 * Keeps the Applications value as an unparsed JsonElement, leaving its conversion to whoever reads
 * it.
 */
package com.zennetec.sdk.rest.responces;

import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonElement;

public class OfflineApplicationsResponse {
    @SerializedName("Applications")
    private JsonElement applicationsListJson;

    public JsonElement getApplicationsListJson() {
        return applicationsListJson;
    }
}
