/*
 * Callback contract reporting either an applied cell filter or the clearing of the filter.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;

public interface CellFilterCallback {

    void onFilterApplied(CellFilter filter);
    void onFilterCleared();
}
