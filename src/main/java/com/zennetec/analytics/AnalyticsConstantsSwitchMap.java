/*
 * Builds a table from each AnalyticsConstants ordinal to a fixed case number: STARTED is 1,
 * RESUMED is 2 and STOPPED is 3. Switch code can then branch on these numbers.
 */
package com.zennetec.analytics;

final class AnalyticsConstantsSwitchMap
{
    static final int[] $SwitchMap$com$servicenow$analytics$AnalyticsConstants = new int[AnalyticsConstants.values().length];

    static
    {
        try
        {
            $SwitchMap$com$servicenow$analytics$AnalyticsConstants[AnalyticsConstants.STARTED.ordinal()] = 1;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            $SwitchMap$com$servicenow$analytics$AnalyticsConstants[AnalyticsConstants.RESUMED.ordinal()] = 2;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            $SwitchMap$com$servicenow$analytics$AnalyticsConstants[AnalyticsConstants.STOPPED.ordinal()] = 3;
        }
        catch(NoSuchFieldError e) { }
    }
}
