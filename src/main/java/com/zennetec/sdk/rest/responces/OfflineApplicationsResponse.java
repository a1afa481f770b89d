package com.zennetec.sdk.rest.responces;

import com.google.gson.annotations.SerializedName;
import com.google.gson.l_2;

public class OfflineApplicationsResponse {
    @SerializedName("Applications")
    private l_2 applicationsListJson;

    public l_2 getApplicationsListJson() {
        return applicationsListJson;
    }
}
