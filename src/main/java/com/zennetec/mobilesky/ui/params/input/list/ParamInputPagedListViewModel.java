/*
 * Backs a list picker whose items arrive from the server a page at a time, with the current
 * selection kept apart from the pages as a set of items. init resets all state, seeds that set
 * from the incoming value and publishes a first list built from the value or from the field's own
 * list, without any fetch. loadNextPage and resetSearch then request pages; each page is marked
 * against the selection set by id and appended to visibleItems. totalCount and countSent track
 * paging progress, and fetching stops once the server reports that every row has been sent.
 */
package com.zennetec.mobilesky.ui.params.input.list;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zennetec.mobilesky.repository.AppRepository;
import com.zennetec.sdk.rest.models.application.report.params.ParamList;
import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.utils.lifecycle.BooleanLiveData;
import com.zennetec.sdk.utils.lifecycle.SingleEventLiveData;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ParamInputPagedListViewModel extends ViewModel
        implements Observable, ParamSelectionHost.ParamSelectionListener {

    private ErrorNotifier tracker;
    private boolean multiselect;
    /**
     * Replaced wholesale by init; removals look items up by id through findSelectedItem instead of
     * relying on the set's own equality.
     */
    private Set<ParamListItem> selectedItems = new HashSet<>();
    private List<SelectedParamListItem> visibleItems =
            new ArrayList<>();
    private MutableLiveData<List<SelectedParamListItem>> itemsLiveData = new MutableLiveData<>();
    private SingleEventLiveData<Throwable> errorEvents = new SingleEventLiveData<>();
    private AppRepository repository;
    private String sessionId;
    private String viewName;
    private String paramName;
    private ListParamValue listValue;
    private List<ParamValue<?>> paramValues;
    private String sortOrder;
    private String searchQuery;
    private ParamFieldModel paramField;
    private Disposable request;
    /**
     * -1 means the total is not known: before the first page, after resetSearch, or after a null
     * page.
     */
    private int totalCount = -1;
    /**
     * Offset sent with each request; zero also marks that the next page is the first one.
     */
    private int countSent = 0;
    private String errorMessage;
    private boolean errorShown;

    private PropertyChangeRegistry changeRegistry = new PropertyChangeRegistry();
    private SingleEventLiveData<ParamListItem> selectedItemEvents =
            new SingleEventLiveData<>();
    private BooleanLiveData readyEvents = new BooleanLiveData();
    private BooleanLiveData loadingEvents = new BooleanLiveData();

    public ParamInputPagedListViewModel(AppRepository repository,
            ErrorNotifier tracker) {
        this.repository = repository;
        this.tracker = tracker;
    }

    /**
     * Skips when every row is already fetched or a request is still running. Example: with
     * totalCount 120 and countSent 120 no request is made, while a totalCount of -1 always passes
     * the first check.
     */
    private void fetchPage() {
        if (totalCount > -1 && countSent >= totalCount) {
            return;
        }
        if (request != null && !request.isDisposed()) {
            return;
        }

        // The loading indicator is shown only for the first page and turned off by either
        // callback.
        if (countSent == 0) {
            //show loading until first results arrive
            loadingEvents.postValue(true);
        }


        // countSent serves as the offset, and the first id of the current value goes with every
        // page request.
        request = repository.fetchPagedParamList(sessionId, viewName,
                paramValues, sortOrder, paramName, searchQuery, countSent, getFirstValueId())
                .subscribe(this::onPageLoaded, error -> {
                    errorEvents.postValue(error);
                    loadingEvents.postValue(false);
                    setErrorMessage(null);
                });
    }

    /**
     * Each item is checked against the selection set by comparing ids, so items from the value are
     * flagged even when they are different objects.
     */
    private void onPageLoaded(ParamList paramList) {
        loadingEvents.postValue(false);

        if (paramList != null) {
            tracker.setInaccessibleCount(paramList.getInaccessibleCount());

            //mark any selections in original payload
            List<SelectedParamListItem> selectedPagedItems = new ArrayList<>();

            for (ParamListItem item : paramList.getItems()) {
                boolean selected = false;

                for (ParamListItem selectedItem : selectedItems) {
                    if (item.getId().equals(selectedItem.getId())) {
                        selected = true;
                        break;
                    }
                }

                selectedPagedItems.add(new SelectedParamListItem(item, selected));
            }

            // Sorting happens inside each page only; pages are appended in arrival order.
            sortByOrdinal(selectedPagedItems);

            // countSent still holds the previous offset here, so zero means this is the first
            // page, and any list published by init is replaced rather than extended.
            if (countSent == 0) {
                visibleItems.clear();
            }

            visibleItems.addAll(selectedPagedItems);

            publishItems(visibleItems);
            // The paging counters are updated only after the list is posted, from the values the
            // server reports.
            totalCount = paramList.getTotalCount();
            countSent = paramList.getCountSent();
            setErrorMessage(paramList.getMessage());
        } else {
            // countSent is left unchanged, so the next fetch asks for the same offset again.
            setErrorMessage(null);
            totalCount = -1;
        }
    }

    void loadNextPage() {
        fetchPage();
    }

    /**
     * Disposes a running request so that fetchPage's in-flight check does not block the new first
     * page, then restarts from offset 0 with the new query.
     */
    void resetSearch(String searchQuery) {
        this.searchQuery = searchQuery;
        visibleItems.clear();
        totalCount = -1;
        countSent = 0;

        if (request != null) {
            request.dispose();
        }

        loadNextPage();
    }

    /**
     * Adds the passed item, or removes the stored entry with the same id. Matching visible rows
     * are replaced by a new wrapper around the passed item, which keeps the visible list and the
     * set in step.
     */
    private void updateItemSelection(@NonNull ParamListItem item,
            boolean selected) {
        if (selected) {
            selectedItems.add(item);
        } else {
            ParamListItem selectedItem = findSelectedItem(item.getId());

            if (selectedItem != null) {
                selectedItems.remove(selectedItem);
            }
        }

        //update visible / cached list
        for (int i = 0; i < visibleItems.size(); i++) {
            SelectedParamListItem visibleItem = visibleItems.get(i);

            if (visibleItem.getId().equals(item.getId())) {
                visibleItems.set(i, new SelectedParamListItem(item, selected));
            }
        }

        notifyReady();
    }

    private void publishItems(List<SelectedParamListItem> pagedItems) {
        //refresh immediate vis list
        if (pagedItems != null) {
            //now send off list
            itemsLiveData.postValue(pagedItems);
        } else {
            // Items from the value are all flagged selected when the selection set is non-empty;
            // otherwise the field's own list is shown unselected, and null is posted when neither
            // exists.
            if (listValue != null && !listValue.getValue().isEmpty()) {
                //initial load, load directly from param value
                List<SelectedParamListItem> items = toSelectedItems(listValue.getValue(),
                        !selectedItems.isEmpty());
                itemsLiveData.postValue(items);

                // visibleItems is replaced only in this case, so the first page's clearing of
                // visibleItems also drops these rows.
                if (!selectedItems
                        .isEmpty()) { //update the visible items (on launch) if already loaded
                    visibleItems = items;
                }
            } else if (paramField != null && paramField.hasList()) {
                List<SelectedParamListItem> items = toSelectedItems(paramField.getParamList()
                                .getItems(),
                        false);
                itemsLiveData.postValue(items);
            } else {
                itemsLiveData.postValue(null);//empty state
            }
        }
    }

    @Bindable
    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        setErrorShown(!TextUtils.isEmpty(errorMessage));
        // data binding id of errorMessage
        changeRegistry.notifyChange(this, 86);
    }

    @Bindable
    public boolean isErrorShown() {
        return errorShown;
    }

    public void setErrorShown(boolean errorShown) {
        this.errorShown = errorShown;
        // data binding id of errorShown
        changeRegistry.notifyChange(this, 87);
    }

    @Override
    public void onItemSelectionChanged(@NonNull ParamListItem item, boolean filterSelected) {
        if (!multiselect && filterSelected) {
            clearSelections();
        }

        updateItemSelection(item, filterSelected);

        if (!multiselect && filterSelected) {
            selectedItemEvents.postValue(item);
        }

        publishItems(visibleItems);
        notifyReady();
    }

    @Override
    public void onSelectionUpdated(boolean updateComplete, boolean selectionChanged) {
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        changeRegistry.add(callback);
    }

    SingleEventLiveData<Throwable> getErrorEvents() {
        return errorEvents;
    }

    public ErrorNotifier getTracker() {
        return tracker;
    }

    public BooleanLiveData getLoadingEvents() {
        return loadingEvents;
    }

    BooleanLiveData getReadyEvents() {
        return readyEvents;
    }

    public LiveData<List<SelectedParamListItem>> getItemsLiveData() {
        return itemsLiveData;
    }

    String getSearchQuery() {
        return searchQuery;
    }

    /**
     * Returns a copy in hash-set order, so callers cannot change the selection through it.
     */
    List<ParamListItem> getSelectedItemsList() {
        return new ArrayList<>(selectedItems);
    }

    LiveData<ParamListItem> getSelectedItemEventsLiveData() {
        return selectedItemEvents;
    }

    /**
     * Only visible rows that are currently selected are replaced with unselected copies.
     */
    private void clearSelections() {
        selectedItems.clear();

        for (int i = 0; i < visibleItems.size(); i++) {
            SelectedParamListItem visibleItem = visibleItems.get(i);

            if (visibleItem.isSelected()) {
                visibleItems
                        .set(i, new SelectedParamListItem(visibleItem, false));
            }
        }

        notifyReady();
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        changeRegistry.remove(callback);
    }

    private void sortByOrdinal(List<? extends ParamListItem> items) {
        Collections.sort(items, (left, right) -> Integer
                .compare(left.getOrdinal(), right.getOrdinal()));
    }

    private void notifyReady() {
        readyEvents.postValue(true);
    }

    /**
     * A null list gives an empty list; every entry gets the same flag and the result is sorted by
     * ordinal.
     */
    private List<SelectedParamListItem> toSelectedItems(List<ParamListItem> selectedItems,
            boolean selected) {
        if (selectedItems == null) {
            return new ArrayList<>();
        }

        List<SelectedParamListItem> toReturn = new ArrayList<>();

        for (ParamListItem item : selectedItems) {
            toReturn.add(new SelectedParamListItem(item, selected));
        }

        sortByOrdinal(toReturn);
        return toReturn;
    }

    /**
     * Must run before any paging, and paramField must not be null because multiselect is read from
     * it. It clears both lists, seeds the selection, publishes the initial list and resets
     * readyEvents to false, in that order.
     */
    public void init(String sessionId,
            String viewName,
            String paramName,
            ListParamValue listValue,
            List<ParamValue<?>> paramValues,
            String sortOrder,
            String searchQuery,
            ParamFieldModel paramField) {
        this.sessionId = sessionId;
        this.viewName = viewName;
        this.paramName = paramName;
        this.listValue = listValue;
        this.paramValues = paramValues;
        this.sortOrder = sortOrder;
        this.searchQuery = searchQuery;
        this.paramField = paramField;
        this.multiselect = paramField.isListMultiselect();
        visibleItems.clear();
        selectedItems.clear();
        loadSelectedItems(listValue);
        publishItems(null);
        readyEvents.postValue(false);
    }

    private String getFirstValueId() {
        if (listValue != null) {
            List values = listValue.getValue();

            if (values != null && !values.isEmpty()) {
                ParamListItem first = (ParamListItem) values.get(0);

                if (first != null) {
                    return first.getId();
                }
            }
        }

        return null;
    }

    private ParamListItem findSelectedItem(String targetId) {
        for (ParamListItem item : selectedItems) {
            if (item.getId().equals(targetId)) {
                return item;
            }
        }

        return null;
    }

    /**
     * A null value or null list leaves the set that init has just cleared.
     */
    private void loadSelectedItems(ListParamValue listValue) {
        if (listValue != null && listValue.getValue() != null) {
            selectedItems = new HashSet<>(listValue.getValue());
        }
    }

    /**
     * False when there is no value at all, not only when the value is non-empty.
     */
    boolean isListEmpty() {
        return listValue != null && listValue.isEmpty();
    }

    boolean isMultiselect() {
        return multiselect;
    }

    /**
     * TextUtils.equals treats null and "" as different, so moving from no query to an empty one
     * counts as a change.
     */
    boolean isSearchChanged(String searchQuery) {
        return !TextUtils.equals(this.searchQuery, searchQuery);
    }

    @Override
    protected void onCleared() {
        // Disposing an already finished request is harmless, so no state check is needed before
        // it.
        if (request != null) {
            request.dispose();
        }

        super.onCleared();
    }

}
