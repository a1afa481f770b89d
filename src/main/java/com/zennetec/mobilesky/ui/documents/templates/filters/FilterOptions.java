/*
 * View model behind a filter's value list. It clones the chosen CellFilter and applies each
 * checkbox toggle to that clone. It then publishes the visible and selected value lists, the
 * filter itself and whether every value is selected. setFilter must run with a filter before any
 * toggle, selectAll, deselectAll or clearSelections, since those use the clone directly. Search
 * text narrows the published value list by a case-insensitive match on each value's first string,
 * while the selected list stays complete.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.utils.lifecycle.BooleanLiveData;
import com.zennetec.sdk.utils.parcelable.Pair;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FilterOptions extends ViewModel implements FilterValueAdapter.OnValueCheckedListener{
    private CellFilter selectedFilter;
    /**
     * True when the clone's selected count equals its value count. Written only by
     * publishAllSelected.
     */
    private MutableLiveData<Boolean> allSelected = new MutableLiveData<>(false);
    private MutableLiveData<FilterValueState> valueLists = new MutableLiveData<>();
    private MutableLiveData<CellFilter> filterLive = new MutableLiveData<>();
    private String searchText;
    private String filterTitle;
    /**
     * Tells the view whether to show the All header. It is true whenever no search text is set.
     */
    private BooleanLiveData headerChecked = new BooleanLiveData(true);

    /**
     * Snapshot of the two lists for one publish. The constructor copies both into its own lists,
     * so later changes to the source lists do not show up here.
     */
    public static class FilterValueState {
        List<Pair> allValues = new ArrayList<>();
        List<Pair> selectedValues = new ArrayList<>();

        public FilterValueState(List<Pair> all, List<Pair> selected) {
            allValues.addAll(all);
            selectedValues.addAll(selected);
        }
    }

    @Inject
    public FilterOptions() {

    }

    /**
     * Lower-cases both strings before the substring test. A null str never matches; searchStr must
     * be non-null, which publishValues ensures by calling this only with non-empty search text.
     */
    private boolean containsIgnoreCase(String str, String searchStr) {
        if (str == null) return false;

        return str.toLowerCase().contains(searchStr.toLowerCase());
    }

    @Override
    public void onValueToggled(String filterTitle, Pair value, boolean checked, boolean backendFilter) {
        // The header row reports a null value with the title All. For backend filters any tap on
        // it clears the selection. For local filters, checked selects every value and unchecked
        // clears them.
        if (value == null && "All".equals(filterTitle)) {
            if (backendFilter) {
                // backend filters clear the selection when toggling the "Any" option
                deselectAll();
            } else if (checked) {
                selectAll();
            } else {
                deselectAll();
            }
        } else {
            if (checked) {
                selectedFilter.selectValue(value);
            } else {
                selectedFilter.unselectValue(value);
            }

            // For backend filters, checking every value one by one collapses into an empty
            // selection, which the adapter shows with the header checked. For example, 3 values
            // with 3 selected become 0 selected.
            int allValuesCount = selectedFilter.getAllValues().size();
            int checkedValueCount = selectedFilter.getSelectedValues().size();
            if (backendFilter && allValuesCount == checkedValueCount) {
                selectedFilter.clearSelection();
            }

            // Values are published first, then the filter, then the all-selected flag. The flag is
            // computed after any backend collapse above.
            publishValues();
            publishFilter();
            publishAllSelected();
        }
    }

    private void publishFilter() {
        filterLive.setValue(selectedFilter);
    }

    private void publishAllSelected() {
        // With no filter the flag is false. A filter with no values counts as all selected, since
        // 0 equals 0.
        boolean isAllSelected = selectedFilter != null && selectedFilter.getAllValues().size() == selectedFilter.getSelectedValues().size();
        allSelected.setValue(isAllSelected);
    }

    /**
     * Builds fresh lists on every call and publishes them even when selectedFilter is null, in
     * which case both lists are empty.
     */
    private void publishValues() {
        List<Pair> allValues = new ArrayList<>();
        List<Pair> selectedValues = new ArrayList<>();

        if (selectedFilter != null) {
            // if there is no filter value search specified let the view handle showing the "All" filter value
            if (TextUtils.isEmpty(searchText)) {
                headerChecked.setValue(true);
                allValues.addAll(selectedFilter.getAllValues());
                selectedValues.addAll(selectedFilter.getSelectedValues());
            } else {
                // the "All" header is only shown when the search matches the filter title
                headerChecked.setValue(containsIgnoreCase(filterTitle, searchText));
                // The match is on getFirst only. For example, search text "ne" keeps values whose
                // first string is "None" or "New" but drops "Open".
                List<Pair> all = selectedFilter.getAllValues();
                for (Pair pair : all) {
                    if (containsIgnoreCase(pair.getFirst(), searchText)) {
                        allValues.add(pair);
                    }
                }
                // Selected values are not narrowed by the search, so the adapter can still show a
                // selected value as checked when it reappears in the list.
                selectedValues.addAll(selectedFilter.getSelectedValues());
            }
        }
        valueLists.setValue(new FilterValueState(allValues,
                selectedValues));
    }

    public LiveData<CellFilter> getFilterLive() {
        return filterLive;
    }

    public LiveData<FilterValueState> getValueLists() {
        return valueLists;
    }

    public LiveData<Boolean> getHeaderChecked() {
        return headerChecked;
    }

    /**
     * A null filter keeps the previous clone but still republishes, so observers get the current
     * state again.
     */
    public void setFilter(CellFilter filter) {
        if (filter != null) {
            this.selectedFilter = filter.clone();
        }
        publishValues();
        publishAllSelected();
    }

    /**
     * Unlike deselectAll, this also republishes the all-selected flag.
     */
    public void clearSelections() {
        selectedFilter.clearSelection();
        publishValues();
        publishFilter();
        publishAllSelected();
    }

    /**
     * Sets the selection to the full value list. Values and filter are published, but allSelected
     * keeps its last computed value.
     */
    public void selectAll() {
        selectedFilter.setSelectionList(selectedFilter.getAllValues());
        publishValues();
        publishFilter();
    }

    public void setFilterTitle(String id) {
        this.filterTitle = id;
    }

    public void setSearchText(String text) {
        // only work on the list of values if the list is changing
        if (!TextUtils.equals(searchText, text)) {
            searchText = text;
            publishValues();
        }
    }

    public void deselectAll() {
        selectedFilter.clearSelection();
        publishValues();
        publishFilter();
    }
}
