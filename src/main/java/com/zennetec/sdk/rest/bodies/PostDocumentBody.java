/*
 * Gson body posting a document id with its parsed context, an optional submitted form and the
 * device's time zone ID.
 */
package com.zennetec.sdk.rest.bodies;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue;

import java.util.List;
import java.util.TimeZone;

public class PostDocumentBody {

    @SerializedName("DocumentId")
    private String documentId;
    @SerializedName("Context")
    private JsonElement context;
    @SerializedName("SubmittedForm")
    private SubmittedForm submittedForm;
    @SerializedName("TimeZoneId")
    private String timeZoneId;

    public PostDocumentBody(String theDocumentId, List<? extends ServerParamValue> params, String theContext) {
        documentId = theDocumentId;
        // A null context stays null; any other string must be valid JSON or the constructor
        // throws. The form, as in GetGroupBody, is skipped for null or empty params.
        context = theContext == null ? null : new JsonParser().parse(theContext);
        if (params != null && !params.isEmpty()) {
            submittedForm = new SubmittedForm(params);
        }
        // Captured once from the JVM default at construction, e.g. "Europe/Paris"; a later zone
        // change is not reflected.
        timeZoneId = TimeZone.getDefault().getID();
    }

    public String getDocumentId() {
        return documentId;
    }
}
