/*
 * Names the five screens of the filter flow. BackendFilterViewModel posts the first one after each
 * load with filters.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

public enum FilterScreen {
    BACKEND_FILTER_STATE_FRAGMENT,
    VALUE_FILTER_FRAGMENT,
    REFERENCE_LIST_FRAGMENT,
    FILTER_LIST_FRAGMENT,
    FILTER_FRAGMENT
}
