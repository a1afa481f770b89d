/*
 * Embedded-template model that points at another document. It carries the target document's
 * metadata, the parameter values to pass to it, a request context and the template's ordinal, all
 * set once by the package-private constructor that EmbeddedTemplateModelFactory calls. The
 * template type and document id are read from the stored metadata on each call, not kept on their
 * own.
 */
package com.zennetec.mobilesky.ui.documents.templates.embedded;

import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import java.util.List;

public class DocumentEmbeddedTemplateModel extends BasicEmbeddedTemplateModel {

    private DocumentMetadata document;
    private List<? extends ParamValue<?>> params;
    private String requestContext;
    private int ordinal = -1;

    DocumentEmbeddedTemplateModel(String itemId, String title, EmbeddedTemplate.FetchType fetchType, DocumentMetadata document,
                                  List<? extends ParamValue<?>> params, int ordinal, String requestContext) {
        super(itemId, title);
        this.document = document;
        this.params = params;
        this.requestContext = requestContext;
        this.ordinal = ordinal;
    }

    @Override
    public TemplateType getTemplateType() {
        // Needs a non-null document. The factory only passes metadata objects it has already
        // matched by id.
        return document.getTemplateType();
    }

    public String getRequestContext() {
        return requestContext;
    }

    public String getDocumentId() {
        return document.getId();
    }

    public DocumentMetadata getDocument() {
        return document;
    }

    public List<? extends ParamValue<?>> getParams() {
        return params;
    }

    public int getOrdinal() {
        return ordinal;
    }
}
