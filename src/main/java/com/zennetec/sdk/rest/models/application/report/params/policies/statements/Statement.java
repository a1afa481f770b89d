/*
 * Base of policy conditions, carrying only the statement type read from the StatementType key.
 */
package com.zennetec.sdk.rest.models.application.report.params.policies.statements;

import com.google.gson.annotations.SerializedName;

/**
 * A condition of a UI policy.
 */
public class Statement {
    @SerializedName("StatementType")
    StatementType statementType;

    public StatementType getStatementType() {
        return statementType;
    }
}
