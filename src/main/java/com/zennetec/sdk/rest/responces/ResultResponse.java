package com.zennetec.sdk.rest.responces;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope of the platform REST API: the payload sits under "result".
 */
public class ResultResponse<T> {
    @SerializedName("result")
    T result;

    public ResultResponse() {
    }

    public ResultResponse(T result) {
        this.result = result;
    }

    public T getResult() {
        return result;
    }
}
