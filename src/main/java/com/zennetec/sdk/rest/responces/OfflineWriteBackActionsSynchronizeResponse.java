package com.zennetec.sdk.rest.responces;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.actions.OfflineWriteBackExecutionResult;

import java.util.List;

/**
 * Represents a response the server provides after performing an action
 * for the offline writeback action
 *
 */
public class OfflineWriteBackActionsSynchronizeResponse {
    /**
     * Read from "ExecutionResults".
     */
    @SerializedName("ExecutionResults")
    private List<OfflineWriteBackExecutionResult> offlineWriteBackExecutionResults;

    /**
     * Null when "ExecutionResults" is absent, with no empty default, so callers must check.
     */
    public List<OfflineWriteBackExecutionResult> getOfflineWriteBackExecutionResults() {
        return offlineWriteBackExecutionResults;
    }
}
