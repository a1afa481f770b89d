/*
 * Models a list-type report parameter whose value is a list of ParamListItem objects, with helpers
 * for matching, removing and printing items. isEmpty treats a list holding exactly one non-null
 * item with an empty id like no selection, which also makes equalsTo return false for it.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.text.TextUtils;

import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;

import java.util.ArrayList;
import java.util.List;

public class ListParamValue extends ParamValue<ArrayList<ParamListItem>> {

    ListParamValue() {

    }

    private boolean isParamsContainsOnlyNoneValue() {
        // True only for a one-item list whose sole item has an empty id string; two items or a
        // null sole item give false.
        return value.size() == 1 && value.get(0) != null && value.get(0).getId().isEmpty();
    }

    public boolean equalsTo(ParamListItem paramListItem) {
        // An empty value matches nothing, including the one-item empty-id case.
        if(isEmpty()) return false;

        for (ParamListItem param : value ) {
            // TextUtils.equals is null-safe, so two null ids or two null titles count as equal; id
            // and title must both match.
            if (TextUtils.equals(param.getId(), paramListItem.getId()) && TextUtils.equals(param.getTitle(), paramListItem.getTitle())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public ParamValueType getType() {
        return ParamValueType.LIST;
    }

    @Override
    public boolean isEmpty() {
        return value == null || value.isEmpty() || isParamsContainsOnlyNoneValue();
    }

    public void removeItem(String s) {
        // Removes only the first item whose id matches. Returning right after remove ends the loop
        // before the changed list is iterated again, which would throw
        // ConcurrentModificationException.
        for (ParamListItem item : value) {
            if (TextUtils.equals(item.getId(), s)) {
                value.remove(item);
                return;
            }
        }
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        for (ParamListItem param : value) {
            if (sb.length() != 0) {
                sb.append(", ");
            }

            // Joins titles with ", "; titles A and B give "A, B".
            sb.append(param.getTitle());

        }

        return sb.toString();
    }

    public ListParamValue(String id, List<ParamListItem> value) {
        super(id);
        // Copies the items into a new ArrayList so the caller's list is not aliased, though the
        // items themselves are shared.
        this.value = new ArrayList<>(value);
    }

    @Override
    public ParamValue clone() {
        // Returns null when the first item is non-null but has a null param id; otherwise the copy
        // keeps id, value and both encryption fields.
        if(value != null && !value.isEmpty() && value.get(0) != null && (value.get(0).getParamId() == null)) {
            return null;
        }
        else {
            return new ListParamValue(id, value, encryptionTable, encryptionField);
        }
    }

    public ListParamValue(String id, List<ParamListItem> value, String encryptionTable,
            String encryptionField) {
        super(id);
        this.value = new ArrayList<>(value);
        this.encryptionTable = encryptionTable;
        this.encryptionField = encryptionField;
    }
}
