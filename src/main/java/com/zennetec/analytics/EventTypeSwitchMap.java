/*
 * Builds a table from each EventType ordinal to a fixed case number from 1 to 8. Switch code can
 * then branch on these numbers whatever order the enum declares its constants in.
 */
package com.zennetec.analytics;

final class EventTypeSwitchMap
{
    /**
     * The table is sized from values() when the class loads, so any constant not assigned below
     * maps to 0.
     */
    static final int[] $SwitchMap$com$servicenow$analytics$EventType = new int[EventType.values().length];

    static
    {
        // Each assignment has its own try, so a NoSuchFieldError for one constant leaves only that
        // slot at 0 and the rest of the table still loads.
        try
        {
            $SwitchMap$com$servicenow$analytics$EventType[EventType.TouchEvent.ordinal()] = 1;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            $SwitchMap$com$servicenow$analytics$EventType[EventType.ScrollEvent.ordinal()] = 2;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            $SwitchMap$com$servicenow$analytics$EventType[EventType.PageLoadEvent.ordinal()] = 3;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            $SwitchMap$com$servicenow$analytics$EventType[EventType.AppLifeCycleEvent.ordinal()] = 4;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            $SwitchMap$com$servicenow$analytics$EventType[EventType.ClickEvent.ordinal()] = 5;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            $SwitchMap$com$servicenow$analytics$EventType[EventType.ActivityLifeCycleEvent.ordinal()] = 6;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            $SwitchMap$com$servicenow$analytics$EventType[EventType.NetworkEvent.ordinal()] = 7;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            $SwitchMap$com$servicenow$analytics$EventType[EventType.CustomEvent.ordinal()] = 8;
        }
        catch(NoSuchFieldError e) { }
    }
}
