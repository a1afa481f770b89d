/*
 * Holds the state of a multi-pick list filter. Pages come from AppRepository.fetchFilterSearchList
 * at offset countSent and are merged into visibleItems, each row flagged by whether its id is in
 * selectedValues. Picks live apart from the loaded rows, so they survive paging and query changes.
 * Each change republishes a copy of the rows through items and recomputes confirmEnabled. init or
 * setSearchParameter starts the first load once, updateSearchQuery restarts paging, and
 * loadNextPage continues it; while request is live no second fetch starts, and it is disposed on
 * query change and in onCleared.
 */
package com.zennetec.mobilesky.ui.params.input.list;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zennetec.mobilesky.repository.AppRepository;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.params.ParamList;
import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.utils.lifecycle.BooleanLiveData;
import com.zennetec.sdk.utils.lifecycle.SingleEventLiveData;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Values of a document's reference list filter, searched and loaded page by page. Several values
 * may be picked; "select all" stands for no restriction and clears the picks.
 */
public class FilterInputSearchViewModel extends ViewModel implements ParamSelectionHost.ParamSelectionListener {

    private final AppRepository repository;
    private final ErrorNotifier errorNotifier;

    /**
     * Observers get a copy of visibleItems, never the list this class keeps changing.
     */
    private final MutableLiveData<List<SelectedParamListItem>> items = new MutableLiveData<>();
    private final BooleanLiveData selectAll = new BooleanLiveData();
    private final BooleanLiveData confirmEnabled = new BooleanLiveData();
    private final SingleEventLiveData<Throwable> errorEvents = new SingleEventLiveData<>();
    /**
     * Fires the current cellFilter after a user-driven pick, or after select-all when notify is
     * set.
     */
    private final SingleEventLiveData<CellFilter> filterSelection = new SingleEventLiveData<>();

    /**
     * Picked values by id, in the order they were picked.
     */
    private final Map<String, ParamListItem> selectedValues = new LinkedHashMap<>();
    /**
     * Loaded rows in page order; each row's selected flag is kept in step with selectedValues.
     */
    private final List<SelectedParamListItem> visibleItems = new ArrayList<>();

    private String listId;
    private String documentId;
    private String searchParameter;
    private String searchQuery;
    private String sortOrder;
    private List<ParamValue<?>> paramValues = new ArrayList<>();
    private CellFilter cellFilter;
    private Disposable request;
    /**
     * -1 means the server's count is not known yet, so paging is not stopped.
     */
    private int totalCount = -1;
    /**
     * Offset for the next fetch; 0 also means the next page replaces visibleItems instead of
     * adding to them.
     */
    private int countSent = 0;
    /**
     * Set when the first fetch starts and never cleared here, so loadFirstPageIfNeeded starts at
     * most one load.
     */
    private boolean loaded;

    public FilterInputSearchViewModel(AppRepository repository, ErrorNotifier errorNotifier) {
        this.repository = repository;
        this.errorNotifier = errorNotifier;
        confirmEnabled.setValue(true);
    }

    public void setIds(String documentId, String listId) {
        this.documentId = documentId;
        this.listId = listId;
    }

    public void setCellFilter(CellFilter cellFilter) {
        this.cellFilter = cellFilter;
    }

    /**
     * Also starts the first page when nothing was loaded yet.
     */
    public void setSearchParameter(String searchParameter) {
        this.searchParameter = searchParameter;
        loadFirstPageIfNeeded();
    }

    public void init(String listId, String documentId, String searchParameter, ListParamValue listValue,
                     List<ParamValue<?>> paramValues, String sortOrder, String searchQuery, ParamFieldModel paramField) {
        this.listId = listId;
        this.documentId = documentId;
        this.searchParameter = searchParameter;
        // A null list becomes empty, so the fetch always gets a list.
        this.paramValues = paramValues != null ? paramValues : new ArrayList<>();
        this.sortOrder = sortOrder;
        this.searchQuery = searchQuery;
        selectedValues.clear();
        // Restored picks are keyed by id; a repeated id keeps its first position but its later
        // item.
        if (listValue != null && listValue.getValue() != null) {
            for (ParamListItem item : listValue.getValue()) {
                selectedValues.put(item.getId(), item);
            }
        }
        updateSelectionState();
        loadFirstPageIfNeeded();
    }

    private void loadFirstPageIfNeeded() {
        if (!loaded && request == null) {
            loadNextPage();
        }
    }

    /**
     * Stops once the server's count is reached.
     */
    public void loadNextPage() {
        // With totalCount 50 and countSent 50 nothing is fetched; while totalCount is -1 this
        // check never stops a fetch.
        if (totalCount > -1 && countSent >= totalCount) {
            return;
        }
        if (request != null && !request.isDisposed()) {
            return;
        }
        // Set before the fetch, so a failed first load is not restarted by loadFirstPageIfNeeded.
        loaded = true;
        request = repository.fetchFilterSearchList(listId, documentId, paramValues, sortOrder,
                searchParameter, searchQuery, countSent, null)
                .subscribe(this::onPageLoaded, error -> {
                    // Clearing request lets a later loadNextPage retry; countSent is unchanged, so
                    // the same offset is asked again.
                    request = null;
                    errorEvents.postValue(error);
                });
    }

    private void onPageLoaded(ParamList paramList) {
        request = null;
        if (paramList == null) {
            // A null page makes the count unknown again and keeps countSent, so the next call
            // repeats this offset.
            totalCount = -1;
            return;
        }
        errorNotifier.setInaccessibleCount(paramList.getInaccessibleCount());
        // countSent 0 marks the first page of a query, which replaces the old rows.
        if (countSent == 0) {
            visibleItems.clear();
        }
        for (ParamListItem item : paramList.getItems()) {
            visibleItems.add(new SelectedParamListItem(item, selectedValues.containsKey(item.getId())));
        }
        totalCount = paramList.getTotalCount();
        // The server's counter replaces the local one rather than being added to it; a reply with
        // countSent 40 makes the next fetch start at 40.
        countSent = paramList.getCountSent();
        // postValue, since the callback may not run on the main thread.
        items.postValue(new ArrayList<>(visibleItems));
    }

    public boolean isSearchChanged(String query) {
        return !TextUtils.equals(searchQuery, query);
    }

    /**
     * A changed query restarts paging from the first page; picks are kept.
     */
    public void updateSearchQuery(String query) {
        if (!isSearchChanged(query)) {
            return;
        }
        searchQuery = query;
        // Only rows are dropped; selectedValues keeps the picks, and reloaded rows show them
        // again.
        visibleItems.clear();
        totalCount = -1;
        countSent = 0;
        if (request != null) {
            // Disposing the pending fetch keeps an old query's page out of the new rows.
            request.dispose();
            request = null;
        }
        loadNextPage();
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    public boolean isSearchActive() {
        return !TextUtils.isEmpty(searchQuery);
    }

    @Override
    public void onItemSelectionChanged(@NonNull ParamListItem item, boolean filterSelected) {
        setItemSelected(item, filterSelected);
        // Picking a value turns select-all off; unpicking leaves it as it was.
        if (filterSelected) {
            selectAll.setValue(false);
        }
        updateSelectionState();
        items.setValue(new ArrayList<>(visibleItems));
        filterSelection.setValue(cellFilter);
    }

    @Override
    public void onSelectionUpdated(boolean updateComplete, boolean selectionChanged) {
    }

    /**
     * Marks a value picked without announcing a filter change (used to restore earlier picks).
     */
    public void selectItem(SelectedParamListItem item) {
        // The wrapper itself is stored in selectedValues under its id.
        setItemSelected(item, true);
        selectAll.setValue(false);
        updateSelectionState();
        items.setValue(new ArrayList<>(visibleItems));
    }

    /**
     * Checking clears the picks; unchecking leaves them.
     */
    public void toggleSelectAll(boolean checked, boolean notify) {
        selectAll.setValue(checked);
        if (checked) {
            selectedValues.clear();
            // Only rows flagged selected are rebuilt, each as an unselected copy.
            for (int i = 0; i < visibleItems.size(); i++) {
                if (visibleItems.get(i).isSelected()) {
                    visibleItems.set(i, new SelectedParamListItem(visibleItems.get(i), false));
                }
            }
            // Rows are republished only when checking, since unchecking changes no row.
            items.setValue(new ArrayList<>(visibleItems));
        }
        updateSelectionState();
        // With notify false the select-all state changes without firing filterSelection.
        if (notify) {
            filterSelection.setValue(cellFilter);
        }
    }

    private void setItemSelected(ParamListItem item, boolean selected) {
        if (selected) {
            selectedValues.put(item.getId(), item);
        } else {
            selectedValues.remove(item.getId());
        }
        for (int i = 0; i < visibleItems.size(); i++) {
            // Every row with the id is updated, not only the first.
            if (visibleItems.get(i).getId().equals(item.getId())) {
                visibleItems.set(i, new SelectedParamListItem(visibleItems.get(i), selected));
            }
        }
    }

    /**
     * Confirming needs "select all" or at least one pick.
     */
    private void updateSelectionState() {
        // With select-all off and no picks, confirming is disabled.
        confirmEnabled.setValue(selectAll.isTrue() || !selectedValues.isEmpty());
    }

    /**
     * The picked values, each marked selected.
     */
    public List<SelectedParamListItem> getSelectedItems() {
        List<SelectedParamListItem> selected = new ArrayList<>();
        // Order follows picking order, as kept by the LinkedHashMap.
        for (ParamListItem item : selectedValues.values()) {
            selected.add(new SelectedParamListItem(item, true));
        }
        return selected;
    }

    public List<ParamListItem> getSelectedValues() {
        // A copy, so callers cannot change the picks.
        return new ArrayList<>(selectedValues.values());
    }

    public LiveData<List<SelectedParamListItem>> getItems() {
        return items;
    }

    public BooleanLiveData getSelectAll() {
        return selectAll;
    }

    public BooleanLiveData getConfirmEnabled() {
        return confirmEnabled;
    }

    public SingleEventLiveData<Throwable> getErrorEvents() {
        return errorEvents;
    }

    public LiveData<CellFilter> getFilterSelection() {
        return filterSelection;
    }

    public ErrorNotifier getErrorNotifier() {
        return errorNotifier;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing stops a pending fetch from calling back after the view model is cleared.
        if (request != null) {
            request.dispose();
        }
    }
}
