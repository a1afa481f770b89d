/*
 * Builds two int tables, indexed by enum ordinal, that switch statements read to turn a
 * ScriptTargetType or ScriptEventType into a case number; slots for constants not set here stay 0.
 */
package com.zennetec.mobilesky.parameter;

import com.zennetec.sdk.events.ScriptEventType;
import com.zennetec.sdk.events.ScriptTargetType;

/**
 * Ordinal lookup tables used when switching over parameter scopes and parameter events.
 */
public final class ParameterEnumMappings {

    /**
     * Sized by ScriptTargetType.values(), so indexing with any constant's ordinal stays in bounds.
     */
    public static final int[] $SwitchMap$com$servicenow$sdk$parameters$ParameterScope = new int[ScriptTargetType.values().length];
    public static final int[] $SwitchMap$com$servicenow$sdk$parameters$ParameterEvent;

    static {
        $SwitchMap$com$servicenow$sdk$parameters$ParameterScope[ScriptTargetType.Document.ordinal()] = 1;
        $SwitchMap$com$servicenow$sdk$parameters$ParameterScope[ScriptTargetType.Items.ordinal()] = 2;
        $SwitchMap$com$servicenow$sdk$parameters$ParameterScope[ScriptTargetType.ParameterScreen.ordinal()] = 3;
        // Same scheme for events: OnLoad reads 1, OnChange 2, and any other ScriptEventType reads
        // 0.
        $SwitchMap$com$servicenow$sdk$parameters$ParameterEvent = new int[ScriptEventType.values().length];
        $SwitchMap$com$servicenow$sdk$parameters$ParameterEvent[ScriptEventType.OnLoad.ordinal()] = 1;
        $SwitchMap$com$servicenow$sdk$parameters$ParameterEvent[ScriptEventType.OnChange.ordinal()] = 2;
    }
}
