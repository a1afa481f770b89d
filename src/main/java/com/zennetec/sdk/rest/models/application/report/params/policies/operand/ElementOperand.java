package com.zennetec.sdk.rest.models.application.report.params.policies.operand;

import com.google.gson.annotations.SerializedName;

/**
 * An operand that stands for the value of a form element (parameter field), by id.
 */
public class ElementOperand extends Operand {
    @SerializedName("Id")
    public String id;

    @SerializedName("Name")
    public String name;

    public ElementOperand() {
        super(OperandType.ELEMENT);
    }

    public boolean isEmpty() {
        return id == null || id.isEmpty();
    }
}
