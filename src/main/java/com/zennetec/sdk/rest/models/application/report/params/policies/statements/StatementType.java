package com.zennetec.sdk.rest.models.application.report.params.policies.statements;

import com.google.gson.annotations.SerializedName;

/**
 * Kinds of UI policy condition. Each names the class its JSON is read into.
 */
public enum StatementType {
    @SerializedName("Atomic") ATOMIC(AtomicStatement.class),
    @SerializedName("Compound") COMPOUND(CompoundStatement.class);

    private final Class<? extends Statement> classOf;

    StatementType(Class<? extends Statement> classOf) {
        this.classOf = classOf;
    }

    public Class<? extends Statement> getClassOf() {
        return classOf;
    }
}
