/*
 * Holds a Boolean report parameter value, reported as type BOOLEAN, with null read as false by
 * isTrue.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

public class BooleanParamValue extends ParamValue<Boolean> {

    /**
     * Package-private so the parcel reader in this package can create an empty instance and then
     * fill its fields.
     */
    BooleanParamValue() {}

    public BooleanParamValue(String fieldName, boolean value) {
        super(fieldName);
        this.value = value;
    }

    public BooleanParamValue(String fieldName, boolean value, String encryptionTable, String encryptionField) {
        super(fieldName);
        this.value = value;
        this.encryptionTable = encryptionTable;
        this.encryptionField = encryptionField;
    }


    @Override
    public ParamValueType getType() {
        return ParamValueType.BOOLEAN;
    }

    public boolean isTrue() {
        return (value != null) ? value.booleanValue() : false;
    }

    @Override
    public String toString() {
        return Boolean.toString(value.booleanValue());
    }

    /**
     * Returns false whatever the value, so a Boolean parameter never counts as empty.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public ParamValue clone() {
        // The copy is built only from id, value and the encryption table and field. displayValue,
        // filterValue and filterCategories keep the constructor's defaults.
        return new BooleanParamValue(id, value.booleanValue(), encryptionTable, encryptionField);
    }
}
