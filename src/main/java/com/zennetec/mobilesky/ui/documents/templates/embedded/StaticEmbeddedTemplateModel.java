/*
 * Embedded-template model that holds its TemplateModel inline and takes its template type from it;
 * equality and hashing add the template to whatever the base class compares.
 */
package com.zennetec.mobilesky.ui.documents.templates.embedded;

import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;

import java.util.Objects;

public class StaticEmbeddedTemplateModel extends BasicEmbeddedTemplateModel {
    /**
     * Protected also gives package access, so the parcel reader in this package can set it
     * directly.
     */
    protected TemplateModel template;

    public StaticEmbeddedTemplateModel(String itemId, String title, TemplateModel template) {
        super(itemId, title);
        this.template = template;
    }

    /**
     * Leaves template null until the parcel reader fills it; getTemplateType would throw before
     * then.
     */
    public StaticEmbeddedTemplateModel() {
    }

    @Override
    public TemplateType getTemplateType() {
        return template.getType();
    }

    public TemplateModel getTemplate() {
        return template;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so a subclass instance never equals one of this class, which
        // keeps equals symmetric.
        if (o == null || StaticEmbeddedTemplateModel.class != o.getClass()) return false;
        if (!super.equals(o)) return false;
        StaticEmbeddedTemplateModel that = (StaticEmbeddedTemplateModel) o;
        return Objects.equals(template, that.template);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), template);
    }
}
