/*
 * Holds the state of the backend filter screen: a map of filters keyed by id, plus observable item
 * count, multi-select, enabled and visible flags. load stores the mode, count and multi-select
 * setting, merges the given filters into the map and posts the screen state. getSortedFilters
 * reads the map back as a sorted list. Filters from earlier loads stay in the map, because nothing
 * here removes entries.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FilterMode;
import com.zennetec.sdk.utils.lifecycle.BooleanLiveData;
import com.zennetec.sdk.utils.lifecycle.IntLiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BackendFilterViewModel extends ViewModel {
    /**
     * Keyed by getId, so a later filter with the same id replaces the earlier one.
     */
    private Map<String, CellFilter> cellFilters = new HashMap<>();
    private MutableLiveData<FilterScreen> backendState = new MutableLiveData<>(FilterScreen.BACKEND_FILTER_STATE_FRAGMENT);
    private IntLiveData itemCount = new IntLiveData();
    private BooleanLiveData multiSelect = new BooleanLiveData(true);
    private BooleanLiveData enabledFlag = new BooleanLiveData(false);
    private BooleanLiveData visibleFlag = new BooleanLiveData(false);

    private FilterMode filterMode = FilterMode.getDefault();

    private void setItemCount(int count) {
        itemCount.setValue(count);
    }

    private void setMultiSelect(boolean select) {
        multiSelect.setValue(select);
    }

    /**
     * Copies the map values into a new list before sorting, so callers can reorder the result
     * without touching the map. When sort is true, filters are ordered by ascending ordinal:
     * ordinals 3, 1, 2 come back as 1, 2, 3. When sort is false, they are ordered by title.
     */
    public List<CellFilter> getSortedFilters(boolean sort) {
        ArrayList<CellFilter> filters = new ArrayList<>(cellFilters.values());

        if (sort) {
            Collections.sort(filters, (o1, o2) -> o1.getOrdinal() - o2.getOrdinal());
        } else {
            Collections.sort(filters, (o1, o2) -> o1.getTitle().compareTo(o2.getTitle()));
        }

        return filters;
    }

    public FilterMode getFilterMode() {
        return filterMode;
    }

    public BooleanLiveData getEnabledFlag() {
        return enabledFlag;
    }

    public BooleanLiveData getVisibleFlag() {
        return visibleFlag;
    }

    public IntLiveData getItemCount() {
        return itemCount;
    }

    public BooleanLiveData getMultiSelect() {
        return multiSelect;
    }

    /**
     * The mode, item count and multi-select value are applied even when filters is null. Only the
     * map merge and the state post are skipped in that case.
     */
    public void load(List<? extends CellFilter> filters, FilterMode filterMode, int itemCount, boolean multiSelect) {
        this.filterMode = filterMode;
        setItemCount(itemCount);
        setMultiSelect(multiSelect);

        if (filters == null) {
            return;
        }

        for (CellFilter filter : filters) {
            cellFilters.put(filter.getId(), filter);
        }

        // postValue can be called from any thread and delivers later on the main thread, unlike
        // the setValue calls made through the setters above.
        backendState.postValue(FilterScreen.BACKEND_FILTER_STATE_FRAGMENT);
    }

    /**
     * The new flag reaches observers only after the main thread runs the posted task. Several
     * quick posts can collapse into the last value.
     */
    public void setEnabledFlag(boolean flag) {
        enabledFlag.postValue(flag);
    }

    public void setVisibleFlag(boolean flag) {
        visibleFlag.postValue(flag);
    }

    /**
     * Delegates to load, which does not clear the existing map first, so filters are merged rather
     * than replaced.
     */
    void reload(List<CellFilter> filters, FilterMode filterMode, int itemCount, boolean multiSelect) {
        load(filters, filterMode, itemCount, multiSelect);
    }
}
