package com.zennetec.sdk.rest.bodies;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a filter request: the document whose filters are asked for.
 */
public class SGFilterRequest {
    @SerializedName("DocumentId")
    String documentId;

    public SGFilterRequest(String documentId) {
        this.documentId = documentId;
    }

    public String getDocumentId() {
        return documentId;
    }
}
