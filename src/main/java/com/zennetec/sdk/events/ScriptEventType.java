/*
 * Two script event kinds, each with the string that getAsString returns; for example OnChange
 * gives "onChange".
 */
package com.zennetec.sdk.events;

public enum ScriptEventType {
    OnLoad("onLoad"), OnChange("onChange");
    private final String asString;

    ScriptEventType(String asString) {
        this.asString = asString;
    }
    public final String getAsString() {
        return  this.asString;
    }
}
