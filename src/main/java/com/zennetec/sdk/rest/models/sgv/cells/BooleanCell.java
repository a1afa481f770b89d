/*
 * Holds a yes/no cell parsed by Gson; its value joins the parent's fields in equality and hashing.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A cell with a yes/no value.
 */
public class BooleanCell extends Cell {
    @SerializedName("Value")
    boolean value;

    public boolean getValue() {
        return value;
    }

    @Override
    public CellType getType() {
        return CellType.BOOLEAN;
    }

    @Override
    public boolean isEmpty() {
        // A primitive boolean has no missing state, so the cell never counts as empty.
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        return value == ((BooleanCell) o).value;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), value);
    }
}
