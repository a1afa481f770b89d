package com.zennetec.sdk.rest.models.application.report.documents;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;

import java.util.Objects;

/**
 * A template shown inside a form or item: given inline, or fetched later from its document.
 */
public class EmbeddedTemplate {

    public enum FetchType {
        NotRequired,
        Required,
        Lazy
    }

    @SerializedName("DocumentId")
    String documentId;

    @SerializedName("FetchType")
    FetchType fetchType;

    @SerializedName("Template")
    TemplateModel template;

    @SerializedName("RequestContext")
    JsonElement requestContext;

    public String getDocumentId() {
        return documentId;
    }

    public FetchType getFetchType() {
        return fetchType;
    }

    public TemplateModel getTemplate() {
        return template;
    }

    public JsonElement getRequestContext() {
        return requestContext;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EmbeddedTemplate that = (EmbeddedTemplate) o;
        return Objects.equals(documentId, that.documentId) && fetchType == that.fetchType
                && Objects.equals(template, that.template) && Objects.equals(requestContext, that.requestContext);
    }

    @Override
    public int hashCode() {
        return Objects.hash(documentId, fetchType, template, requestContext);
    }
}
