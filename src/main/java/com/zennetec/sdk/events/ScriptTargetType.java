/*
 * Three script target kinds with their string forms; ParameterScreen maps to "parameter", not to
 * its own name.
 */
package com.zennetec.sdk.events;

public enum ScriptTargetType {
    Document("document"), Items("items"), ParameterScreen("parameter");

    private final String asString;

    ScriptTargetType(String asString) {
        this.asString = asString;
    }

    public final String getAsString() {
        return this.asString;
    }
}
