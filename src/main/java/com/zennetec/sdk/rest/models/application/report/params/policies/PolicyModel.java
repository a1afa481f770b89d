package com.zennetec.sdk.rest.models.application.report.params.policies;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.params.policies.statements.Statement;

import java.util.List;

/**
 * A UI policy of a parameter form: a condition and the actions applied by its result.
 */
public class PolicyModel {
    @SerializedName("Statement")
    Statement statement;

    @SerializedName("PolicyActions")
    List<PolicyAction> policyActions;

    public Statement getStatement() {
        return statement;
    }

    public List<PolicyAction> getPolicyActions() {
        return policyActions;
    }
}
