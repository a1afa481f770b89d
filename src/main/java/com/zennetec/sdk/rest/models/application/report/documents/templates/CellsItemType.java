package com.zennetec.sdk.rest.models.application.report.documents.templates;

import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormSegmentItem;

/**
 * Kinds of item, by the "Type" of the item's JSON; each names the class it is read into.
 */
public enum CellsItemType {
    LIST_ITEM("ListItem", ListTemplateItem.class),
    SEGMENT("Segment", FormSegmentItem.class);

    private final String jsonName;
    private final Class<? extends CellsItem> classOf;

    CellsItemType(String jsonName, Class<? extends CellsItem> classOf) {
        this.jsonName = jsonName;
        this.classOf = classOf;
    }

    public Class<? extends CellsItem> getClassOf() {
        return classOf;
    }

    /**
     * The type with this JSON (or constant) name, ignoring case; LIST_ITEM when none matches.
     */
    public static CellsItemType parse(String name) {
        for (CellsItemType type : values()) {
            if (type.jsonName.equalsIgnoreCase(name) || type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return LIST_ITEM;
    }
}
