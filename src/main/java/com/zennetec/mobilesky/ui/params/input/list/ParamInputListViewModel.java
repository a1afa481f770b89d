/*
 * Holds the state for choosing one or more entries from a report parameter's list and publishes it
 * to the screen through LiveData and data-binding properties. loadParams must run first: it stores
 * the field, the current value and the query inputs, then uses the list already on the field when
 * offline or fetches one from the repository otherwise. Each loaded list is rebuilt into
 * selectedItemsById, which keeps earlier selection flags by id and, on the first load only, marks
 * the ids found in the incoming value. After any selection or search change, that map is filtered
 * into visibleItems, sorted by ordinal and posted to itemsLiveData.
 */
package com.zennetec.mobilesky.ui.params.input.list;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.zennetec.mobilesky.OfflineModeController;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own data-binding Observable through changeRegistry, and receives row taps as a
 * ParamSelectionListener.
 */
public class ParamInputListViewModel extends ViewModel
        implements Observable, ParamSelectionHost.ParamSelectionListener {

    private ErrorNotifier inaccessibleTracker;
    private OfflineModeController featureFlags;
    /**
     * The same list object is cleared and refilled on every refresh and then posted, so observers
     * receive one instance whose contents change.
     */
    private List<SelectedParamListItem> visibleItems =
            new ArrayList<>();
    /**
     * Master copy of every loaded item keyed by id; the selection flags live on these entries,
     * while visibleItems holds copies, so selection changes must go through this map.
     */
    private Map<String, SelectedParamListItem> selectedItemsById =
            new HashMap<>();
    private MediatorLiveData<List<SelectedParamListItem>> itemsLiveData =
            new MediatorLiveData<>();
    /**
     * Fires only in single-select mode, once per positive choice.
     */
    private SingleEventLiveData<ParamListItem> selectedItemEvents =
            new SingleEventLiveData<>();
    private SingleEventLiveData<Throwable> errorEvents =
            new SingleEventLiveData<>();
    private BooleanLiveData loadingEvents = new BooleanLiveData();
    private BooleanLiveData readyEvents = new BooleanLiveData();
    public ObservableBoolean searchActive = new ObservableBoolean();
    public ObservableBoolean showProgress = new ObservableBoolean();
    public boolean multiselect;
    private ParamFieldModel paramField;
    private AppRepository repository;
    private ListParamValue listValue;
    private List<ParamValue<?>> paramValues;
    private String reportTable;
    private String filterValue;
    /**
     * Makes sure the ids from the incoming value are applied only on the first load; later reloads
     * keep whatever the user has changed since.
     */
    private boolean selectionLoaded;
    private String errorMessage;
    private boolean loading;
    private boolean errorShown;
    private Disposable request;
    private String searchQuery;

    private PropertyChangeRegistry changeRegistry = new PropertyChangeRegistry();

    public ParamInputListViewModel(
            AppRepository repository,
            ErrorNotifier tracker,
            OfflineModeController featureFlags) {
        this.repository = repository;
        this.inaccessibleTracker = tracker;
        this.featureFlags = featureFlags;
    }

    /**
     * Callers here pass true after a selection and false once nothing is left selected, so the
     * flag follows whether a selection exists rather than whether a request is running.
     */
    private void setLoading(boolean loading) {
        this.loading = loading;
        loadingEvents.postValue(this.loading);
    }

    @Override
    public void onItemSelectionChanged(@NonNull ParamListItem item, boolean filterSelected) {
        if (!multiselect && filterSelected) {
            clearSelection();
        }

        setItemSelected(item.getId(), filterSelected);

        if (!multiselect && filterSelected) {
            selectedItemEvents.postValue(selectedItemsById.get(item.getId()));
        }

        notifyReady();
        refreshVisibleItems();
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

    /**
     * True once loading the list has failed (the layout then shows its error state).
     */
    public boolean hasError() {
        return errorEvents.getValue() != null;
    }

    public ErrorNotifier getInaccessibleTracker() {
        return inaccessibleTracker;
    }

    public BooleanLiveData getReadyEvents() {
        return readyEvents;
    }

    public MediatorLiveData<List<SelectedParamListItem>> getItemsLiveData() {
        return itemsLiveData;
    }

    @Bindable
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Built from the master map, so items hidden by the current search are still returned; order
     * follows hash-map iteration, not ordinal.
     */
    public List<ParamListItem> getSelectedItems() {
        List<ParamListItem> selectedItems = new ArrayList<>();
        for (SelectedParamListItem item : selectedItemsById.values()) {
            if (item.isSelected()) {
                selectedItems.add(item);
            }
        }

        return selectedItems;
    }

    @Override
    protected void onCleared() {
        // Stops a running fetch so its callbacks do not post into a cleared model.
        if (request != null && !request.isDisposed()) {
            request.dispose();
        }

        super.onCleared();
    }

    public LiveData<ParamListItem> getSelectedItemEvents() {
        return selectedItemEvents;
    }


    /**
     * Later methods read paramField and listValue, so this must be called before anything else.
     * readyEvents is reset to false before loading. When offline and the field has no list,
     * nothing is loaded and the item list keeps its previous contents.
     */
    public void loadParams(
            ParamFieldModel paramField,
            ListParamValue listValue,
            String reportTable,
            String filterValue,
            List<ParamValue<?>> paramValues) {
        this.paramField = paramField;
        this.multiselect = paramField.isListMultiselect();
        this.paramValues = paramValues;
        this.reportTable = reportTable;
        this.listValue = listValue;
        this.filterValue = filterValue;
        readyEvents.postValue(false);
        setErrorMessage(paramField.getMessage());

        if (featureFlags.isOffline()) {
            ParamList paramList = paramField.getParamList();

            if (paramList != null) {
                onItemsLoaded(paramList);
            }
        } else {
            loadItems();
        }
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        changeRegistry.remove(callback);
    }

    /**
     * Rebuilds the map from the new items and carries over each id's flag, so ids missing from the
     * new list drop out. Example: the map {a: selected, b: unselected} and the new list [a, c]
     * give {a: selected, c: unselected}.
     */
    private void updateSelectedItems(List<ParamListItem> allItems) {
        Map<String, SelectedParamListItem> updatedItems = new HashMap<>();

        for (ParamListItem item : allItems) {
            //check if item is 'selected'
            SelectedParamListItem currSelected = selectedItemsById.get(item.getId());
            boolean selected = currSelected != null ? currSelected.isSelected() : false;

            SelectedParamListItem updated = new SelectedParamListItem(item, selected);
            updatedItems.put(item.getId(), updated);
        }

        selectedItemsById = updatedItems;

        //only force selections on init (all items in selectedItemsById marked as unselected)
        if (!selectionLoaded && listValue != null) {
            for (ParamListItem itemDto : listValue.getValue()) {
                // Ids in the value that are absent from the loaded list leave the map unchanged,
                // but each one still sets loading to true and posts ready.
                setItemSelected(itemDto.getId(), true);
            }

            selectionLoaded = true;
        }

        refreshVisibleItems();
    }

    private void updateSearchState() {
        // the message is only shown while no item is filtered out
        boolean showClear =
                !TextUtils.isEmpty(errorMessage) && visibleItems.size() == selectedItemsById.size();
        setErrorShown(showClear);
    }

    @Bindable
    public boolean isErrorShown() {
        return errorShown;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Repeating the same query does nothing, which avoids a needless refilter and post;
     * searchActive is true for any non-empty query.
     */
    public void setSearchQuery(String searchQuery) {
        if (!TextUtils.equals(searchQuery, this.searchQuery)) {
            searchActive.set(!TextUtils.isEmpty(searchQuery));
            this.searchQuery = searchQuery;
            refreshVisibleItems();
        }
    }

    private void notifyReady() {
        readyEvents.postValue(true);
    }

    private void loadItems() {
        // Sends the id of the first item in the current value, or null. On failure the error is
        // posted, which makes hasError report true, and the message is cleared, which also hides
        // it.
        request =
                repository.fetchParamList(paramField.getId(), reportTable, paramValues,
                                filterValue, getFirstSelectedId())
                        .subscribe(
                                list -> onItemsLoaded(list),
                                error -> {
                                    errorEvents.postValue(error);
                                    setErrorMessage(null);
                                });
    }

    private void refreshVisibleItems() {
        visibleItems.clear();

        for (SelectedParamListItem item : selectedItemsById.values()) {
            // Matching is a case-insensitive substring test, so the query "ab" keeps "Cabin"; a
            // null or empty query keeps every item.
            if (TextUtils.isEmpty(searchQuery) || item.getTitle().toLowerCase()
                    .contains(searchQuery.toLowerCase())) {
                visibleItems.add(new SelectedParamListItem(item, item.isSelected()));
            }
        }

        // Orders by ascending ordinal, because the map's iteration order is not meaningful.
        Collections.sort(visibleItems, (left, right) -> left.getOrdinal() - right.getOrdinal());
        updateSearchState();
        itemsLiveData.postValue(visibleItems);
    }

    /**
     * Returns null for a missing value, an empty list or a null first entry.
     */
    private String getFirstSelectedId() {
        if (listValue != null) {
            List value = listValue.getValue();

            if (value != null && !value.isEmpty()) {
                ParamListItem selected = (ParamListItem) value.get(0);

                if (selected != null) {
                    return selected.getId();
                }
            }
        }

        return null;
    }

    /**
     * Writes the loaded items and message back onto the field, then rebuilds the selection from
     * the field's list, and only when the field reports one.
     */
    private void onItemsLoaded(ParamList paramList) {
        inaccessibleTracker.setInaccessibleCount(paramList.getInaccessibleCount());
        paramField.setList(paramList.getItems());
        paramField.setMessage(paramList.getMessage());

        if (paramField.getParamList() != null) {
            updateSelectedItems(paramField.getParamList()
                    .getItems()); //filtering occurs in visibleItems refresh
        }
    }

    /**
     * An unknown id leaves the map unchanged but still updates loading and ready. Deselecting
     * scans the whole map, so loading stays true while any other item, even one hidden by the
     * search, is still selected.
     */
    private void setItemSelected(String id, boolean selected) {
        SelectedParamListItem item = selectedItemsById.get(id);

        if (item != null) {
            item.setSelected(selected);
        }

        if (selected) {
            setLoading(true);
            notifyReady();
        } else {
            boolean hasAnySelected = false;

            //check if any selected
            for (SelectedParamListItem checkItem : selectedItemsById.values()) {
                if (checkItem.isSelected()) {
                    hasAnySelected = true;
                    break;
                }
            }

            if (hasAnySelected) { //there are still other items selected
                setLoading(true);
                notifyReady();
            } else {
                setLoading(false);
            }
        }
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        // A null or empty message hides the message area.
        setErrorShown(!TextUtils.isEmpty(errorMessage));
        // data binding id of errorMessage
        changeRegistry.notifyChange(this, 86);
    }

    public void setErrorShown(boolean errorShown) {
        this.errorShown = errorShown;
        // data binding id of errorShown
        changeRegistry.notifyChange(this, 87);
    }

    public void setShowProgress(boolean show) {
        this.showProgress.set(show);
    }

    /**
     * Clears every item in the map, including items hidden by the current search, then republishes
     * the list.
     */
    public void clearSelection() {
        for (SelectedParamListItem item : selectedItemsById.values()) {
            item.setSelected(false);
        }

        //clear pending on clear
        setLoading(false);
        notifyReady();
        refreshVisibleItems();
    }

    /**
     * Selects every loaded item, including items hidden by the current search.
     */
    public void selectAll() {
        for (SelectedParamListItem item : selectedItemsById.values()) {
            item.setSelected(true);
        }

        setLoading(true);
        notifyReady();
        refreshVisibleItems();
    }

}
