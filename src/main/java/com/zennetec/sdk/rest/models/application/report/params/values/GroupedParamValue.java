/*
 * Holds a list of child parameter values as one GROUPED parameter. Printing, emptiness and copying
 * all work from that list.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupedParamValue extends ParamValue<ArrayList<ParamValue>> {

    /**
     * Leaves value null until the parcel reader or a caller sets it.
     */
    public GroupedParamValue() {}

    public GroupedParamValue(String fieldName) {
        this(fieldName, null);
    }

    public GroupedParamValue(String fieldName, List<ParamValue> conditionList) {
        super(fieldName);
        // The list is copied, so later changes to the caller's list do not change this group. A
        // null list becomes an empty list.
        this.value = (conditionList != null) ? new ArrayList<ParamValue>(conditionList) : new ArrayList<ParamValue>();
    }

    @Override
    public ParamValueType getType() {
        return ParamValueType.GROUPED;
    }

    @Override
    public String toString() {
        ArrayList<ParamValue> cList = new ArrayList<>();
        for (ParamValue p : value) {
            // Empty children are skipped and the rest cloned. TextUtils.join then calls toString
            // on each. Example: children printing "true", an empty date and "3.5" give "true,
            // 3.5".
            if (p.isEmpty()) {
                continue;
            }

            cList.add(p.clone());
        }

        return TextUtils.join(", ", cList);
    }

    @Override
    public boolean isEmpty() {
        // True only when there are no children. A group made only of empty children still counts
        // as non-empty.
        return value.isEmpty();
    }

    @Override
    public ParamValue clone() {
        ArrayList<ParamValue> list = new ArrayList<>();
        // Each child is cloned, so the copy shares no child objects with this group.
        for (ParamValue pv : value) {
            list.add(pv.clone());
        }

        GroupedParamValue copy = new GroupedParamValue(this.id, list);
        copy.encryptionTable = encryptionTable;
        copy.encryptionField = encryptionField;
        return copy;
    }
}
