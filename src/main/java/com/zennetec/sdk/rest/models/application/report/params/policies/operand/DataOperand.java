package com.zennetec.sdk.rest.models.application.report.params.policies.operand;

import com.google.gson.annotations.SerializedName;

/**
 * A literal operand; its data type says which subclass holds the value.
 */
public abstract class DataOperand extends Operand {
    @SerializedName("DataType")
    DataOperandType dataOperandType;

    protected DataOperand(DataOperandType dataOperandType) {
        super(OperandType.DATA);
        this.dataOperandType = dataOperandType;
    }

    public DataOperandType getDataOperandType() {
        return dataOperandType;
    }

    public abstract boolean isEmpty();
}
