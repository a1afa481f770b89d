package com.zennetec.sdk.rest.models.application.report.documents.filters;

/**
 * How cell filters combine: an item must match all of them (intersection) or any (union).
 */
public enum FilterMode {
    INTERSECTION,
    UNION;

    public static FilterMode getDefault() {
        return INTERSECTION;
    }
}
