/*
 * Pairs the id of a field with the assignments a policy applies to it, both read from JSON.
 */
package com.zennetec.sdk.rest.models.application.report.params.policies;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The assignments a policy makes on one field.
 */
public class PolicyAction {
    @SerializedName("FieldId")
    String fieldId;

    /**
     * Null when the JSON has no Assignments.
     */
    @SerializedName("Assignments")
    List<Assignment> assignments;

    public String getFieldId() {
        return fieldId;
    }

    public List<Assignment> getAssignments() {
        return assignments;
    }
}
