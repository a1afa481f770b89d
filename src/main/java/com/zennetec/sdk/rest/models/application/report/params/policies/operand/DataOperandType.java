/*
 * Lists the literal operand kinds by their JSON names and maps each to the DataOperand subclass
 * its value is read into.
 */
package com.zennetec.sdk.rest.models.application.report.params.policies.operand;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.data.BooleanDataOperand;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.data.NumberDataOperand;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.data.StringDataOperand;

/**
 * Kinds of literal operand. Each names the class its JSON is read into.
 */
public enum DataOperandType {
    @SerializedName("Boolean") BOOLEAN(BooleanDataOperand.class),
    @SerializedName("Number") NUMBER(NumberDataOperand.class),
    @SerializedName("String") STRING(StringDataOperand.class),
    /**
     * StringList maps to the same class as String, whose value field is a single String.
     */
    @SerializedName("StringList") STRING_LIST(StringDataOperand.class);

    private final Class<? extends DataOperand> classOf;

    DataOperandType(Class<? extends DataOperand> classOf) {
        this.classOf = classOf;
    }

    /**
     * The class a literal of this kind is read into.
     */
    public Class<? extends DataOperand> getClassOf() {
        return classOf;
    }
}
