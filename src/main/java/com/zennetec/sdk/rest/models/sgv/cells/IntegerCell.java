/*
 * Integer number cell whose boxed Integer value stays null when missing, which makes
 * NumberCell.isEmpty true; the type is fixed to INTEGER.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A number cell holding an integer value.
 */
public class IntegerCell extends NumberCell {
    @SerializedName("Value")
    Integer value;

    @Override
    public Integer getValue() {
        return value;
    }

    @Override
    public CellType getType() {
        return CellType.INTEGER;
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        // The cast is safe after the class check in super.equals; a null value equals only another
        // null value.
        return Objects.equals(value, ((IntegerCell) o).value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), value);
    }
}
