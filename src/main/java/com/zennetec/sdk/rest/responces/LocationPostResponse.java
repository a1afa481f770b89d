package com.zennetec.sdk.rest.responces;

import com.google.gson.annotations.SerializedName;

/**
 * Response of the device registration (POST /api/now/v1/mobileapp/devices): the record the
 * instance keeps for the device.
 */
public class LocationPostResponse {
    @SerializedName("result")
    Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        @SerializedName("sys_id")
        String sysId;

        public String getSysId() {
            return sysId;
        }
    }
}
