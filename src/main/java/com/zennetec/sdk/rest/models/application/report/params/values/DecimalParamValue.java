/*
 * Holds a decimal report parameter as a nullable Double, typed FLOAT. It prints large values
 * without exponent notation and returns an empty string when no value is set.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import java.math.BigDecimal;

import timber.log.Timber;

public class DecimalParamValue extends ParamValue<Double> {

    DecimalParamValue() {}

    public DecimalParamValue(String fieldName, Double value) {
        super(fieldName);
        this.value = value;
    }


    public DecimalParamValue(String fieldName, Double value, String encryptionTable, String encryptionField) {
        super(fieldName);
        this.value = value;
        this.encryptionTable = encryptionTable;
        this.encryptionField = encryptionField;
    }

    @Override
    public ParamValueType getType() {
        return ParamValueType.FLOAT;
    }

    @Override
    public String toString() {
        if(value == null)
            return "";

        return getStandardDecimalFormatInString();
    }

    @Override
    public boolean isEmpty() {
        return (value == null);
    }

    private String getStandardDecimalFormatInString() {
        if(value != null) {
            try {
                // Double.toString switches to exponent form at 10^7, so values up to 9999999.0
                // print directly and larger ones go through BigDecimal. Example: 1234.5 prints
                // "1234.5", while 12345678.0 becomes "12345678" instead of "1.2345678E7".
                if(value <= 9999999.0)
                    return Double.toString(value);
                else
                    return BigDecimal.valueOf(value).toPlainString(); // Avoids scientific notation for large values.
            } catch (NumberFormatException ignore) {
                // BigDecimal.valueOf throws NumberFormatException for NaN and infinity, both of
                // which reach that branch. The exception is logged and an empty string is
                // returned.
                Timber.e(ignore);
                return "";
            }
        } else
            return "";
    }

    @Override
    public ParamValue clone() {
        // The copy keeps id, value and the encryption table and field. Display and filter fields
        // are not copied.
        return new DecimalParamValue(id, value, encryptionTable, encryptionField);
    }

    @Override
    public Double getValue()  {
        return value;
    }
}
