package com.zennetec.analytics;

import org.json.JSONObject;

final class EventPayload2 {
    JSONObject json;
    EventMeta meta;

    EventPayload2(JSONObject json, EventMeta meta) {
        this.json = json;
        this.meta = meta;
    }
}
