/*
 * Builds filters from the text cells of a list of items and narrows that list to the items
 * matching the values a user selected. Filters are keyed by cell id in cellFilters;
 * createCellFilters or createServerFilters rebuild that map and carry selections over by id from
 * the previous map, and setCellFilters or updateCellFilter copy selections into matching filters.
 * filter then applies the selections according to cellFilterType: in intersection mode every
 * selected filter must match an item, in union mode one match is enough, and in any other mode the
 * list is returned unchanged. Server filter categories are kept separately and keep their selected
 * state across rebuilds.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters;

import android.content.Context;

import com.zennetec.sdk.rest.models.application.report.documents.templates.CellsItem;
import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.cells.IButtonCell;
import com.zennetec.sdk.rest.models.sgv.cells.TextValueCell;
import com.zennetec.sdk.utils.parcelable.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CellFilterController<I extends CellsItem> {
    private FilterMode cellFilterType = FilterMode.getDefault();
    private Map<String, CellFilter> cellFilters;
    private Map<String, Category> serverFilterCategories = new HashMap<>();

    private boolean containsAccessControlItem;
    private Context context;

    public CellFilterController(Context context) {
        cellFilters = new HashMap<>();
        this.context = context;
    }

    public CellFilterController(Context context, Map<String, CellFilter> cellFilters) {
        this.context = context;
        this.cellFilters = cellFilters;
    }


    public void clear() {
        cellFilters.clear();
    }

    /**
     * In any mode other than INTERSECTION or UNION the same list instance is returned without
     * filtering.
     */
    public List<I> filter(List<I> items) {
        switch (cellFilterType) {
            case INTERSECTION:
                return filterIntersection(items);
            case UNION:
                return filterUnion(items);
            default:
                return items;
        }
    }

    public void clearFilterSelection() {
        for (CellFilter cellFilter : cellFilters.values()) {
            cellFilter.clearSelection();
        }
    }

    public FilterMode getCellFilterType() {
        return cellFilterType;
    }

    /**
     * With isService true, every filter is returned in map order. Otherwise, filters whose values
     * all share one text are dropped as offering no real choice, and the rest are sorted by title;
     * for example, values A, A is dropped, while A, B is kept.
     */
    public List<CellFilter> getCellFiltersList(boolean isService) {
        if(isService)
            return new ArrayList<>(cellFilters.values());

        List<CellFilter> cellFilterList = new ArrayList<>(cellFilters.values());
        ArrayList<CellFilter> cellFilterWithOnlyOneItem = new ArrayList<>();
        for (CellFilter cellFilter : cellFilterList) {
            if (containsOnlyOneValue(cellFilter.getAllValues())) {
                cellFilterWithOnlyOneItem.add(cellFilter);
            }
        }
        cellFilterList.removeAll(cellFilterWithOnlyOneItem);
        if (isService) {
            Collections.sort(cellFilterList, (o1, o2) -> o1.getOrdinal() - o2.getOrdinal());
        } else {
            Collections.sort(cellFilterList, (o1, o2) -> o1.getTitle().compareTo(o2.getTitle()));
        }
        return cellFilterList;
    }

    public List<Category> getServerFilterCategoryList() {
        return new ArrayList<>(serverFilterCategories.values());
    }

    public boolean hasAccessControlItem() {
        return containsAccessControlItem;
    }

    public boolean isActive() {
        for (CellFilter cellFilter : cellFilters.values()) {
            if (!cellFilter.getSelectedValues().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public boolean isServerFilterActive() {
        for (CellFilter cellFilter : cellFilters.values()) {
            if (!cellFilter.getSelectedValues().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public void setCellFilterType(FilterMode cellFilterType) {
        this.cellFilterType = cellFilterType;
    }

    /**
     * The selections are copied before clearFilterSelection runs, because the given filters may be
     * the very objects stored in cellFilters, and clearing first would erase the selections to be
     * applied. Given filters whose id is unknown here are ignored.
     */
    public void setCellFilters(Collection<CellFilter> cellFilters) {
        List<CellFilter> givenFilters = new ArrayList<>(cellFilters);
        List<List<Pair>> givenSelections = new ArrayList<>();
        for (CellFilter cellFilter : givenFilters) {
            givenSelections.add(new ArrayList<>(cellFilter.getSelectedValues()));
        }
        clearFilterSelection();
        for (int i = 0; i < givenFilters.size(); i++) {
            // The lookup is by id, so selections land on the stored filter objects rather than on
            // the objects that were passed in.
            CellFilter cellFilterToUpdate = this.cellFilters.get(givenFilters.get(i).getId());
            if (cellFilterToUpdate == null) {
                continue;
            }
            cellFilterToUpdate.getSelectedValues().addAll(givenSelections.get(i));
        }
    }

    /**
     * One filter is made per cell id, titled from the first cell seen with that id, and collects
     * the displayed text of every matching cell across all items. Null items give an empty filter
     * map.
     */
    public void createCellFilters(List<I> items) {
        Map<String, CellFilter> tempCellFilters = new HashMap<>();

        if (items != null) {
            for (CellsItem item : items) {
                if (item.isRestrictedAccess()) {
                    // This flag is only ever set to true here, so it stays set for later calls.
                    containsAccessControlItem = true;
                }
                for (Cell cell : item.getCells()) {
                    // Button cells are skipped even when they are text cells, so they never
                    // produce filters.
                    if (!(cell instanceof TextValueCell) || cell instanceof IButtonCell) {
                        continue;
                    }

                    CellFilter cellFilter = tempCellFilters.get(cell.getId());
                    if (cellFilter == null) {
                        String cellId = cell.getId();
                        cellFilter = new CellFilter(cellId, cell.getTitle());
                        tempCellFilters.put(cellId, cellFilter);
                    }
                    cellFilter.addValue(((TextValueCell) cell).getText(context).toString());
                }
            }
        }
        // Selections carry over by cell id from the previous filters, and filters whose id no
        // longer appears are dropped when the map is replaced.
        for (CellFilter cellFilter : tempCellFilters.values()) {
            String cellId = cellFilter.getId();
            if (cellFilters.get(cellId) != null) {
                cellFilter.setSelection(cellFilters.get(cellId).getSelectedValues());
            }
        }
        cellFilters = tempCellFilters;
    }

    public void createServerFilters(List<FiltersModel> newFilters, List<Category> newCategories) {
        Map<String, CellFilter> tempCellFilters = new HashMap<>();

        // A list filter gets one value per entry of its operator's list, as title and id; any
        // other filter gets a single value made from its own title and id.
        for (FiltersModel newFilter : newFilters) {
            tempCellFilters.put(newFilter.getId(), newFilter);
            if (newFilter instanceof ListFilter) {
                List<ParamListItem> items = ((ListFilter) newFilter).getOperator().getListFilter().getItems();
                for (ParamListItem item : items) {
                    newFilter.addValue(item.getTitle(), item.getId());
                }
            } else {
                newFilter.addValue(newFilter.getTitle(), newFilter.getId());
            }
        }

        for (CellFilter cellFilter : tempCellFilters.values()) {
            String cellId = cellFilter.getId();
            if (cellFilters.get(cellId) != null) {
                cellFilter.setSelection(cellFilters.get(cellId).getSelectedValues());
            }
        }
        cellFilters = tempCellFilters;

        Map<String, Category> tempServerFilterCategories = new HashMap<>();
        // Each new category takes the selected state of the old category with the same id, and
        // categories absent from the new list are dropped.
        for (Category newCategory : newCategories) {
            String categoryId = newCategory.getId();
            if (serverFilterCategories.get(categoryId) != null) {
                newCategory.setSelected(serverFilterCategories.get(categoryId).isSelected());
            }
            tempServerFilterCategories.put(categoryId, newCategory);
        }
        serverFilterCategories = tempServerFilterCategories;
    }

    /**
     * An unknown id is ignored, so a filter can only update a filter that already exists here.
     */
    public void updateCellFilter(CellFilter cellFilter) {
        CellFilter cellFilterToUpdate = cellFilters.get(cellFilter.getId());

        if (cellFilterToUpdate == null) {
            return;
        }
        cellFilterToUpdate.setSelection(cellFilter.getSelectedValues());
    }

    /**
     * Keeps an item only if, for every one of its text cells with selected filter values,
     * the cell's value is among those selected values.
     */
    private List<I> filterIntersection(List<I> items) {
        // if there is no active filtering - do not filter at all;
        if (!isFilterSelected()) {
            return items;
        }
        List<I> result = new ArrayList<>();

        // For example, with Color selected as Red and nothing selected for Size, an item with
        // Color Red and Size L passes, while an item with Color Blue fails.
        for (I item : items) {
            if (item == null) {
                continue;
            }
            // items without cells never pass
            boolean isFiltered = !item.getCells().isEmpty();
            for (Cell cell : item.getCells()) {
                // Cells without a filter, and cells whose filter has no selection, do not restrict
                // the item.
                CellFilter filter = cellFilters.get(cell.getId());
                if (filter == null) {
                    continue;
                }
                List<Pair> filterValues = filter.getSelectedValues();
                if (!filterValues.isEmpty() && cell instanceof TextValueCell) {
                    // The cell text is wrapped in a Pair with an empty second part, so a match
                    // depends on Pair equality with the stored selected pairs.
                    Pair cellValue = new Pair(((TextValueCell) cell).getText(context).toString(), "");
                    if (!filterValues.contains(cellValue)) {
                        isFiltered = false;
                        break;
                    }
                }
            }
            if (isFiltered) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * If the value of any text cell is selected in its filter - we return the item
     */
    private List<I> filterUnion(List<I> items) {
        // if there is no active filtering - do not filter at all;
        if (!isFilterSelected()) {
            return items;
        }

        List<I> result = new ArrayList<>();

        // An item is added at the first text cell whose value is selected in that cell's filter,
        // and the break stops it from being added twice; an item with no such cell is dropped.
        for (I item : items) {
            for (Cell cell : item.getCells()) {
                if (!(cell instanceof TextValueCell)) {
                    continue;
                }
                TextValueCell filterCell = (TextValueCell) cell;
                CellFilter filter = cellFilters.get(cell.getId());

                if (filter == null) {
                    continue;
                }
                List<Pair> filterValues = filter.getSelectedValues();
                Pair cellValue = new Pair(filterCell.getText(context).toString(), "");
                if (filterValues.contains(cellValue)) {
                    result.add(item);
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Return <code>true</code> if any filter in the collection is selected, and <code>false</code> otherwise.
     */
    private boolean isFilterSelected() {
        for (CellFilter filter : cellFilters.values()) {
            if (filter.isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null first parts are ignored, so a list holding one distinct text plus nulls still counts as
     * one value; an empty or single-entry list also counts as one value.
     */
    private boolean containsOnlyOneValue(List<Pair> pairs) {
        if (pairs.size() <= 1) {
            return true;
        }
        String value = pairs.get(0).getFirst();
        for (Pair pair : pairs) {
            if (pair.getFirst() != null && !pair.getFirst().equals(value)) {
                return false;
            }
        }
        return true;
    }
}
