/*
 * Maps the template name strings used in document metadata to enum constants, with DUMMY as the
 * fallback for any name it does not know.
 */
package com.zennetec.mobilesky.ui.documents;

import android.text.TextUtils;

public enum DocumentTemplateType {

    DUMMY(""),
    MASTER_DETAIL("Template-MasterDetail"),
    TEMPLATE_MAP("Template-Map"),
    TEMPLATE_URL("Template-Browser"),
    TEMPLATE_CALENDAR("Template-Calendar"),
    TEMPLATE_LIST("Template-List"),
    TEMPLATE_FORM("Template-Form"),
    TEMPLATE_SEARCH("Template-Search"),
    TEMPLATE_CHART("Template-Chart"),
    TEMPLATE_PARAMETER("Template-Parameter");

    private String name;

    DocumentTemplateType(String name) {
        this.name = name;
    }

    /**
     * Null or empty input returns DUMMY before any scan. Otherwise it checks values() one by one
     * with exact, case-sensitive equals, so "Template-Map" gives TEMPLATE_MAP while "template-map"
     * falls through to DUMMY.
     */
    public static DocumentTemplateType fromName(String name) {
        if (TextUtils.isEmpty(name)) {
            return DUMMY;
        }
        for (DocumentTemplateType templateType : DocumentTemplateType.values()) {
            if (templateType.name.equals(name)) {
                return templateType;
            }
        }
        return DUMMY;
    }
}
