/*
 * Turns a list of embedded templates into display models in ordinal order. A template that carries
 * its own TemplateModel becomes a StaticEmbeddedTemplateModel. One that instead redirects to a
 * document becomes a DocumentEmbeddedTemplateModel for each listed document whose id matches the
 * destination. Templates with neither are dropped, and every model gets the same application item
 * id.
 */
package com.zennetec.mobilesky.ui.documents.templates.embedded;

import android.text.TextUtils;

import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate;
import com.zennetec.sdk.rest.models.general.Redirection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EmbeddedTemplateModelFactory {

    public static List<BasicEmbeddedTemplateModel> createTemplateModels(List<EmbeddedTemplate> templates,
                                                                                        List<DocumentMetadata> documents,
                                                                                        String applicationItemId) {
        List<BasicEmbeddedTemplateModel> templateModels = new ArrayList<>();
        // A null list gives an empty, mutable list rather than null.
        if (templates == null) {
            return templateModels;
        }

        // Sorting a copy leaves the caller's list order as it was, and Collections.sort is stable,
        // so equal ordinals keep their input order; ordinals 3, 1, 2 come out as 1, 2, 3.
        List<EmbeddedTemplate> sorted = new ArrayList<>(templates);
        Collections.sort(sorted, (t1, t2) -> t1.getOrdinal() - t2.getOrdinal());

        for (EmbeddedTemplate embeddedTemplate : sorted) {
            // An inline template wins: its redirection, if any, is never looked at.
            if (embeddedTemplate.getTemplate() != null) {
                String templateTitle = embeddedTemplate.getTemplate().getTitle();
                templateModels.add(new StaticEmbeddedTemplateModel(applicationItemId,
                        templateTitle, embeddedTemplate.getTemplate()));
            } else {
                Redirection redirection = embeddedTemplate.getRedirection();
                if (redirection != null && redirection.getType() == Redirection.RedirectionType.TO_DOCUMENT) {
                    // Each matching document adds a model, so duplicate ids give several models
                    // and no match gives none; the title is the document's name, not the
                    // template's.
                    for (DocumentMetadata documentMetadata : documents) {
                        if (TextUtils.equals(redirection.getDestinationDocumentId(), documentMetadata.getId())) {
                            templateModels.add(new DocumentEmbeddedTemplateModel(
                                    applicationItemId, documentMetadata.getName(), embeddedTemplate.getFetchType(),
                                    documentMetadata, redirection.getParams(documentMetadata),
                                    embeddedTemplate.getOrdinal(),
                                    redirection.getRequestContext()));
                        }
                    }
                }
            }
        }

        return templateModels;
    }
}
