/*
 * Literal boolean for policy conditions; the constructors fix its kind to BOOLEAN.
 */
package com.zennetec.sdk.rest.models.application.report.params.policies.operand.data;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.DataOperand;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.DataOperandType;

/**
 * A literal boolean operand.
 */
public class BooleanDataOperand extends DataOperand {
    /**
     * False when the JSON omits Value.
     */
    @SerializedName("Value")
    boolean value;

    public BooleanDataOperand() {
        super(DataOperandType.BOOLEAN);
    }

    public BooleanDataOperand(boolean value) {
        this();
        this.value = value;
    }

    public boolean isTrue() {
        return value;
    }

    /**
     * Never empty: a boolean always has a value.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }
}
