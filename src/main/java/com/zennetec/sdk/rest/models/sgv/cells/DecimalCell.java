/*
 * Decimal number cell whose boxed Double value stays null when missing, which makes
 * NumberCell.isEmpty true; the type is fixed to DECIMAL.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A number cell holding a decimal value.
 */
public class DecimalCell extends NumberCell {
    @SerializedName("Value")
    Double value;

    @Override
    public Double getValue() {
        return value;
    }

    @Override
    public CellType getType() {
        return CellType.DECIMAL;
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        // The cast is safe after the class check in super.equals; Double values are compared with
        // Double.equals.
        return Objects.equals(value, ((DecimalCell) o).value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), value);
    }
}
