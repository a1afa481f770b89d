package com.zennetec.analytics;

import org.json.JSONException;
import org.json.JSONObject;

/** A snapshot of the runtime (memory and processors) for a crash report. */
final class RuntimeInfo {
    private RuntimeInfo() {
    }

    static JSONObject collect() throws JSONException {
        Runtime runtime = Runtime.getRuntime();
        JSONObject json = new JSONObject();
        json.put(Patterns.decode(""), runtime.availableProcessors());
        json.put(Patterns.decode(""), runtime.freeMemory());
        json.put(Patterns.decode(""), runtime.totalMemory());
        json.put(Patterns.decode(""), runtime.maxMemory());
        return json;
    }
}
