/*
 * Base of UI policy operands, carrying only the kind read from the OperandType key.
 */
package com.zennetec.sdk.rest.models.application.report.params.policies.operand;

import com.google.gson.annotations.SerializedName;

/**
 * An operand of a UI policy condition.
 */
public class Operand {
    @SerializedName("OperandType")
    OperandType operandType;

    /**
     * Leaves the kind null until JSON fills it.
     */
    public Operand() {
    }

    protected Operand(OperandType operandType) {
        this.operandType = operandType;
    }

    public OperandType getOperandType() {
        return operandType;
    }
}
