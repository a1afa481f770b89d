/*
 * Holds a template whose content is one web address, read by Gson from the "URL" key; it counts as
 * empty only when that key gave no value.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.url_template;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.general.UrlModel;

import java.util.Objects;

/**
 * A template that shows a web page.
 */
public class UrlTemplateModel extends BaseTemplateModel {
    @SerializedName("URL")
    UrlModel url;

    public UrlModel getUrl() {
        return url;
    }

    @Override
    public boolean isEmpty() {
        // Only presence is checked, so a UrlModel whose own fields are blank still makes the
        // template non-empty.
        return url == null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        return Objects.equals(url, ((UrlTemplateModel) o).url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), url);
    }
}
