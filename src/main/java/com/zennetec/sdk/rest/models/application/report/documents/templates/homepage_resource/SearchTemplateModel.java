/*
 * Holds a search template as parsed by Gson. It adds subtitle, footer text, a search redirection,
 * icons and a search field id to the fields inherited from BaseTemplateModel, and compares by
 * value over all of them.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.homepage_resource;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.clp.AlpIconModel;
import com.zennetec.sdk.rest.models.general.Redirection;

import java.util.List;
import java.util.Objects;

public class SearchTemplateModel extends BaseTemplateModel {

    @SerializedName("Subtitle")
    String subtitle;

    @SerializedName("Footer")
    String footer;

    @SerializedName("SearchRedirection")
    Redirection searchRedirection;

    @SerializedName("Icons")
    List<AlpIconModel> icons;

    @SerializedName("SearchFieldId")
    String searchFieldId;

    public String getFooter() {
        return footer;
    }

    public List<AlpIconModel> getIcons() {
        return icons;
    }

    public String getSearchFieldId() {
        return searchFieldId;
    }

    public Redirection getSearchRedirection() {
        return searchRedirection;
    }

    /**
     * Always false, whatever the fields hold.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class, so a subclass instance never equals this one.
        if (o == null || SearchTemplateModel.class != o.getClass()) {
            return false;
        }
        // Base fields must match before the five fields here are compared; Objects.equals treats
        // two nulls as equal.
        if (!super.equals(o)) {
            return false;
        }
        SearchTemplateModel that = (SearchTemplateModel) o;
        return Objects.equals(searchRedirection, that.searchRedirection)
                && Objects.equals(subtitle, that.subtitle)
                && Objects.equals(footer, that.footer)
                && Objects.equals(icons, that.icons)
                && Objects.equals(searchFieldId, that.searchFieldId);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal models hash alike.
        return Objects.hash(super.hashCode(), searchRedirection, subtitle, footer, icons, searchFieldId);
    }
}
