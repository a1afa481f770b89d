/*
 * Static int tables that map InputType and VariableType constants to small case numbers, read as
 * table[constant.ordinal()]. Each table is sized by values().length, so every constant has a slot,
 * and any constant not assigned below reads Java's default 0. All three tables are filled once,
 * during class initialisation.
 */
package com.zennetec.mobilesky.repository;

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.VariableType;

// Ordinal lookup tables for switches over InputType and VariableType
public final class InputTypeSwitchMap {
    public static final int[] $SwitchMap$com$servicenow$sdk$rest$models$application$report$documents$templates$parameter$InputType = new int[InputType.values().length];
    /**
     * Assigned in the static block after the first table is filled; it numbers only BOOLEAN and
     * REFERENCE.
     */
    public static final int[] $SwitchMap$com$servicenow$sdk$rest$models$application$report$documents$templates$parameter$InputType$;
    public static final int[] $SwitchMap$com$servicenow$sdk$rest$models$application$report$documents$templates$parameter$VariableType;

    static {
        // Numbers follow the order of these lines: BOOLEAN reads 1 and RANKING reads 9. Any
        // InputType constant not named in these nine lines reads 0.
        $SwitchMap$com$servicenow$sdk$rest$models$application$report$documents$templates$parameter$InputType[InputType.BOOLEAN.ordinal()] = 1;
        $SwitchMap$com$servicenow$sdk$rest$models$application$report$documents$templates$parameter$InputType[InputType.NUMBER.ordinal()] = 2;
        $SwitchMap$com$servicenow$sdk$rest$models$application$report$documents$templates$parameter$InputType[InputType.STRING.ordinal()] = 3;
        $SwitchMap$com$servicenow$sdk$rest$models$application$report$documents$templates$parameter$InputType[InputType.DATE_TIME.ordinal()] = 4;
        $SwitchMap$com$servicenow$sdk$rest$models$application$report$documents$templates$parameter$InputType[InputType.CHOICE.ordinal()] = 5;
        $SwitchMap$com$servicenow$sdk$rest$models$application$report$documents$templates$parameter$InputType[InputType.REFERENCE.ordinal()] = 6;
        $SwitchMap$com$servicenow$sdk$rest$models$application$report$documents$templates$parameter$InputType[InputType.ATTACHMENT.ordinal()] = 7;
        $SwitchMap$com$servicenow$sdk$rest$models$application$report$documents$templates$parameter$InputType[InputType.SIGNATURE.ordinal()] = 8;
        $SwitchMap$com$servicenow$sdk$rest$models$application$report$documents$templates$parameter$InputType[InputType.RANKING.ordinal()] = 9;
        // A separate numbering over the same enum: REFERENCE reads 2 here but 6 in the first
        // table, so a lookup must use the table its switch was built for.
        $SwitchMap$com$servicenow$sdk$rest$models$application$report$documents$templates$parameter$InputType$ = new int[InputType.values().length];
        $SwitchMap$com$servicenow$sdk$rest$models$application$report$documents$templates$parameter$InputType$[InputType.BOOLEAN.ordinal()] = 1;
        $SwitchMap$com$servicenow$sdk$rest$models$application$report$documents$templates$parameter$InputType$[InputType.REFERENCE.ordinal()] = 2;
        // Only CONSTANT, DATE and GPS get non-zero entries, for example GPS reads 3; every other
        // VariableType constant reads 0.
        $SwitchMap$com$servicenow$sdk$rest$models$application$report$documents$templates$parameter$VariableType = new int[VariableType.values().length];
        $SwitchMap$com$servicenow$sdk$rest$models$application$report$documents$templates$parameter$VariableType[VariableType.CONSTANT.ordinal()] = 1;
        $SwitchMap$com$servicenow$sdk$rest$models$application$report$documents$templates$parameter$VariableType[VariableType.DATE.ordinal()] = 2;
        $SwitchMap$com$servicenow$sdk$rest$models$application$report$documents$templates$parameter$VariableType[VariableType.GPS.ordinal()] = 3;
    }
}
