package com.zennetec.analytics;

import org.json.JSONObject;

final class EventPayload2 {
    JSONObject json;
    ConfigSource meta;

    EventPayload2(JSONObject json, ConfigSource meta) {
        this.json = json;
        this.meta = meta;
    }
}
