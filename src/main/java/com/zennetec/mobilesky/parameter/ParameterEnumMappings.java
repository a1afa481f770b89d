package com.zennetec.mobilesky.parameter;

import com.zennetec.sdk.parameters.ParameterEvent;
import com.zennetec.sdk.parameters.ParameterScope;

/**
 * Ordinal lookup tables used when switching over parameter scopes and parameter events.
 */
public final class ParameterEnumMappings {

    /**
     * Each table maps an enum ordinal to a 1-based case number. Entries left at 0 mark constants
     * that have no case, such as any scope other than these three.
     */
    public static final int[] $SwitchMap$com$servicenow$sdk$parameters$ParameterScope = new int[ParameterScope.values().length];
    public static final int[] $SwitchMap$com$servicenow$sdk$parameters$ParameterEvent;

    static {
        $SwitchMap$com$servicenow$sdk$parameters$ParameterScope[ParameterScope.Document.ordinal()] = 1;
        $SwitchMap$com$servicenow$sdk$parameters$ParameterScope[ParameterScope.Items.ordinal()] = 2;
        $SwitchMap$com$servicenow$sdk$parameters$ParameterScope[ParameterScope.ParameterScreen.ordinal()] = 3;
        // This final field gets its only assignment here, in the static block, so it must be
        // allocated before the writes below.
        $SwitchMap$com$servicenow$sdk$parameters$ParameterEvent = new int[ParameterEvent.values().length];
        $SwitchMap$com$servicenow$sdk$parameters$ParameterEvent[ParameterEvent.OnLoad.ordinal()] = 1;
        $SwitchMap$com$servicenow$sdk$parameters$ParameterEvent[ParameterEvent.OnChange.ordinal()] = 2;
    }
}
