package com.zennetec.sdk.rest.models.application.report.params.policies.operand;

import com.google.gson.annotations.SerializedName;

/**
 * An operand that stands for a named symbol the client resolves (such as the current user).
 */
public class SymbolOperand extends Operand {
    @SerializedName("Id")
    public String id;

    @SerializedName("Name")
    public String name;

    public SymbolOperand() {
        super(OperandType.SYMBOL);
    }
}
