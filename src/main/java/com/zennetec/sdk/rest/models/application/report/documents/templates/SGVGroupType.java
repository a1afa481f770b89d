package com.zennetec.sdk.rest.models.application.report.documents.templates;

/**
 * Kinds of item group; each names the group class a parcel is read back into.
 */
public enum SGVGroupType {
    DEFAULT(SGVGroup.class),
    SEARCH(SearchGroup.class);

    private final Class<? extends SGVGroup> classOf;

    SGVGroupType(Class<? extends SGVGroup> classOf) {
        this.classOf = classOf;
    }

    public Class<? extends SGVGroup> getClassOf() {
        return classOf;
    }
}
