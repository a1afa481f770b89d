/*
 * Describes a template embedded in a form or item. It holds the id of the template's document, how
 * the template is fetched, an inline template and document, a JSON request context, a redirection,
 * an ordinal and a form segment. Gson fills the fields from the SerializedName keys and
 * EmbeddedTemplate$$Parcelable sets them directly, so they stay package-private. updateDocument is
 * the only method that changes a field after reading, and equals and hashCode cover all eight
 * fields.
 */
package com.zennetec.sdk.rest.models.application.report.documents;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormSegmentItem;
import com.zennetec.sdk.rest.models.general.Redirection;

import java.util.Objects;

/**
 * A template shown inside a form or item: given inline, or fetched later from its document.
 */
public class EmbeddedTemplate {

    /**
     * Gson maps a JSON value to one of these constants only when it matches the constant's name
     * exactly.
     */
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

    /**
     * Kept as a raw JsonElement, so a request context of any JSON shape is held unparsed.
     */
    @SerializedName("RequestContext")
    JsonElement requestContext;

    @SerializedName("Document")
    FullDocumentNetworkModel document;

    @SerializedName("Redirection")
    Redirection redirection;

    /**
     * A primitive, so it stays 0 when the JSON has no Ordinal.
     */
    @SerializedName("Ordinal")
    int ordinal;

    @SerializedName("FormSegment")
    FormSegmentItem formSegment;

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

    /**
     * The document of an inline (NotRequired) template.
     */
    public FullDocumentNetworkModel getDocument() {
        return document;
    }

    /**
     * Replaces the inline document, e.g. with the one the UI rules returned.
     */
    public void updateDocument(FullDocumentNetworkModel document) {
        // document takes part in equals and hashCode, so replacing it changes both. A template
        // held in a hash set or used as a map key should be removed before the update and added
        // again after it.
        this.document = document;
    }

    public Redirection getRedirection() {
        return redirection;
    }

    public int getOrdinal() {
        return ordinal;
    }

    public FormSegmentItem getFormSegment() {
        return formSegment;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so only an object of exactly this class can
        // compare equal.
        if (o == null || getClass() != o.getClass()) return false;
        EmbeddedTemplate that = (EmbeddedTemplate) o;
        return Objects.equals(documentId, that.documentId) && fetchType == that.fetchType
                && Objects.equals(template, that.template) && Objects.equals(requestContext, that.requestContext)
                && Objects.equals(document, that.document) && Objects.equals(redirection, that.redirection)
                && ordinal == that.ordinal && Objects.equals(formSegment, that.formSegment);
    }

    @Override
    public int hashCode() {
        return Objects.hash(documentId, fetchType, template, requestContext, document, redirection, ordinal, formSegment);
    }
}
