/*
 * Search results template built on SGVTemplateModel, with results grouped as SearchGroup of
 * ListTemplateItem. It adds the empty-state model, the source filters and the spell-check handler,
 * read from the EmptyState, Filters and SpellCheck keys.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.GlobalSearchSource;
import com.zennetec.sdk.rest.models.application.report.documents.EmptyStateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;

import java.util.List;

public final class GlobalSearchResultsTemplateModel
    extends
    SGVTemplateModel<SearchGroup<ListTemplateItem>, ListTemplateItem> {

    @SerializedName("EmptyState")
    private EmptyStateModel emptyState;

    @SerializedName("Filters")
    private List<GlobalSearchSource> filters;

    @SerializedName("SpellCheck")
    private TypoHandler typoHandler;


    /**
     * No setter exists, so the empty state comes only from the EmptyState key and is null when
     * that key is missing.
     */
    public final EmptyStateModel getEmptyState() {
        return this.emptyState;
    }

    public final List<GlobalSearchSource> getFilters() {
        return this.filters;
    }

    public final TypoHandler getTypoHandler() {
        return this.typoHandler;
    }

    public final void setFilters(List<GlobalSearchSource> filters) {
        this.filters = filters;
    }

    public final void setTypoHandler(TypoHandler typoHandler) {
        this.typoHandler = typoHandler;
    }
}
