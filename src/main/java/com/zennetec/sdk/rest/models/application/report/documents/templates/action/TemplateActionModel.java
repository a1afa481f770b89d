/*
 * Action model for opening a template, which holds the template either directly or inside a
 * FullDocumentNetworkModel. Every constructor sets type to TEMPLATE, and the public ones also take
 * a master item id and an offline flag. getTemplateModel prefers the network model when one is
 * present, and equals and hashCode compare the two template sources on top of the base class's
 * fields.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;

import java.util.Objects;

public class TemplateActionModel extends BaseActionModel {
    FullDocumentNetworkModel fullDocumentNetworkModel;

    TemplateModel templateModel;

    String masterItemId;

    /**
     * Package-private no-arg constructor, used by TemplateActionModel$$Parcelable before it fills
     * the fields from a parcel.
     */
    TemplateActionModel() {
        this.type = ActionType.TEMPLATE;
    }

    public TemplateActionModel(FullDocumentNetworkModel fullDocumentNetworkModel, String masterItemId, Boolean isAvailableOffline) {
        this.type = ActionType.TEMPLATE;
        this.fullDocumentNetworkModel = fullDocumentNetworkModel;
        this.masterItemId = masterItemId;
        this.isAvailableOffline = isAvailableOffline;
    }

    public TemplateActionModel(TemplateModel templateModel, String masterItemId, Boolean isAvailableOffline) {
        this.type = ActionType.TEMPLATE;
        this.templateModel = templateModel;
        this.masterItemId = masterItemId;
        this.isAvailableOffline = isAvailableOffline;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        final TemplateActionModel that = (TemplateActionModel) o;
        return Objects.equals(fullDocumentNetworkModel, that.fullDocumentNetworkModel) && Objects.equals(templateModel, that.templateModel);
    }

    public FullDocumentNetworkModel getFullDocumentNetworkModel() {
        return fullDocumentNetworkModel;
    }

    public String getMasterItemId() {
        return masterItemId;
    }

    /**
     * Once fullDocumentNetworkModel is set, templateModel is never returned. Example: both fields
     * set but getContent() is null gives null, not templateModel.
     */
    public TemplateModel getTemplateModel() {
        if (fullDocumentNetworkModel != null) {
            FullDocumentNetworkModel.Content networkContent = fullDocumentNetworkModel.getContent();
            if (networkContent != null && networkContent.getTemplate() != null) {
                return networkContent.getTemplate();
            } else {
                return null;
            }
        }
        return templateModel;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), fullDocumentNetworkModel, templateModel);
    }

    /**
     * Checks the raw fields, so a set network model counts as not empty even when getTemplateModel
     * would return null for it.
     */
    @Override
    public boolean isEmpty() {
        return templateModel == null && fullDocumentNetworkModel == null;
    }
}
