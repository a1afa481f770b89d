/*
 * Gson binds the link from the "URL" and "Label" keys. equals and hashCode combine the url and
 * label, so equality of two links depends on UrlModel's own equals and hashCode.
 */
package com.zennetec.sdk.rest.models.general;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A link to open, with its label.
 */
public class Link {
    @SerializedName("URL")
    UrlModel url;

    @SerializedName("Label")
    String label;

    public UrlModel getUrl() {
        return url;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Link link = (Link) o;
        return Objects.equals(url, link.url) && Objects.equals(label, link.label);
    }

    @Override
    public int hashCode() {
        return Objects.hash(url, label);
    }
}
