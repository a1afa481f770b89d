/*
 * Keeps a private copy of one CellFilter for editing.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import androidx.lifecycle.ViewModel;

import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;

import javax.inject.Inject;

public class FilterEditViewModel extends ViewModel {
    private CellFilter filter;

    @Inject
    public FilterEditViewModel() {

    }

    public void setFilter(CellFilter filter) {
        // Stores the result of clone() rather than the caller's reference. Passing null clears the
        // held filter.
        this.filter = filter != null ? filter.clone() : null;
    }
}
