/*
 * Combines sub-conditions of a policy under a logical type read from JSON.
 */
package com.zennetec.sdk.rest.models.application.report.params.policies.statements;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Conditions joined by and, or, or negated (not applies to the first).
 */
public class CompoundStatement extends Statement {

    /**
     * Matched to JSON by constant name, as no other names are given.
     */
    public enum LogicalType {
        And,
        Or,
        Not
    }

    @SerializedName("LogicalType")
    LogicalType logicalType;

    /**
     * Held as the base Statement type, so each entry may itself be compound.
     */
    @SerializedName("SubStatements")
    List<Statement> subStatements;

    public LogicalType getLogicalType() {
        return logicalType;
    }

    public List<Statement> getSubStatements() {
        return subStatements;
    }
}
