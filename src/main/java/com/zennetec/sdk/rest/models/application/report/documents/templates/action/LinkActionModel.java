/*
 * Models a link action: a Link read by Gson from the Link key, on top of the base fields.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.general.Link;

import java.util.Objects;

/**
 * An action that carries a link to open.
 */
public class LinkActionModel extends BaseActionModel {
    @SerializedName("Link")
    Link link;

    public Link getLink() {
        return link;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        return Objects.equals(link, ((LinkActionModel) o).link);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), link);
    }

    /**
     * Empty when no link is set, whatever the inherited type holds. equals and hashCode still
     * include the base fields.
     */
    @Override
    public boolean isEmpty() {
        return link == null;
    }
}
