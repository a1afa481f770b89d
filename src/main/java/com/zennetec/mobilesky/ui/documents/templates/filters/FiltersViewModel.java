/*
 * Holds every filter and category of a report, keyed by id, and republishes sorted snapshots
 * whenever they change. load merges the given filters and categories into the maps,
 * updateSelection replaces one filter's selection, clearSelections empties all selections, and
 * reset clears the maps before loading. Each of these ends in publishFilters. That method sorts a
 * fresh list, sets it on both filterList and filterListCopy, sets the sorted categories and posts
 * whether more than one category exists.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.zennetec.sdk.rest.models.application.report.documents.filters.Category;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FilterMode;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel;
import com.zennetec.sdk.utils.lifecycle.BooleanLiveData;
import com.zennetec.sdk.utils.parcelable.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class FiltersViewModel extends ViewModel {
    /**
     * Keyed by getId, so a second filter with the same id replaces the first.
     */
    private Map<String, CellFilter> cellFilters = new HashMap<>();
    private Map<String, FiltersModel> filtersModels = new HashMap<>();
    private Map<String, Category> categories = new HashMap<>();

    private MediatorLiveData<List<CellFilter>> filterList;
    /**
     * Because one list object goes to both live data, a consumer that reorders or edits the list
     * from one also changes what the other holds.
     */
    private MediatorLiveData<List<CellFilter>> filterListCopy;
    private MediatorLiveData<List<Category>> categoryList;
    private BooleanLiveData multipleCategoriesFlag;

    @Inject
    public FiltersViewModel() {
        FilterMode.getDefault();
        filterList = new MediatorLiveData<>();
        filterListCopy = new MediatorLiveData<>();
        categoryList = new MediatorLiveData<>();
        multipleCategoriesFlag = new BooleanLiveData();
        // loadingFlag is declared after the constructor, but it is assigned here, so the flag
        // exists before any load or clear call.
        loadingFlag = new BooleanLiveData();
    }
    private BooleanLiveData loadingFlag;

    /**
     * Chooses the sort from the first element only, so the list must not be empty. publishFilters
     * checks the size before calling.
     */
    private boolean isFiltersModelList(List<CellFilter> filters) {
        return filters.get(0) instanceof FiltersModel;
    }

    /**
     * Sorts in place. FiltersModel lists are ordered by ascending ordinal, so ordinals 2, 0, 1
     * become 0, 1, 2; other lists are ordered by title.
     */
    private void sortFilters(List<CellFilter> cellFilters, boolean isFiltersModel) {

        if (isFiltersModel) {
            Collections.sort(cellFilters, (o1, o2) -> o1.getOrdinal() - o2.getOrdinal());
        } else {
            Collections.sort(cellFilters, (o1, o2) -> o1.getTitle().compareTo(o2.getTitle()));
        }
    }

    private void publishFilters() {
        List<CellFilter> filters = getFilters();

        // Skipped for an empty list, because isFiltersModelList reads element 0.
        if (filters.size() > 0) {
            sortFilters(filters, isFiltersModelList(filters));
        }

        filterList.setValue(filters);
        // filterList and filterListCopy receive the same list.
        filterListCopy.setValue(filters);
        categoryList.setValue(getCategories());
        // This uses postValue while the lists use setValue, so the flag reaches observers later
        // than the lists. For example, two loaded categories post true.
        multipleCategoriesFlag.postValue(categories.size() > 1);
    }

    public void onModeChanged(FilterMode mode) {}

    /**
     * id must be a key that is already loaded. An unknown id gives null, and the setSelection call
     * then fails with a NullPointerException.
     */
    public void updateSelection(String id, List<Pair> selectedValues) {
        CellFilter target = cellFilters.get(id);
        target.setSelection(selectedValues);
        publishFilters();
    }

    /**
     * Creates a snapshot copy of the current filters.
     *
     * @return the filters currently held by this view model.
     */
    public List<CellFilter> getFilters() {
        return new ArrayList<CellFilter>(cellFilters.values());
    }

    public LiveData<List<CellFilter>> getFilterList() {
        return filterList;
    }

    /**
     * Returns a new list sorted by ascending category ordinal, so callers can change it without
     * touching the map.
     */
    List<Category> getCategories() {
        ArrayList<Category> list = new ArrayList<Category>(categories.values());
        Collections.sort(list, (o1, o2) -> o1.getOrdinal() - o2.getOrdinal());
        return list;
    }

    LiveData<List<Category>> getCategoryList() {
        return categoryList;
    }

    public LiveData<List<CellFilter>> getFilterListCopy() {
        return filterListCopy;
    }

    BooleanLiveData getLoadingFlag() {
        return loadingFlag;
    }

    BooleanLiveData getMultipleCategoriesFlag() {
        return multipleCategoriesFlag;
    }

    /**
     * Merges the input: new ids are added, matching ids are replaced and earlier entries stay.
     * Both lists must be non-null, since they are iterated directly.
     */
    public void load(List<? extends CellFilter> filters, List<Category> categoryItems, FilterMode filterMode) {
        for (CellFilter filter : filters) {
            cellFilters.put(filter.getId(), filter);
        }

        for (Category category : categoryItems) {
            categories.put(category.getId(), category);
        }

        // Marks loading as finished before publishing. clearSelections posts true instead.
        loadingFlag.postValue(false);
        publishFilters();
    }

    /**
     * Clears each stored filter in place, posts true to loadingFlag, then republishes.
     */
    public void clearSelections() {
        for (CellFilter filter : cellFilters.values()) {
            filter.clearSelection();
        }
        loadingFlag.postValue(true);
        publishFilters();
    }

    /**
     * Empties all three maps first, so only the given filters and categories remain after the
     * load.
     */
    void reset(List<? extends CellFilter> filters, List<Category> categoryItems, FilterMode filterMode) {
        cellFilters.clear();
        filtersModels.clear();
        categories.clear();
        load(filters, categoryItems, filterMode);
    }
}
