/*
 * Callback contract for filter UI events: selecting, editing, opening, removing and checking
 * single filters, toggling or clearing all filters, and picking a category.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import com.zennetec.sdk.rest.models.application.report.documents.filters.Category;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;

public interface FilterActionListener {
    void onFilterSelected(CellFilter filter);
    void onFiltersCleared();
    void onFilterEdited(CellFilter filter);
    void onFilterOpened(CellFilter filter);
    void onAllFiltersToggled(boolean checked);
    void onFilterRemoved(CellFilter filter);
    void onFilterToggled(CellFilter filter, boolean checked);
    void onFilterCheckedChanged(CellFilter filter, boolean checked);
    void onCategorySelected(Category category);
}
