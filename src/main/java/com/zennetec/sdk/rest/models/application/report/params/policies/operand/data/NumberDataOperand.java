/*
 * Literal number for policy conditions, held as a double; the constructors fix its kind to NUMBER.
 */
package com.zennetec.sdk.rest.models.application.report.params.policies.operand.data;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.DataOperand;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.DataOperandType;

/**
 * A literal number operand.
 */
public class NumberDataOperand extends DataOperand {
    /**
     * 0.0 when the JSON omits Value.
     */
    @SerializedName("Value")
    double value;

    public NumberDataOperand() {
        super(DataOperandType.NUMBER);
    }

    public NumberDataOperand(double value) {
        this();
        this.value = value;
    }

    public double getNumber() {
        return value;
    }

    /**
     * Never empty, even at 0.0, since a double always has a value.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }
}
