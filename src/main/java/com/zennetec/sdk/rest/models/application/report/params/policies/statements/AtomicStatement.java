/*
 * Describes one comparison in a policy condition: an operation applied to a form element operand
 * and a second operand, all read from JSON.
 */
package com.zennetec.sdk.rest.models.application.report.params.policies.statements;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.ElementOperand;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.Operand;

/**
 * A comparison of a form element's value with an operand.
 */
public class AtomicStatement extends Statement {

    /**
     * The constants carry no JSON names, so the JSON must use these exact spellings.
     */
    public enum Operation {
        Equals,
        GreaterThan,
        LessThan,
        EqualsGreaterThan,
        EqualsLessThan,
        Contains,
        OneOf,
        Empty,
        RegEx
    }

    @SerializedName("Operation")
    Operation operation;

    @SerializedName("SourceOperand")
    ElementOperand sourceOperand;

    /**
     * Declared as the base Operand, so it can be an element, symbol or literal; its operand type
     * tells which.
     */
    @SerializedName("DestinationOperand")
    Operand destinationOperand;

    public Operation getOperation() {
        return operation;
    }

    public ElementOperand getSourceOperand() {
        return sourceOperand;
    }

    public Operand getDestinationOperand() {
        return destinationOperand;
    }
}
