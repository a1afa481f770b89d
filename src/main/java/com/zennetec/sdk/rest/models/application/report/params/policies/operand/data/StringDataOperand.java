/*
 * Literal string for policy conditions; the constructors set its kind to STRING.
 */
package com.zennetec.sdk.rest.models.application.report.params.policies.operand.data;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.DataOperand;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.DataOperandType;

/**
 * A literal string operand.
 */
public class StringDataOperand extends DataOperand {
    /**
     * Null when the JSON omits Value.
     */
    @SerializedName("Value")
    String value;

    public StringDataOperand() {
        super(DataOperandType.STRING);
    }

    public StringDataOperand(String value) {
        this();
        this.value = value;
    }

    public String getString() {
        return value;
    }

    /**
     * Empty for null or "", so a blank " " still counts as a value.
     */
    @Override
    public boolean isEmpty() {
        return value == null || value.isEmpty();
    }
}
