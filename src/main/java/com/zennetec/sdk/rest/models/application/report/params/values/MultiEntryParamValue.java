/*
 * Holds a report parameter whose value is an ordered list of ParamValueWrapper entries, reported
 * as type MULTI_ENTRY. Entries are wrapped through ParamValueWrapper.create when added. The list
 * can be grown, trimmed from the end, cleared, copied or joined into comma-separated text.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MultiEntryParamValue extends ParamValue<ArrayList<ParamValueWrapper>> {

    MultiEntryParamValue() {
    }

    /**
     * Constructs a new instance of {@code MultiEntryParamValue}.
     *
     * @param id    the parameter identifier
     */
    public MultiEntryParamValue(String id) {
        super(id);
        this.value = new ArrayList<>();
    }

    /**
     * A null value gives an empty list, not a list holding one entry.
     */
    public MultiEntryParamValue(String id, ParamValue<?> value) {
        super(id);
        this.value = value == null ? new ArrayList<>() :
                new ArrayList<>(Collections.singleton(ParamValueWrapper.create(value)));
    }

    public MultiEntryParamValue(String id, List<ParamValue<?>> values) {
        super(id);

        ArrayList<ParamValueWrapper> list = new ArrayList<>();

        // A null list of values also yields an empty, non-null list, so addParamValue and
        // removeLast will act on it.
        if (values == null) {
            this.value = list;
        } else {
            for (ParamValue<?> value : values) {
                list.add(ParamValueWrapper.create(value));
            }

            this.value = list;
        }
    }

    /**
     * Stores the given list itself, so later changes the caller makes to it show up here; a null
     * list stays null.
     */
    public MultiEntryParamValue(String id, ArrayList<ParamValueWrapper> value) {
        super(id);
        this.value = value;
    }

    public void addParamValue(ParamValue<?> parameterValue) {
        // With a null list the call does nothing rather than creating one.
        if (value != null) {
            value.add(ParamValueWrapper.create(parameterValue));
        }
    }

    public void removeLast() {
        if (value != null && !value.isEmpty()) {
            value.remove(value.size() - 1);
        }
    }

    public void remove(ParamValueWrapper toBeRemovedParameterValue) {
        // Removes the first entry equal to the argument, if there is one.
        value.remove(toBeRemovedParameterValue);
    }

    public void clear() {
        if (value != null) {
            value.clear();
        }
    }

    @Override
    public ParamValueType getType() {
        return ParamValueType.MULTI_ENTRY;
    }

    @Override
    public boolean isEmpty() {
        return value == null || value.isEmpty();
    }

    @Override
    public ParamValue clone() {
        ArrayList<ParamValueWrapper> clonedValues = new ArrayList<>();

        // Each entry is passed through ParamValueWrapper.create into a new list, and only the id
        // goes with it to the copy.
        for (ParamValueWrapper wrapper : value) {
            clonedValues.add(ParamValueWrapper.create(wrapper));
        }

        return new MultiEntryParamValue(id, clonedValues);
    }

    @Override
    public String toString() {
        // Joins each entry's toString with commas; for example, entries "a" and "b" give "a,b",
        // and a null list gives an empty string.
        return value == null ? "" : TextUtils.join(",", value);
    }
}
