package com.zennetec.analytics;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/** A remote rule: a key, a type and the list of strings it names. */
final class KeyedStringList {
    private final String key;
    private final String type;
    private final List<String> values = new ArrayList<>();

    KeyedStringList(String key, String type, JSONArray values) {
        this.key = key;
        this.type = type;
        if (values != null) {
            for (int i = 0; i < values.length(); i++) {
                this.values.add(values.optString(i));
            }
        }
    }
}
