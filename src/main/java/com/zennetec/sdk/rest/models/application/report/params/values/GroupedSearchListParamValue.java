package com.zennetec.sdk.rest.models.application.report.params.values;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 *
 * Parameter value holding a list of search list values.
 */
@Parcel
public class GroupedSearchListParamValue extends ParamValue<ArrayList<SearchListValue>> {

    /**
     * Empty constructor for parceler.
     */
    public GroupedSearchListParamValue() {
    }

    // true when the list holds a single item that carries no item ids
    private boolean isParamsContainsOnlyNoneValue(){
        // A single entry whose itemIds is null or empty counts as no selection. A single null
        // entry does not match here.
        return value.size() == 1 && value.get(0) != null && (value.get(0).itemIds == null || value.get(0).itemIds.isEmpty());
    }

    @Override
    public ParamValueType getType() {
        return ParamValueType.SEARCH_LIST;
    }

    @Override
    public boolean isEmpty() {
        // Empty means a null list, a list with no entries, or one entry without item ids. Two such
        // entries are not empty.
        return value == null || value.isEmpty() || isParamsContainsOnlyNoneValue();
    }

    @Override
    public String toString() {
        return "GroupedSearchListParamValue{" +
                "id='" + id + '\'' +
                ", value=" + value +
                '}';
    }

    /**
     * Constructs a GroupedSearchListParamValue instance with specified arrays of searchListValue.
     *
     * @param searchListValues a list of searchListValues to build
     */
    public GroupedSearchListParamValue(String id, List<SearchListValue> searchListValues) {
        super(id);
        // The caller's list is copied, so later changes to it do not reach this value. A null list
        // becomes an empty list rather than null.
        value = searchListValues != null ? new ArrayList<>(searchListValues) : new ArrayList<SearchListValue>();
    }

    @Override
    public ParamValue clone() {
        ArrayList<SearchListValue> list = new ArrayList<>();
        for (SearchListValue searchList : value) {
            // Each entry is rebuilt from its item ids, so the clone holds its own SearchListValue
            // instances instead of sharing this value's entries.
            list.add(SearchListValue.create(searchList.itemIds));
        }
        return new GroupedSearchListParamValue(id, list, encryptionTable, encryptionField);
    }

    /**
     * Constructs a GroupedSearchListParamValue instance with encryptionTable and encryptionField added
     *
     * @param encryptionTable encryptionTable
     * @param encryptionField encryptionField
     * */
    public GroupedSearchListParamValue(String id, List<SearchListValue> searchListValues,
                                          String encryptionTable,
                                          String encryptionField
    ){
        this(id, searchListValues);
        this.encryptionTable = encryptionTable;
        this.encryptionField = encryptionField;
    }
}
