/*
 * Holds a lookup table from each ActionType constant's ordinal to a small case number, filled once
 * when the class loads.
 */
package com.zennetec.mobilesky.database.app;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;

public final class ActionTypeSwitchMap {
    /**
     * Sized to the number of ActionType constants, so every ordinal is a valid index; constants
     * not assigned below keep the default 0.
     */
    public static final int[] $SwitchMap$com$servicenow$sdk$rest$models$application$report$documents$templates$action$ActionType = new int[ActionType.values().length];

    static {
        // PHONE through REDIRECTION get 1 to 5 in that order, so a lookup at
        // ActionType.EMAIL.ordinal() yields 3.
        $SwitchMap$com$servicenow$sdk$rest$models$application$report$documents$templates$action$ActionType[ActionType.PHONE.ordinal()] = 1;
        $SwitchMap$com$servicenow$sdk$rest$models$application$report$documents$templates$action$ActionType[ActionType.LINK.ordinal()] = 2;
        $SwitchMap$com$servicenow$sdk$rest$models$application$report$documents$templates$action$ActionType[ActionType.EMAIL.ordinal()] = 3;
        $SwitchMap$com$servicenow$sdk$rest$models$application$report$documents$templates$action$ActionType[ActionType.CHAT_LAUNCHER.ordinal()] = 4;
        $SwitchMap$com$servicenow$sdk$rest$models$application$report$documents$templates$action$ActionType[ActionType.REDIRECTION.ordinal()] = 5;
    }
}
