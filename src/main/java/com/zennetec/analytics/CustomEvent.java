/*
 * Holds one named app event with its properties and its place in the session, and writes them as
 * JSON. The timestamp and duration start at 0 until the setters fill them.
 */
package com.zennetec.analytics;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/** An event the app adds by name, with its properties and its time in the session. */
final class CustomEvent implements JsonSerializable {
    private final String name;
    private final Map<String, Object> properties;
    private long timestamp;
    private long duration;

    CustomEvent(String name, Map<String, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    String getName() {
        return name;
    }

    Map<String, Object> getProperties() {
        return properties;
    }

    void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(Strings.xorDecode(""), name);
        json.put(Strings.xorDecode(""), timestamp);
        // A zero duration is left out of the JSON altogether, not written as 0.
        if (duration != 0) {
            json.put(Strings.xorDecode(""), duration);
        }
        // Null properties leave the key out; otherwise the map becomes a nested JSON object.
        if (properties != null) {
            json.put(Strings.xorDecode(""), new JSONObject(properties));
        }
        return json;
    }
}
