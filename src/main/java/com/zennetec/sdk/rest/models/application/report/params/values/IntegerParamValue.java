package com.zennetec.sdk.rest.models.application.report.params.values;

import org.parceler.Parcel;

/**
 *
 * Parameter value for integer.
 */
@Parcel
public class IntegerParamValue extends ParamValue<Long> {

    /**
     * Empty constructor for parceler.
     */
    IntegerParamValue() {
    }

    @Override
    public ParamValueType getType() {
        return ParamValueType.INTEGER;
    }

    @Override
    public boolean isEmpty() {
        // Only null counts as empty. A value of 0 is a real value.
        return value == null;
    }

    @Override
    public String toString() {
        if (value == null) {
            // A null value prints as an empty string rather than "null".
            return "";
        }
        return value.toString();
    }

    /**
     * Constructs a IntegerParamValue instance with specified value.
     *
     * @param id the id of the parameter
     * @param value the value of the parameter
     */
    public IntegerParamValue(String id, Long value) {
        super(id);
        this.value = value;
    }

    @Override
    public ParamValue clone() {
        // The clone keeps id, value and both encryption fields. Long is immutable, so sharing the
        // same value is fine.
        return new IntegerParamValue(id, value, encryptionTable, encryptionField);
    }

    @Override
    public Long getValue() {
        return value;
    }

    /**
     * Constructs an IntegerParamValue instance with encryptionTable and encryptionField added
     *
     * @param encryptionTable encryptionTable
     * @param encryptionField encryptionField
     * */
    public IntegerParamValue(String id, Long value, String encryptionTable, String encryptionField){
        super(id);
        this.value = value;
        this.encryptionTable = encryptionTable;
        this.encryptionField = encryptionField;
    }
}
