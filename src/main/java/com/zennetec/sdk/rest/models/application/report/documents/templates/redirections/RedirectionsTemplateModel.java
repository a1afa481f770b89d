/*
 * Holds a template whose content is a list of redirections, read by Gson from the
 * "ContentRedirections" key. The template counts as empty when that list is missing or has no
 * entries.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.redirections;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.general.Redirection;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A template that is a list of links, each leading to a document or applet launcher.
 */
public class RedirectionsTemplateModel extends BaseTemplateModel {
    @SerializedName("ContentRedirections")
    List<Redirection> contentRedirections;

    public List<Redirection> getContentRedirections() {
        // A missing list yields a new empty list on each call, so items added to that result are
        // not kept.
        return contentRedirections == null ? new ArrayList<>() : contentRedirections;
    }

    @Override
    public boolean isEmpty() {
        return getContentRedirections().isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        // Compares the raw field, so a null list and an empty list differ here even though isEmpty
        // treats both alike.
        return Objects.equals(contentRedirections, ((RedirectionsTemplateModel) o).contentRedirections);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), contentRedirections);
    }
}
