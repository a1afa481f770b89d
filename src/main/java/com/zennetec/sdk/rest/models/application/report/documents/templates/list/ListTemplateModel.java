/*
 * Describes a list template parsed by Gson. On top of what SGVTemplateModel supplies, it holds a
 * footer, a header group of list items and a flag for showing a lone group's title, and it
 * compares by value.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.list;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.Footer;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;

import java.util.Objects;

public class ListTemplateModel extends SGVTemplateModel<SGVGroup<ListTemplateItem>, ListTemplateItem> {

    @SerializedName("Footer")
    Footer footer;

    @SerializedName("ShowSingleGroupTitle")
    boolean showSingleGroupTitle;

    @SerializedName("HeaderGroup")
    public SGVGroup<ListTemplateItem> headerGroup;

    public Footer getFooter() {
        return footer;
    }

    public boolean shouldShowSingleGroupTitle() {
        return showSingleGroupTitle;
    }

    public SGVGroup<ListTemplateItem> getHeaderGroup() {
        return headerGroup;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class must match, so subclasses never equal this type.
        if (o == null || ListTemplateModel.class != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ListTemplateModel that = (ListTemplateModel) o;
        // The boolean is boxed for Objects.equals; headerGroup and footer still match when both
        // sides are null.
        return Objects.equals(showSingleGroupTitle, that.showSingleGroupTitle)
                && Objects.equals(headerGroup, that.headerGroup)
                && Objects.equals(footer, that.footer);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares, together with the base hash.
        return Objects.hash(super.hashCode(), showSingleGroupTitle, headerGroup, footer);
    }

}
