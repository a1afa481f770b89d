/*
 * Holds the filtering state of a list-style document and pushes it to the UI through live data.
 * Server filters arrive in onFiltersLoaded and are merged by id with the ones already held, so
 * earlier selections survive a refresh. They are then handed to a CellFilterController, which also
 * builds cell filters from the current items and does the row filtering. Changes to items, cell
 * filters, filter mode or param filters rebuild a FilterUiState snapshot and post it to
 * stateLiveData; cell filter and mode changes and resets also call the subclass's refreshItems.
 * Alongside this it tracks SGV group expansion, an empty-state flag derived from the empty-state
 * model and filterActive, and a target item id that is reported once when a loaded list contains
 * it.
 */
package com.zennetec.mobilesky.ui.documents;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.repository.ChartReportRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.EmptyStateCache;
import com.zennetec.mobilesky.repository.FavoritesRepository;
import com.zennetec.mobilesky.ui.documents.templates.FavoriteTemplateViewModel;
import com.zennetec.mobilesky.ui.documents.templates.sgv.SgvAdapter.ListItem;
import com.zennetec.mobilesky.ui.documents.templates.sgv.SgvAdapter.LoaderItem;
import com.zennetec.mobilesky.ui.documents.templates.sgv.SgvAdapter.PaginationLockItem;
import com.zennetec.mobilesky.utils.UrlHandler;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.deeplink.WriteBackBodyBuilder;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.rest.models.application.report.documents.EmptyStateModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.Category;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilterController;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FilterMode;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ServerFilters;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.utils.lifecycle.BooleanLiveData;
import com.zennetec.sdk.utils.lifecycle.SingleEventLiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Base ViewModel for document templates that support cell filtering.
 *
 * <p>Manages server filters, cell filter state, filter mode, categories,
 * group expansion state and lookup of a target item.
 *
 * @param <I> the item type
 */
public abstract class FilterableDocumentViewModel<I extends ListTemplateItem> extends FavoriteTemplateViewModel {
    /**
     * Pairs one SGV group with its position and an expanded flag; canLoad is true only for a
     * collapsed group whose model reports it can load more.
     */
    public static class SgvGroupState<T extends ListTemplateItem> {
        public SGVGroup<T> group;
        public boolean expanded;
        public int index;

        public SgvGroupState(SGVGroup<T> group, int index) {
            this.group = group;
            this.index = index;
        }

        public String getId() {
            return group.getId();
        }

        public int getIndex() {
            return index;
        }

        public boolean canLoad() {
            return !expanded && group.isLoadable();
        }

        /**
         * Returns whether the flag really changed, so refreshIfSelectedGroupChanged can skip a
         * refresh when the group is already in the requested state.
         */
        public boolean setExpanded(boolean expanded) {
            if (this.expanded != expanded) {
                this.expanded = expanded;
                return true;
            }

            return false;
        }
    }

    /**
     * Flat list of adapter rows together with the item views that belong to them.
     */
    public static class ListContentState {
        /**
         * A single shared instance whose two lists start empty.
         */
        public static ListContentState EMPTY = new ListContentState();
        public List<ListItem> entries = new ArrayList<>();
        public List<ItemView> itemViews = new ArrayList<>();

        public ListContentState() {

        }

        /**
         * Create content state for the list.
         * @param items list of loaded sgv items without loader entry
         * @param views list of item views
         * @param showLoader wether or not show a loader entry
         * @param showLock wether or not show a locking entry
         * @param showHeader wether or not show a header entry
         * @param title title for header entry
         */
        public ListContentState(List<ListTemplateItem> items, List<ItemView> views, boolean showLoader, boolean showLock,
                boolean showHeader, String title) {
            //keep care of independence of views list
            this.itemViews = new ArrayList<>(views);
            // Row order is an optional header, then one row per item, then at most one trailing
            // row, where the lock wins over the loader. Example: 3 items with showHeader, showLock
            // and showLoader all true give header, 3 items and lock, which is 5 entries.
            this.entries = new ArrayList<>();

            //add header entry
            if (showHeader) {
                // A null title becomes an empty header text.
                this.entries.add(ListItem.createHeader(title != null ? title : ""));
            }

            //add loaded items
            for (ListTemplateItem item : items) {
                this.entries.add(ListItem.createSgvItem(item));
            }

            if (showLock) {
                this.entries.add(ListItem.createPaginationLock());
            } else if (showLoader) {
                this.entries.add(ListItem.createLoader());
            }
        }

        public List<ListItem> getEntries() {
            return entries;
        }

        public List<ItemView> getItemViews() {
            return itemViews;
        }

        public boolean isEmpty() {
            return entries.isEmpty();
        }

        /**
         * True when the first row is anything but a loader, so a list holding only a header counts
         * as content. An empty list, or one that starts with a loader, gives false.
         */
        public boolean hasContent() {
            if (entries.isEmpty()) {
                return false;
            }
            //can't use detection by index since first entry could be a header. Using type detection instead

            return !(entries.get(0) instanceof LoaderItem);
        }

        /**
         * True only for exactly one row that is the pagination lock; a lone header or a lone
         * loader gives false.
         */
        public boolean isSingleSpecialEntry() {
            if (entries.isEmpty()) {
                return false;
            }

            //Can't use detection by index since first entry could be a header. Using type detection instead
            if (entries.size() > 1) {
                return false;
            }

            //single entry should be pagination lock
            return entries.get(0) instanceof PaginationLockItem;
        }
    }

    /**
     * Snapshot of the filtering state that drives the UI.
     */
    public static class FilterUiState {
        private List<? extends CellFilter> cellFilters;
        private List<Category> categories;
        private FilterMode filterMode = FilterMode.getDefault();
        private boolean active;
        private boolean visible;
        private int filterCount;
        private boolean hasAccessControl;
        private boolean showFavorite;

        /**
         * The fourth argument sets visible and the fifth sets active, so callers must pass them in
         * that order.
         */
        public FilterUiState(List<? extends CellFilter> cellFilters,
                             List<Category> categories,
                             FilterMode filterMode,
                             boolean visible,
                             boolean active,
                             int filterCount,
                             boolean hasAccessControl,
                             boolean showFavorite) {
            this.cellFilters = cellFilters;
            this.filterMode = filterMode;
            this.active = active;
            this.visible = visible;
            this.filterCount = filterCount;
            this.hasAccessControl = hasAccessControl;

            // Categories are sorted by ordinal before publishing them
            this.categories = sortCategories(categories);

            this.showFavorite = showFavorite;
        }

        /**
         * Sorts the passed list in place by ascending ordinal, and null passes through unchanged.
         * Example: ordinals 5 and 2 compare as 3, so 2 sorts first. copyCategories hands in a
         * fresh list, so the stored map keeps its own order.
         */
        private List<Category> sortCategories(List<Category> categories) {
            if (categories != null) Collections.sort(categories, (c1, c2) -> c1.getOrdinal() - c2.getOrdinal());
            return categories;
        }

        public List<Category> getCategories() {
            return categories;
        }

        public List<? extends CellFilter> getCellFilters() {
            return cellFilters;
        }

        public FilterMode getFilterMode() {
            return filterMode;
        }

        public boolean isActive() {
            return active;
        }

        public boolean isVisible() {
            return visible;
        }

        /**
         * In buildState this is the number of items left after filtering; in onFiltersLoaded it is
         * the number of server filter models.
         */
        public int getFilterCount() {
            return filterCount;
        }

        /**
         * Inverted: true when the controller reported no access-control item.
         */
        public boolean hasNoAccessControl() {
            return !hasAccessControl;
        }

        public boolean shouldShowFavorite() {
            return showFavorite;
        }
    }



    /**
     * Set once the target id is matched in a loaded list or the item is opened directly;
     * setTargetItemId clears it.
     */
    private boolean targetItemFound;

    //Store filters for template
    private LinkedHashMap<String, FiltersModel> cellFiltersByKey = new LinkedHashMap<>();
    //Store categories for server filters
    private LinkedHashMap<String, Category> categoriesByKey = new LinkedHashMap<>();

    /**
     * Fixed at construction. When false, onFiltersLoaded skips merging server filters. filterItems
     * also passes it as the useParamFilters argument of shouldShowFilters, so with false,
     * filtering depends only on item count and the template.
     */
    protected boolean cellFiltersEnabled;
    /**
     * Owns the cell and server filters and the filter mode, and does the actual row filtering.
     */
    private CellFilterController<I> cellFilterController;
    /**
     * Param filter values currently applied; a non-empty list is one of the reasons
     * shouldShowFilters can return true.
     */
    public List<? extends ParamValue<?>> paramFilters = new ArrayList<>();
    /**
     * Groups in display order; selectedGroupIndex, hasHiddenItems and
     * refreshIfSelectedGroupChanged all address this list by position.
     */
    public List<SgvGroupState> groups = new ArrayList<>();
    /**
     * Last snapshot from publishState, applyParamFilters or setParamFilters, returned by getState;
     * it is null until the first of these runs. onFiltersLoaded's final post does not update it.
     */
    private FilterUiState currentState;
    /**
     * Set true by setParamFilters and false by resets; while true it suppresses the empty state
     * and counts toward showing filters.
     */
    public BooleanLiveData filterActive = new BooleanLiveData();
    public BooleanLiveData filterVisibility = new BooleanLiveData();
    private String targetItemId;
    private MutableLiveData<FilterUiState> stateLiveData = new MutableLiveData<>();
    /**
     * Emits the target item once, when a loaded list contains its id.
     */
    private SingleEventLiveData<I> itemLiveData = new SingleEventLiveData<>();
    /**
     * Fires when a list was searched without finding a pending target and no load is running.
     */
    private SingleEventLiveData<Void> noTargetEvent = new SingleEventLiveData<>();
    private String filterId = "";

    /**
     * Cleared in onTemplateLoaded2 just before server filters are requested.
     */
    protected boolean pendingRefresh = false;

    /**
     * Expansion flag per group index, kept apart from SgvGroupState.expanded. registerGroups fills
     * it with false, setGroupExpanded sets true and collapseAllGroups sets everything false.
     */
    public Map<Integer, Boolean> groupExpanded = new HashMap<>();
    public Boolean collapseRequested = false;
    /**
     * Index into groups; getSelectedGroup falls back to the last group when this runs past the
     * end.
     */
    public int selectedGroupIndex = 0;

    private MediatorLiveData<Boolean> emptyStateLiveData = new MediatorLiveData<>();
    /**
     * Whether the user has a filter selection; when filters are expanded it becomes the snapshot's
     * visible value.
     */
    protected boolean hasFilterSelection;

    /**
     * Never null after setItems, which swaps null for an empty list.
     */
    protected List<I> items = new ArrayList<>();

    public FilterableDocumentViewModel(Application application,
                                       DocumentRepository documentRepository,
                                       ServiceNowSdk serviceNowSdk,
                                       OfflineModeController offlineModeController,
                                       UrlHandler urlHandler,
                                       javax.inject.Provider<AppseeAnalyticsTracker> appseeAnalyticsTracker,
                                       ChartReportRepository chartReportRepository,
                                       FavoritesRepository favoritesRepository,
                                       javax.inject.Provider<AppProperties> provAppProperties,
                                       WriteBackBodyBuilder writeBackBodyBuilder,
                                       boolean cellFiltersEnabled,
                                       javax.inject.Provider<EmptyStateCache> emptyStateCache) {
        super(application, documentRepository, serviceNowSdk, offlineModeController, urlHandler, appseeAnalyticsTracker,
                provAppProperties, chartReportRepository, favoritesRepository, writeBackBodyBuilder, emptyStateCache);

        this.cellFiltersEnabled = cellFiltersEnabled;
        // Each view model gets its own controller, so filter selections are not shared across view
        // models.
        cellFilterController = new CellFilterController<>(application.getApplicationContext());

        // Both sources recompute the same flag, so a change to either the empty-state model or
        // filterActive updates it.
        emptyStateLiveData.addSource(getEmptyState(), model -> updateEmptyState());

        emptyStateLiveData.addSource(filterActive, active -> updateEmptyState());
    }

    /**
     * Whether a target item id is set and has not been found yet.
     */
    private boolean hasPendingTarget() {
        return !targetItemFound && targetItemId != null;
    }

    /**
     * Example: with an empty-state model present and filterActive false this posts true. With the
     * same model but filterActive true it posts false, so applied param filters hide the empty
     * state.
     */
    private void updateEmptyState() {
        EmptyStateModel emptyState = getEmptyState().getValue();
        boolean showEmptyState = emptyState != null && !filterActive.isTrue();
        emptyStateLiveData.postValue(showEmptyState);
    }

    /**
     * Rebuilds the map in the new list's order and copies the selected flag from a stored category
     * with the same id. Categories missing from the new list are dropped, and null clears them
     * all.
     */
    private void applyCategories(List<Category> categories) {
        if (categories == null) {
            categoriesByKey.clear();
            return;
        }
        LinkedHashMap<String, Category> temp = new LinkedHashMap<>();

        for (Category category: categories) {
            Category c =  this.categoriesByKey.get(category.getId());
            if (c != null) {
                category.setSelected(c.isSelected());
            }
            temp.put(category.getId(), category);
        }

        categoriesByKey = temp;
    }

    private void setFilterId(String id) {
        filterId = id;
    }

    /**
     * Numbers the filters 0, 1, 2 and so on in server order. For an id seen before, it adds the
     * old selected values and reselects them. Example: a stored filter with selection [open] and a
     * new model with the same id gives the new model the value open, selected. Null clears the
     * map.
     */
    private void applyCellFilters(List<FiltersModel> filters) {
        if (filters == null) {
            cellFiltersByKey.clear();
            return;
        }

        LinkedHashMap<String, FiltersModel> temp = new LinkedHashMap<>();

        int ordinal = 0;
        for (FiltersModel filter: filters) {
            filter.setOrdinal(ordinal++);

            FiltersModel filterModel = cellFiltersByKey.get(filter.getId());

            if (filterModel != null) {  //Apply existing values and selection to the new model to persist selection after server filters refresh
                filter.addValue(filterModel.getSelectedValues());
                filter.setSelection(filterModel.getSelectedValues());
            }

            temp.put(filter.getId(), filter);
        }

        cellFiltersByKey = temp;
    }

    private void publishState(boolean expandFilters) {
        currentState = buildState(expandFilters);
        stateLiveData.postValue(currentState);
    }

    /**
     * Returns a fresh list every time, so callers can sort or change it without touching the
     * stored map.
     */
    private List<Category> copyCategories() {
        if (categoriesByKey.isEmpty()) {
            return new ArrayList<>();
        }

        return new ArrayList<>(categoriesByKey.values());
    }

    private List<FiltersModel> copyCellFilters() {
        if (cellFiltersByKey.isEmpty()) {
            return new ArrayList<>();
        }

        return new ArrayList<>(cellFiltersByKey.values());
    }

    /**
     * Does nothing unless a target is pending. It posts the first item whose id matches and marks
     * the target found. If nothing matches and no load is in flight, noTargetEvent fires; while a
     * load is running, the next list gets another chance.
     */
    private void findTargetItem(List<I> items) {
        if (!hasPendingTarget()) {
            return;
        }

        // Check if the new list contains the target item
        for (I item : items) {
            if (TextUtils.equals(item.getId(), targetItemId)) {
                itemLiveData.postValue(item);
                targetItemFound = true;
                break;
            }
        }

        if (!targetItemFound && !loadingFlag.isTrue()) {
            noTargetEvent.postValue(null);
        }
    }

    /**
     * Update the expanded state of a group by index.
     * If the target group is currently selected, triggers a UI refresh via {@link #refreshItems}.
     */
    protected void refreshIfSelectedGroupChanged(int groupIndex, boolean expanded) {
        // An index at or past the end is ignored, and callers must pass a non-negative index.
        // refreshItems runs only when the selected group's flag actually changed.
        if ( groups.isEmpty() || groupIndex >= groups.size()) {
            return;
        }

        boolean changed = groups.get(groupIndex).setExpanded(expanded);

        if (changed && groupIndex == selectedGroupIndex) {
            refreshItems();
        }
    }

    /**
     * Refreshes the displayed items after the items or the filters change.
     */
    protected abstract void refreshItems();

    /**
     * @return whether cell filters are enabled for this document
     */
    public boolean isCellFiltersEnabled() {
        return cellFiltersEnabled;
    }

    /**
     * Live data emitting true when an empty state is present and no filter is active.
     */
    public LiveData<Boolean> getEmptyStateLiveData() {
        return emptyStateLiveData;
    }

    /**
     * Stores the item list, refreshes the displayed items and looks for the target item.
     */
    protected void setItems(List<I> items) {
        // refreshItems runs first, and the target search then scans the stored list.
        this.items = items != null ? items : new ArrayList<>();
        refreshItems();
        findTargetItem(this.items);
    }

    @Override
    protected void onFiltersLoaded(ServerFilters filters) {
        // The superclass handles the filters first, even when cell filters are disabled.
        super.onFiltersLoaded(filters);

        if (!isCellFiltersEnabled()) {
            return;
        }

        // The maps must be merged before refreshServerFilters copies them into the controller.
        applyCellFilters(filters.getFiltersModel());
        applyCategories(filters.getCategories());
        setFilterId(filters.getId());

        refreshServerFilters();

        // Posts a second snapshot right after the one from refreshServerFilters. This one uses the
        // default filter mode and counts the server's filter models instead of filtered items, and
        // it leaves currentState unchanged. If both posts land before the main thread runs,
        // LiveData delivers only this last value.
        stateLiveData.postValue(new FilterUiState(copyCellFilters(),
                                                  copyCategories(),
                                                  FilterMode.getDefault(),
                                        hasFilterSelection,
                                        shouldShowFilters(cellFiltersEnabled),
                                        filters.getFiltersModel() != null ? filters.getFiltersModel().size() : 0,
                                        cellFilterController.hasAccessControlItem(),
                                        template.shouldShowFavorite()));
    }

    /**
     * Receive param filter values change
     * @param updatedParams New list of param filters applied
     */
    public void applyParamFilters(ArrayList<ListParamFilterValue> updatedParams) {
        // hasFilterSelection here reflects whether any server cell filters are stored, not the
        // param values themselves. Example: params applied with no stored cell filters give false.
        // This path neither sets filterActive nor calls refreshItems.
        paramFilters = updatedParams;
        boolean hasCellFilters = !copyCellFilters().isEmpty();

        hasFilterSelection = hasCellFilters;

        currentState = buildState( true);

        stateLiveData.postValue(currentState);
    }

    /**
     * Update filters reference in CellFilterController
     * @param filter Updated filter
     */
    protected void applyCellFilter(CellFilter filter) {
        cellFilterController.updateCellFilter(filter);
    }

    /**
     * Callback for when a cell filter value changes.
     */
    public void onCellFilterChanged(CellFilter filter) {
        // The flag becomes true only when the changed filter is a FiltersModel. Any other
        // CellFilter clears it and also publishes a collapsed state.
        applyCellFilter(filter);
        hasFilterSelection =  filter instanceof FiltersModel;
        publishState(hasFilterSelection);
        refreshItems();
    }

    /**
     * Callback for when the cell filter mode changes.
     */
    public void onFilterModeChanged(FilterMode filterMode) {
        // A mode change always clears the selection flag and publishes a collapsed state before
        // refreshing.
        cellFilterController.setCellFilterType(filterMode);
        hasFilterSelection = false;
        publishState(false);
        refreshItems();
    }

    /**
     * Cell filters are built from the items currently stored, so their values follow the last
     * setItems.
     */
    protected void refreshCellFilters() {
        createCellFilters();
        publishState(false);
    }

    protected void refreshServerFilters() {
        createServerFilters();
        publishState(true);
    }

    /**
     * expandFilters picks the visible value, using hasFilterSelection when true and the
     * controller's active flag when false, and is passed on as useParamFilters. The count is the
     * size after filterItems; for example 10 items with 3 passing give 3.
     */
    protected FilterUiState buildState(boolean expandFilters) {
        return new FilterUiState(
            cellFilterController.getCellFiltersList(expandFilters),
            cellFilterController.getServerFilterCategoryList(),
            cellFilterController.getCellFilterType(),
            expandFilters ? hasFilterSelection : cellFilterController.isActive(),
            shouldShowFilters(expandFilters),
            filterItems(items).size(),
            cellFilterController.hasAccessControlItem(),
            getTemplate2() != null && getTemplate2().shouldShowFavorite());
    }

    protected void createCellFilters() {
        cellFilterController.createCellFilters(items);
    }

    protected void createServerFilters() {
        cellFilterController.createServerFilters(copyCellFilters(), copyCategories());
    }

    protected List<I> filterItems(List<I> rows) {
        return shouldShowFilters(cellFiltersEnabled) ? cellFilterController.filter(rows) : rows;
    }

    //region FILTERS MANAGING

    public String getFilterId() {
        return filterId;
    }

    public FilterUiState getState() {
        return currentState;
    }

    public LiveData<FilterUiState> getStateLiveData() {
        return stateLiveData;
    }

    public BooleanLiveData getFilterVisibility() {
        return filterVisibility;
    }

    public BooleanLiveData getFilterActive() {
        return filterActive;
    }

    //endregion

    public SingleEventLiveData<Void> getNoTargetEvent() {
        return noTargetEvent;
    }

    public LiveData<I> getItemLiveData() {
        return itemLiveData;
    }

    /**
     * Returns null when there are no groups. An index past the end returns the last group; for
     * example index 5 with 3 groups returns the third.
     */
    public SgvGroupState getSelectedGroup() {
        if (groups.isEmpty()) {
            return null;
        }
        if (selectedGroupIndex < groups.size()) {
            return groups.get(selectedGroupIndex);
        } else {
            return groups.get(groups.size() - 1);
        }
    }

    public void setTargetItemId(String targetItemId) {
        this.targetItemId = targetItemId;
        targetItemFound = false;
    }

    public boolean hasNoParamFilters() {
        // Also true when prefs says param filters should be skipped, even if some are set.
        return paramFilters.size() == 0 || prefs.shouldSkipParamFilters();
    }

    protected boolean isFilterActive() {
        return cellFilterController.isActive();
    }

    /**
     * With useParamFilters, filters show if a filter is active, at least 2 items exist, a param
     * filter is set or a favorite is pending. In addition, server cell filters must be stored and
     * the template must exist and not hide filters. Without it, only 2 or more items and the
     * template check count. Example: 1 item, no params, no favorite and nothing active gives false
     * either way.
     */
    protected boolean shouldShowFilters(boolean useParamFilters) {
        boolean hasEnoughItems = items != null && items.size() > 1;
        if (useParamFilters) {
            return (filterActive.isTrue() || hasEnoughItems || paramFilters.size() > 0 || getPendingFavoriteId() != null)
                    && !copyCellFilters().isEmpty() && getTemplate2() != null && !getTemplate2().getHideFilters();
        } else {
            return hasEnoughItems && getTemplate2() != null && !getTemplate2().getHideFilters();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<ParamValue<?>> getFilterParams() {
        // Returns the same list object, only retyped.
        return (List<ParamValue<?>>) paramFilters;
    }

    /**
     * Compares a group's item count before and after filterItems. Example: 5 items with 4 passing
     * returns true, meaning one row is hidden.
     */
    protected boolean hasHiddenItems(int groupIndex) {
        if (groups.isEmpty() || groupIndex >= groups.size()) {
            return false;
        }

        SgvGroupState group = groups.get(groupIndex);
        if (group == null) {
            return false;
        }

        // This local shadows the items field; it holds only this group's rows.
        List<I> items =  group.group.getItems();
        List<I> filteredItems = filterItems(items);

        return items.size() != filteredItems.size();
    }

    //region GROUP EXPANSION

    public boolean isGroupExpanded(Integer index) {
        // The index must already be registered by registerGroups or setGroupExpanded, because a
        // missing entry gives null, which fails on unboxing.
        return groupExpanded.get(index);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        //Clear stored filters and categories when view model is destroyed
        cellFiltersByKey.clear();
        categoriesByKey.clear();
    }

    /**
     * Sets every registered index to false in place; indexes not yet in the map stay absent.
     */
    public void collapseAllGroups() {
        filterVisibility.setValue(true);
        collapseRequested = true;

        for (Map.Entry<Integer, Boolean> entry : groupExpanded.entrySet()) {
            entry.setValue(false);
        }
    }

    //fill groupExpanded with default values
    public void registerGroups(List<SgvGroupState> groups) {
        // Entries that already exist are kept, so registering again does not reset a group the
        // user expanded.
        for (SgvGroupState sgvGroup : groups) {
            if (!groupExpanded.containsKey(sgvGroup.getIndex())) {
                groupExpanded.put(sgvGroup.getIndex(), false);
            }
        }
    }


    //endregion

    /**
     * Loads the server filters for the document unless the template hides them.
     */
    protected void onTemplateLoaded2(TemplateModel template) {
        // When the template hides filters, nothing loads and pendingRefresh stays as it was.
        if (template.getHideFilters()) {
            return;
        }

        pendingRefresh = false;

        super.loadFilters(documentId);
    }

    //region CLEAR/RESET FILTERS

    public void clearParamFilters() {
        // resetFilters(true) clears the params again and then reloads with clearModel set,
        // dropping the items shown so far.
        paramFilters = new ArrayList<>();
        filterActive.setValue(false);
        resetFilters(true);
    }
    protected void clearCellFilterSelection() {
        cellFilterController.clearFilterSelection();
    }

    public void resetFilters(boolean expandFilters) {
        resetFilters(expandFilters, true);
    }

    /**
     * Order: clear params if clearModel, clear the selection and both flags, publish, refresh the
     * displayed items, and reload only when expanding. Example: resetFilters(false, false) keeps
     * the param filters and does not reload.
     */
    public void resetFilters(boolean expandFilters, boolean clearModel) {
        if (clearModel) {
            paramFilters = new ArrayList<>();
        }

        clearCellFilterSelection();
        filterActive.setValue(false);
        hasFilterSelection = false;

        publishState(expandFilters);

        refreshItems();

        if (expandFilters) {
            reloadDocument(clearModel);
        }
    }

    /**
     * Remembers the tapped item as the target, already found: it is open, and a template posted
     * again while it is open (each screen that observes the document reposts it) must not open it
     * once more.
     */
    public void onItemSelected(String itemId, String itemViewId) {
        setTargetItemId(itemId);
        // Must come after setTargetItemId, which resets the found flag to false.
        targetItemFound = true;
    }

    /**
     * The embedded document comes with its data, so returning from it needs no reload.
     */
    public void onEmbeddedDocumentOpened() {
        setSkipNextLoad(true);
    }

    /**
     * Leaving the document drops the item to come back to.
     */
    public void onHomePressed() {
        setTargetItemId(null);
    }

    public void reloadDocument() {
        reloadDocument(false);
    }

    /**
     * Loads the document again, unless it was fetched just now (its cache is still fresh: a reset
     * after each document response must not fetch it once more). With clearModel the items shown
     * so far are dropped first and the document is marked stale.
     */
    public void reloadDocument(boolean clearModel) {
        if (clearModel) {
            // Goes through setItems, so the target search runs on an empty list and can fire
            // noTargetEvent when no load is running.
            setItems(new ArrayList<>());
            repository2.invalidateDocument(documentId);
        }
        // The pending-refresh flag is set before loadDocument starts the load.
        setRefreshPending(true);
        loadDocument();
    }

    //endregion

    //region PARAM FILTERS

    public void setParamFilters(List<ParamValue<?>> params) {
        // A null or empty list clears the params but leaves filterActive and hasFilterSelection as
        // they were, while a non-empty list sets both to true. Either way an expanded state is
        // built and posted, and refreshItems is not called.
        if (params == null || params.isEmpty()) {
            paramFilters = new ArrayList<>();
        } else {
            this.paramFilters = params;
            filterActive.setValue(true);
            hasFilterSelection = true;
        }

        currentState = buildState(true);
        stateLiveData.postValue(currentState);
    }

    //endregion

    public void setGroupExpanded(Integer index) {
        // Only ever stores true; collapseAllGroups sets the entries back to false.
        groupExpanded.put(index, true);
    }
}
