/*
 * Result of one offline write-back action: its id and the alerts it produced. getAlerts returns
 * null when the response has no "Alert" key.
 */
package com.zennetec.sdk.rest.models.actions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfflineWriteBackExecutionResult {

    @SerializedName("ActionId")
    private String actionId;

    @SerializedName("Alert")
    private List<AlertModel> alerts;

    public String getActionId() {
        return actionId;
    }

    public List<AlertModel> getAlerts() {
        return alerts;
    }
}
