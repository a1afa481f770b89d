package com.zennetec.sdk.rest.models.application.report.documents.templates.redirections;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;

/**
 * The document an alert leads to after an action: the document itself, the item to open in it and
 * the request context to open it with.
 */
public class DestinationDocumentModel {
    @SerializedName("Document")
    FullDocumentNetworkModel fullDocumentNetworkModel;

    @SerializedName("ItemId")
    String itemId;

    @SerializedName("RequestContext")
    String requestContext;

    public FullDocumentNetworkModel getFullDocumentNetworkModel() {
        return fullDocumentNetworkModel;
    }

    public String getItemId() {
        return itemId;
    }

    public String getRequestContext() {
        return requestContext;
    }
}
