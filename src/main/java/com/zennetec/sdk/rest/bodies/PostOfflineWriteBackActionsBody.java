/*
 * Gson body that sends a list of write-back action bodies under "SubmitActionRequests"; the
 * caller's list is stored by reference, not copied.
 */
package com.zennetec.sdk.rest.bodies;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostOfflineWriteBackActionsBody {

    @SerializedName("SubmitActionRequests")
    private List<PostWriteBackActionBody> postWriteBackActionBodyList;

    public PostOfflineWriteBackActionsBody(List<PostWriteBackActionBody> actions) {
        postWriteBackActionBodyList = actions;
    }
}
