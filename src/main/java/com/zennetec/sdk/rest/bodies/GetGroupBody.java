/*
 * Gson request body carrying a group id, a document id, parsed pagination and document contexts, a
 * filter value and, when form values exist, a submitted form.
 */
package com.zennetec.sdk.rest.bodies;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue;

import java.util.List;

public class GetGroupBody {

    @SerializedName("GroupId")
    private String groupId;
    @SerializedName("PaginationContext")
    private JsonElement paginationContext;
    @SerializedName("DocumentId")
    private String documentId;
    @SerializedName("DocumentContext")
    private JsonElement documentContext;
    @SerializedName("SubmittedFilter")
    private ServerParamValue filterParams;
    @SerializedName("SubmittedForm")
    private SubmittedForm submittedForm;

    public GetGroupBody(String theGroupId, String thePaginationContext,
                        String theDocumentId, List<? extends ServerParamValue> params,
                        String theContext, ServerParamValue theFilterParams) {
        JsonParser parser = new JsonParser();
        groupId = theGroupId;
        // Context strings are parsed into JSON trees so they are sent as nested JSON rather than
        // quoted strings. Malformed JSON throws from the constructor, and null stays null.
        paginationContext = thePaginationContext == null ? null : parser.parse(thePaginationContext);
        documentId = theDocumentId;
        documentContext = theContext == null ? null : parser.parse(theContext);
        filterParams = theFilterParams;
        // A null or empty params list leaves submittedForm null rather than building an empty
        // form.
        if (params != null && !params.isEmpty()) {
            submittedForm = new SubmittedForm(params);
        }
    }
}
