package com.zennetec.sdk.rest.models.application.report.documents.templates;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.ClickedSignal;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormScreenTemplateModel;
import com.zennetec.sdk.rest.models.sgv.OverrideStyle;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * An item of a template group, drawn by the item view named by its view id: its cells, the action
 * a tap runs, and what it embeds (a form, templates or a whole document).
 */
public class SGVItem extends CellsItem {
    @SerializedName("ViewId")
    String viewId;

    @SerializedName("Ordinal")
    int ordinal;

    @SerializedName("IsDefault")
    boolean isDefault;

    @SerializedName("IsZombie")
    boolean isZombie;

    @SerializedName("Action")
    ActionModel actionModel;

    @SerializedName("EmbeddedForm")
    TemplateModel embeddedForm;

    @SerializedName("EmbeddedTemplates")
    List<EmbeddedTemplate> embeddedTemplates;

    @SerializedName("EmbeddedDocument")
    FullDocumentNetworkModel embeddedFullDocumentNetworkModel;

    @SerializedName("OverrideStyles")
    List<OverrideStyle> overrideStyles;

    @SerializedName("ClickedSignal")
    ClickedSignal clickedSignal;

    public SGVItem() {
    }

    protected SGVItem(SGVItem item) {
        super(item);
        this.viewId = item.viewId;
        this.ordinal = item.ordinal;
        this.isDefault = item.isDefault;
        this.isZombie = item.isZombie;
        this.actionModel = item.actionModel;
        this.embeddedForm = item.embeddedForm;
        this.embeddedTemplates = item.embeddedTemplates;
        this.embeddedFullDocumentNetworkModel = item.embeddedFullDocumentNetworkModel;
        this.overrideStyles = item.overrideStyles;
        this.clickedSignal = item.clickedSignal;
    }

    public String getViewId() {
        return viewId;
    }

    public int getOrdinal() {
        return ordinal;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isZombie() {
        return isZombie;
    }

    public ActionModel getActionModel() {
        return actionModel;
    }

    public ClickedSignal getClickedSignal() {
        return clickedSignal;
    }

    @Override
    public TemplateModel getEmbeddedForm() {
        return embeddedForm;
    }

    @Override
    public List<EmbeddedTemplate> getEmbeddedTemplates() {
        return embeddedTemplates;
    }

    public FullDocumentNetworkModel getEmbeddedFullDocumentNetworkModel() {
        return embeddedFullDocumentNetworkModel;
    }

    @Override
    public List<OverrideStyle> getOverrideStyles() {
        return overrideStyles == null ? new ArrayList<>() : overrideStyles;
    }

    /**
     * The item's embedded templates as a form screen titled with the template's title; null when
     * the item embeds none.
     */
    public FormScreenTemplateModel getEmbeddedFormScreen(String title, List<DocumentMetadata> metadata) {
        if (embeddedTemplates == null || embeddedTemplates.isEmpty()) {
            return null;
        }
        return new FormScreenTemplateModel(getId(), title, metadata, embeddedTemplates, getId());
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        SGVItem sgvItem = (SGVItem) o;
        return ordinal == sgvItem.ordinal && isDefault == sgvItem.isDefault && isZombie == sgvItem.isZombie
                && Objects.equals(viewId, sgvItem.viewId) && Objects.equals(actionModel, sgvItem.actionModel)
                && Objects.equals(embeddedForm, sgvItem.embeddedForm)
                && Objects.equals(embeddedTemplates, sgvItem.embeddedTemplates)
                && Objects.equals(embeddedFullDocumentNetworkModel, sgvItem.embeddedFullDocumentNetworkModel)
                && Objects.equals(overrideStyles, sgvItem.overrideStyles);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), viewId, ordinal, isDefault, isZombie, actionModel, embeddedForm,
                embeddedTemplates, embeddedFullDocumentNetworkModel, overrideStyles);
    }
}
