package com.zennetec.sdk.rest.responces;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;

/**
 * Represents a response from the server that holds only a FullDocument.
 */
public class DocumentResponse {
    @SerializedName("Document")
    private FullDocumentNetworkModel fullDocumentNetworkModel;

    public DocumentResponse() {
    }

    /**
     * Null when the response has no "Document" key.
     */
    public FullDocumentNetworkModel getFullDocumentNetworkModel() {
        return fullDocumentNetworkModel;
    }
}
