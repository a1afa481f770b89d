/*
 * Maps a response whose List key holds a ParamList; getList returns null when the key was not
 * sent.
 */
package com.zennetec.sdk.rest.responces;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.params.ParamList;

/**
 * Represents response containing ParamList
 *
 */
public class ListResponse {
    @SerializedName("List")
    private ParamList list;

    public ListResponse() {
    }

    public ParamList getList() {
        return list;
    }
}
