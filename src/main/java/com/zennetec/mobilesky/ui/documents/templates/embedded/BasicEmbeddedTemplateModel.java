package com.zennetec.mobilesky.ui.documents.templates.embedded;

import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;

import java.util.Objects;

/**
 * One tab of a form screen's embedded templates: the item it belongs to and its title. Subclasses
 * say which template type the tab shows.
 */
public class BasicEmbeddedTemplateModel {

    /**
     * Read and written by the parcel wrapper by name, so not private.
     */
    String itemId;
    String title;

    /**
     * Leaves the fields null; the parcel reader fills them afterwards.
     */
    public BasicEmbeddedTemplateModel() {
    }

    public BasicEmbeddedTemplateModel(String itemId, String title) {
        this.itemId = itemId;
        this.title = title;
    }

    /**
     * Null here; each kind of embedded template knows its own type.
     */
    public TemplateType getTemplateType() {
        return null;
    }

    public String getItemId() {
        return itemId;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BasicEmbeddedTemplateModel that = (BasicEmbeddedTemplateModel) o;
        return Objects.equals(itemId, that.itemId) && Objects.equals(title, that.title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(itemId, title);
    }
}
