/*
 * Gson target for a response whose boolean "result" says whether analytics is disabled; when
 * absent, the value stays false.
 */
package com.zennetec.sdk.rest.bodies;

import com.google.gson.annotations.SerializedName;

public class AnalyticsFrameworkDisabledResult {

    @SerializedName("result")
    protected boolean isAnalyticsDisabled;

    public boolean isAnalyticsDisabled() {
        return isAnalyticsDisabled;
    }
}
