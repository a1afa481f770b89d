/*
 * Maps a response whose Filter key holds the server filters; the getter returns null when Filter
 * is missing.
 */
package com.zennetec.sdk.rest.responces;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ServerFilters;

public class SGFilterResponse {
    @SerializedName("Filter")
    ServerFilters serverFilters;

    public ServerFilters getServerFilters() {
        return serverFilters;
    }
}
